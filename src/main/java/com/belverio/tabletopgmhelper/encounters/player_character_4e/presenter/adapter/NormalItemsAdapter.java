/*
 * Lists rules items for a character, with one button to add an item and another to create a custom
 * item based on it. Binding a row fills the shared views and a ReadMoreTextView holding the
 * description. The add/edit button registers a callback under the holder's uniqueId, then opens a
 * form under the same key. Previewed strings become a temporary item shown in a dialog, and
 * confirmed strings become a saved item with a custom id. A list whose first element is an
 * implement hides the add/edit button on every row.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcels;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

public class NormalItemsAdapter extends AbstractItemsAdapter<ItemRulesElement<?>, NormalItemsAdapter.ViewHolder> {

    /**
     * When true, the add/edit button is hidden on every row.
     */
    private boolean implementOnly;

    public NormalItemsAdapter(
            PlayerCharacter4e character,
            UserInputCallbackRegistry provider
    ) {
        super(character, provider);
    }

    @Override
    public void setElements(List<ItemRulesElement<?>> elements) {
        super.setElements(elements);
        // Only the first element decides, and an empty list leaves the previous value in place.
        if (elements.size() > 0) {
            implementOnly = elements.get(0).getItemType() == ItemType.IMPLEMENT;
        }
    }

    @Override
    protected Property<String> getInternalIdFilter() {
        return ItemTakenAdapter.NORMAL_ITEM_ID;
    }

    @Override
    protected NormalItemsAdapter.ViewHolder createViewHolder(View v) {
        return new NormalItemsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NormalItemsAdapter.ViewHolder holder, int position) {
        super.bindCommonViews(holder, position);
        holder.setDescription(elements.get(position).getDescriptionText());
    }

    @Override
    protected String getTypeName() {
        return "item";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.normal_item_list_item;
    }


    public class ViewHolder extends AbstractItemsAdapter<ItemRulesElement<?>, NormalItemsAdapter.ViewHolder>.AbstractItemViewHolder {

        @BindView(R.id.descriptionTextView)
        ReadMoreTextView descriptionTextView;

        @BindView(R.id.addEditButton)
        View addEditButton;

        public ViewHolder(View v) {
            super(v);
        }

        private ItemRulesElement<?> getItemAtPosition() {
            return elements.get(getAdapterPosition());
        }

        @Override
        public void updateButtonVisibility() {
            super.updateButtonVisibility();
            // GONE rather than INVISIBLE, so the hidden button takes up no space in the row.
            addEditButton.setVisibility(implementOnly ? View.GONE : View.VISIBLE);
        }

        /**
         * on Add/Edit button click.
         */
        @OnClick
        public void onAddEditButtonClick() {
            ItemRulesElement itemRulesElement = getItemAtPosition();
            // The type is read once and captured by the callback, so preview and save build items
            // of the clicked row's type even if the row is later rebound.
            ItemType itemType = itemRulesElement.getItemType();
            // The callback is registered before the form is shown, under the same uniqueId the
            // form uses, so the form's results reach it.
            provider.register(uniqueId, new StringListUpdater() {
                @Override
                public void updateStrings(List<String> listOfStrings) {
                    ItemRulesElement itemRulesElement = ItemRulesElement.createItem(listOfStrings, itemType);
                    // A null result from createItem means nothing is previewed.
                    if (itemRulesElement != null) {
                        SingleViewDialogFragment.newInstance(
                                Parcels.wrap(itemRulesElement),
                                ParcelViewType.NORMAL_ITEM
                        ).show(provider.getHost(), "NORMAL_ITEM_PREVIEW");
                    }
                }

                @Override
                public void receiveStrings(List<String> listOfStrings) {
                    ItemRulesElement itemRulesElement = ItemRulesElement.createItem(listOfStrings, itemType);
                    if (itemRulesElement != null) {
                        // A fresh custom internal id is set before saving. A null result saves
                        // nothing and shows no toast.
                        itemRulesElement.setInternalId(ItemRulesElement.getCustomInternalId());
                        itemRulesElement.save();
                        UiUtils.showToast(
                                itemView.getContext(),
                                String.format("Item %s created!", itemRulesElement.getName())
                        );
                    }
                }
            });
            UserInputDataList userInput = UserInputLists.itemData(itemRulesElement, itemType);
            UserInputDialogFragment.newInstance(
                    "Create new item based on " + itemRulesElement.getName(),
                    userInput,
                    false,
                    true
            ).show(provider.getHost(), uniqueId);
        }

        /**
         * Called when pressing "Add Item" button on an item in items list.
         */
        @Override
        public void onAddItemButton() {
            synchronized (this) {
                ItemRulesElement rulesElement = getItemAtPosition();
                // No magic item is involved, so null is passed for it and only the rules element
                // is added.
                addItemToCharacter(null, rulesElement);
            }
        }

        public void setDescription(String description) {
            descriptionTextView.setup(21);
            descriptionTextView.setText(description);
        }
    }
}
