/*
 * Defines the perk filter categories: each constant adds its own conditions to a perk query it is
 * handed and shows or hides the class and domain pickers in the filter view. Class and Domain turn
 * the current spinner selection into an equality condition, General keeps only perks with no
 * class, no domain and not starting, and Starting keeps only starting perks. handleTypeSelected
 * and appendStatement are separate calls, so what the spinners hold when the query is built
 * decides the filter.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui.PerksFiltersView;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum PerkCategory{
    CLASS("Class") {
        @Override
        public void appendStatement(Where<PerkDt> query, PerksFiltersView perksFiltersView) {
            // The cast needs the class spinner's adapter to hold strings; with nothing selected
            // getSelectedItem returns null.
            String playerClass = (String) perksFiltersView.getClassSpinner().getSelectedItem();
            query.and(PerkDtAdapter.playerClass.eq(playerClass));
        }

        @Override
        public void handleTypeSelected(PerksFiltersView perksFiltersView) {
            // Shows the class picker and hides the domain one, so at most one specific spinner is
            // visible at a time.
            perksFiltersView.getClassWrapper().setVisibility(View.VISIBLE);
            perksFiltersView.getDomainWrapper().setVisibility(View.GONE);
        }
    }, DOMAIN("Domain") {
        @Override
        public void appendStatement(Where<PerkDt> query, PerksFiltersView perksFiltersView) {
            String domain = (String) perksFiltersView.getDomainSpinner().getSelectedItem();
            query.and(PerkDtAdapter.domain.eq(domain));
        }

        @Override
        public void handleTypeSelected(PerksFiltersView perksFiltersView) {
            perksFiltersView.getDomainWrapper().setVisibility(View.VISIBLE);
            perksFiltersView.getClassWrapper().setVisibility(View.GONE);
        }
    }, GENERAL("General") {
        @Override
        public void appendStatement(Where<PerkDt> query, PerksFiltersView perksFiltersView) {
            // Requiring starting to be false means a General listing never includes a perk that
            // the Starting category shows.
            query
                    .and(PerkDtAdapter.playerClass.isNull())
                    .and(PerkDtAdapter.domain.isNull())
                    .and(PerkDtAdapter.starting.eq(false));
        }

        @Override
        public void handleTypeSelected(PerksFiltersView perksFiltersView) {
            hideSpecificSpinners(perksFiltersView);
        }
    }, STARTING("Starting") {
        @Override
        public void appendStatement(Where<PerkDt> query, PerksFiltersView perksFiltersView) {
            query.and(PerkDtAdapter.starting.eq(true));
        }

        @Override
        public void handleTypeSelected(PerksFiltersView perksFiltersView) {
            hideSpecificSpinners(perksFiltersView);
        }
    };

    protected final String name;

    /**
     * Shared by General and Starting, which read no spinner value.
     */
    protected void hideSpecificSpinners(PerksFiltersView perksFiltersView) {
        perksFiltersView.getClassWrapper().setVisibility(View.GONE);
        perksFiltersView.getDomainWrapper().setVisibility(View.GONE);
    }

    @Override
    public String toString() {
        return name;
    }

    PerkCategory(String name) {
        this.name = name;
    }

    /**
     * Conditions are added with and(), so the caller passes a Where already started and its
     * earlier conditions stay in force.
     */
    public abstract void appendStatement(Where<PerkDt> query, PerksFiltersView perksFiltersView);

    public abstract void handleTypeSelected(PerksFiltersView perksFiltersView);
}
