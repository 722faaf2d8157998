package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;

import java.util.Iterator;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * Base adapter for 4e rules lists tied to one player character. Holders find taken records by the
 * element's internal id and by characterId.
 */
public abstract class Abstract4eAdapter<RE extends RulesElement, H extends Abstract4eAdapter<RE, H>.Abstract4eViewHolder> extends AbstractAdapter<RE, H> {
    protected PlayerCharacter4e player;

    public Abstract4eAdapter(PlayerCharacter4e player) {
        this.player = player;
        // characterId holds the player's primary key, or -1 when there is no player. isTaken
        // matches it against encounterIdProperty.
        characterId = player != null ? player.getPk() : -1;
    }

    /**
     * Replaces the listed elements.
     */
    public void setItems(List<RE> items) {
        setElements(items);
    }

    /**
     * Sets the id of the character (encounter) whose taken records the rows are checked against
     * and added to.
     */
    public void setEncounterId(int encounterId) {
        setCharacterId(encounterId);
    }

    public abstract class Abstract4eViewHolder extends AbstractAdapter<RE, H>.AbstractViewHolder {
        public Abstract4eViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void deleteCustomElement() {
            // Every record of getElementClass() that shares the current element's internal id is
            // deleted before the taken element itself.
            for (Iterator iterator = new Select().from(getElementClass())
                    .where(PowerTakenAdapter.internalIdProperty.eq(getCurrentElement().getInternalId()))
                    .queryList().iterator(); iterator.hasNext();) {
                RulesElement element = (RulesElement) iterator.next();
                element.delete();
            }

            deleteTakenElement();
        }

        @Override
        protected boolean isTaken() {
            // Only holders whose supportsTaken() returns true reach the getElementClass() lookup.
            // The others use the base result.
            if (supportsTaken()) {
                return new Select().from(getElementClass())
                        .where(PowerTakenAdapter.internalIdProperty.eq(getCurrentElement().getInternalId()))
                        .and(PowerTakenAdapter.encounterIdProperty.eq(characterId))
                        .querySingle() != null;
            } else {
                return super.isTaken();
            }
        }

        /**
         * Events
         */

        @Override
        @Optional
        @OnClick
        public void onDeleteTakenButtonClick() {
            confirmDeleteTaken();
        }
    }
}
