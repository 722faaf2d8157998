/*
 * Base adapter for rules elements whose row holder makes two DBFlow Select lookups: one deletes
 * the taken copies of a custom element before the element, and one tells whether the element is
 * taken. Both match rows of getElementClass() whose internal id column equals the current
 * element's id written as a string.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;

import com.raizlabs.android.dbflow.sql.language.Select;

public abstract class RulesListAbstractAdapter<RE extends BaseRulesElement, VH extends RulesListAbstractAdapter<RE, VH>.RulesElementViewHolder> extends AbstractAdapter<RE, VH> {

    public abstract class RulesElementViewHolder extends AbstractAdapter<RE, VH>.AbstractViewHolder {


        public RulesElementViewHolder(View v) {
            super(v);
        }

        // Deletes every taken copy of this element before the element itself
        @Override
        protected void deleteCustomElement() {
            // queryList loads the matching rows into a list before any delete, so deleting inside
            // the loop does not change what is iterated.
            for (RE taken : new Select()
                    .from(getElementClass())
                    .where(SpellTakenAdapter.internalIdProperty
                            .eq(String.valueOf(getCurrentElement().getId())))
                    .queryList()) {
                taken.delete();
            }
            deleteTakenElement();
        }

        /**
         * True when the count is positive for records matching this element's id and filtered on
         * encounterIdProperty with characterId.
         */
        @Override
        protected boolean isTaken() {
            // Counts rows instead of loading them, so two matching rows give 2 and true, and none
            // give false.
            return new Select()
                    .from(getElementClass())
                    .where(SpellTakenAdapter.internalIdProperty
                            .eq(String.valueOf(getCurrentElement().getId())))
                    .and(SpellTakenAdapter.encounterIdProperty
                            .eq(characterId))
                    .count() > 0;
        }
    }
}
