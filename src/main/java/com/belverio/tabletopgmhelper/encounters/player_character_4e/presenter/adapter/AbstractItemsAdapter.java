/*
 * Base for lists of magic items shown for one player character, where the taken record is an
 * ItemTaken row rather than an instance of the element class. Subclasses supply the ItemTaken
 * column that holds internal ids through getInternalIdFilter. The holder uses that column to
 * delete every ItemTaken with the current element's internal id, then calls deleteTakenElement.
 * Adding an item maps it to a taken record, saves it or increments the existing one for
 * characterId, and shows the resulting total in a success toast. Because getElementClass throws
 * here, the holder turns taken support off and replaces the inherited delete.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;

import java.util.Iterator;
import java.util.UUID;

import es.dmoral.toasty.Toasty;

import app.dialog.forms.UserInputCallbackRegistry;

import com.raizlabs.android.dbflow.sql.language.Select;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public abstract class AbstractItemsAdapter<RE extends RulesElement, H extends AbstractItemsAdapter<RE, H>.AbstractItemViewHolder> extends Abstract4eAdapter<RE, H> {
    protected final UserInputCallbackRegistry provider;

    public abstract class AbstractItemViewHolder extends Abstract4eAdapter<RE, H>.Abstract4eViewHolder {
        /**
         * A random id string for each holder instance, so no two holders share one.
         */
        protected final String uniqueId = UUID.randomUUID().toString();

        public AbstractItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Replaces the inherited query on getElementClass(), which throws in this adapter, with a
         * query on ItemTaken filtered by the subclass's column.
         */
        @Override
        protected void deleteCustomElement() {
            for (Iterator iterator = new Select().from(ItemTaken.class)
                    .where(getInternalIdFilter().eq(getCurrentElement().getInternalId()))
                    .queryList().iterator(); iterator.hasNext();) {
                ItemTaken itemTaken = (ItemTaken) iterator.next();
                itemTaken.delete();
            }
            deleteTakenElement();
        }

        /**
         * Elements
         */

        protected void addItemToCharacter(MagicItem item, ItemRulesElement elementBase) {
            // The value shown is the total returned after saving, or after incrementing an
            // existing entry, for characterId.
            int totalAmount = TakenMapper.magicItemToTaken(item, elementBase).saveOrIncrementExisting(characterId);
            showTotalCount(totalAmount);
        }

        /**
         * A total of 1 gives just "Item added". A total of 3 gives "Item added. Total amount: 3".
         */
        protected void showTotalCount(int totalAmount) {
            String newMessage = "Item added";
            if (totalAmount != 1) newMessage += ". Total amount: " + totalAmount;
            Toasty.success(itemView.getContext(), newMessage).show();
        }

        @Override
        protected boolean supportsTaken() {
            // Must stay false. Otherwise the inherited isTaken calls getElementClass(), which
            // throws for item adapters.
            return false;
        }

        protected void showToast(String message) {
            Toasty.error(itemView.getContext(), message).show();
        }

        /**
         * Events
         */

        @OnClick
        public abstract void onAddItemButton();
    }

    public AbstractItemsAdapter(PlayerCharacter4e player, UserInputCallbackRegistry provider) {
        super(player);
        this.provider = provider;
    }

    /**
     * Column of ItemTaken that holds the element's internal id; the holder's delete query filters
     * on it.
     */
    protected abstract Property<String> getInternalIdFilter();

    @Override
    protected Class<RE> getElementClass() {
        throw new UnsupportedOperationException();
    }

    /**
     * Calls the inherited onBindViewHolder directly, skipping any override a subclass adds.
     */
    public void bindCommonViews(H holder, int i) {
        super.onBindViewHolder(holder, i);
    }
}
