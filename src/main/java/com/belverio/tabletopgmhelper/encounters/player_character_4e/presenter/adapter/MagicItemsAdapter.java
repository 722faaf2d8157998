/*
 * Lists a character's magic items and lets the user add one to the character or create a custom
 * item based on one. Binding a row fills its MagicItemView and registers dialog callbacks with the
 * shared registry. The type-picker callback is keyed by the holder's random requestTag and is
 * registered only for items with selectable types. The create-form callback is keyed by uniqueId.
 * Adding an item first works out which concrete weapon, armor or implement it stands on, and asks
 * through the picker only when there is a choice. The picked name comes back through
 * onTypeSelected. The add/edit button opens a form, and the uniqueId callback uses its strings to
 * preview or save a copy.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.item_info.MagicItemListInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.MagicItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.MagicItemView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import lookup.ArmorLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

@SuppressLint("SetTextI18n")
public class MagicItemsAdapter extends AbstractItemsAdapter<MagicItem, MagicItemsAdapter.ViewHolder> {

    public MagicItemsAdapter(
            PlayerCharacter4e character,
            UserInputCallbackRegistry callbackProvider
    ) {
        super(character, callbackProvider);
    }

    @Override
    protected Property<String> getInternalIdFilter() {
        return ItemTakenAdapter.MAGIC_ITEM_ID;
    }

    @Override
    protected MagicItemsAdapter.ViewHolder createViewHolder(View v) {
        return new MagicItemsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MagicItemsAdapter.ViewHolder holder, int position) {
        // Callbacks are set up again on each bind because whether the picker callback is needed
        // depends on the item the row now shows.
        super.bindCommonViews(holder, position);
        MagicItem magicItem = elements.get(position);
        holder.magicItemView.bindItem(magicItem, player.getPk());
        holder.setupItemCallbacks();
    }

    @Override
    protected String getTypeName() {
        return "magic item";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.magic_item_list_item;
    }

    public class ViewHolder extends AbstractItemsAdapter<MagicItem, MagicItemsAdapter.ViewHolder>.AbstractItemViewHolder {

        /**
         * This tag is random for each holder, so a picker result reaches the holder that opened
         * the picker and not another row.
         */
        private final String requestTag = UUID.randomUUID().toString();
        @BindView(R.id.magicItemView)
        MagicItemView magicItemView;

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * The first string is the name chosen in the spinner. It is looked up as a weapon, armor
         * or implement according to the bound item, then added along with the item.
         */
        private void onTypeSelected(List<String> data) {
            ItemRulesElement rulesElement = resolveRulesElement(data.get(0));
            addItemToCharacter(getMagicItem(), rulesElement);
        }

        private void showTypePicker(UserInputDataList userInput) {
            UserInputDialogFragment.newInstance(
                    "Pick a type of magic item",
                    userInput
            ).show(provider.getHost(), requestTag);
        }

        /**
         * Weapons are checked first, so an item that is both a weapon and armor is looked up as a
         * weapon. Anything that is not a weapon, armor or shield falls through to the implement
         * lookup.
         */
        private ItemRulesElement resolveRulesElement(String selectedValue) {
            MagicItem magicItem = getMagicItem();
            if (magicItem.isWeapon()) {
                return ArmorLookup.findWeapon(selectedValue);
            } else if (magicItem.isArmor() || magicItem.countsAsShield()) {
                return ArmorLookup.findArmor(selectedValue);
            }
            return ArmorLookup.findImplement(selectedValue);
        }

        private MagicItem getMagicItem() {
            // Reads the item at the holder's current adapter position, so each caller gets the
            // item the row shows at the time of the call.
            return elements.get(getAdapterPosition());
        }

        private boolean hasSelectableTypes() {
            MagicItem magicItem = getMagicItem();
            return magicItem.isWeapon() || magicItem.isArmor() || magicItem.isImplement() || magicItem.countsAsShield();
        }

        /**
         * Registers the dialog callbacks of this holder; called when the holder is bound.
         */
        public void setupItemCallbacks() {
            // Uses the same check as onAddItemButton, so a picker callback exists whenever that
            // method can open a picker.
            if (hasSelectableTypes()) {
                provider.register(requestTag, this::onTypeSelected);
            }
            provider.register(uniqueId, new StringListUpdater() {
                @Override
                public void updateStrings(List<String> listOfStrings) {
                    // Preview only: the built item is shown in a dialog and is not saved.
                    MagicItemListInfoDialogFragment.newInstanceForItem(
                            buildMagicItem(listOfStrings), false
                    ).show(provider.getHost(), "MAGIC_ITEM_PREVIEW");
                }

                @Override
                public void receiveStrings(List<String> listOfStrings) {
                    // On confirm, the copy is saved under the fresh custom internal id that
                    // buildMagicItem gave it.
                    MagicItem magicItem = buildMagicItem(listOfStrings);
                    magicItem.save();
                    UiUtils.showToast(
                            itemView.getContext(),
                            String.format("Magic item %s created!", magicItem.getName())
                    );
                }

                /**
                 * Creates a new magic item from the entered strings, based on the bound item.
                 */
                protected MagicItem buildMagicItem(List<String> listOfStrings) {
                    MagicItem magicItem = getMagicItem();
                    // A fresh item is filled from the form strings and the bound item's type, and
                    // it receives the bound item's nodes. The bound item is only read.
                    MagicItem copyMagicItem = new MagicItem();

                    MagicItemType magicItemType = MagicItemType.forName(magicItem.getMagicItemType());
                    copyMagicItem.switchData(listOfStrings, magicItemType);
                    copyMagicItem.setInternalId(MagicItem.getCustomInternalId());
                    // For the NOOP type, the bound item's type string is copied across explicitly.
                    // For any other type, it is not set here.
                    if (magicItemType == MagicItemType.NOOP) {
                        copyMagicItem.setMagicItemType(magicItem.getMagicItemType());
                    }
                    copyMagicItem.addNodes(magicItem.getNodes());
                    return copyMagicItem;
                }
            });
        }

        /**
         * on Add/Edit button click.
         */
        @OnClick
        public void onAddEditButtonClick() {
            MagicItem magicItem = getMagicItem();
            UserInputDataList userInput = UserInputLists.magicItemData(
                    magicItem,
                    MagicItemType.forName(magicItem.getMagicItemType())
            );
            // The form is shown under uniqueId, the same key the create callback was registered
            // under in setupItemCallbacks, so preview and confirm results reach that callback.
            UserInputDialogFragment.newInstance(
                    "Create new magic item based on " + magicItem.getName(),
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
            // Locks on the holder so two calls on the same holder do not run the lookups and adds
            // at the same time.
            synchronized (this) {
                MagicItem magicItem = getMagicItem();
                if (hasSelectableTypes()) {
                    UserInputDataList userInput = new UserInputDataList();
                    List<String> options = new ArrayList<>();
                    if (magicItem.isWeapon()) {
                        // Weapon case: if no types match, the item is added with the weapon found
                        // from its own weapon name. Otherwise every match, even a single one, is
                        // offered in the picker.
                        List<? extends ItemRulesElement> items = Weapon.getWeaponItemTypes(magicItem, characterId);
                        if (items.size() <= 0) {
                            addItemToCharacter(magicItem, resolveRulesElement(magicItem.getWeapon()));
                            return;
                        }
                        options.addAll(Stream.of(items).map(BaseRulesElement::getName).toList());
                    } else if (magicItem.isArmor() || magicItem.countsAsShield()) {
                        List<? extends ItemRulesElement> items = Armor.getArmorItemTypes(magicItem, characterId);
                        // Armor or shield case: the picker appears only for two or more types.
                        // Exactly one type is added at once, and zero falls back to a lookup of
                        // the item's own armor name.
                        if (items.size() > 1) {
                            options.addAll(Stream.of(items).map(BaseRulesElement::getName).toList());
                        } else {
                            if (items.size() == 1) {
                                addItemToCharacter(magicItem, items.get(0));
                                return;
                            } else {
                                addItemToCharacter(magicItem, resolveRulesElement(magicItem.getArmor()));
                                return;
                            }
                        }
                    } else {
                        // must be implement otherwise
                        List<? extends ItemRulesElement> items = SuperiorImplement.getSuperiorImplements(magicItem, characterId);
                        // Implement case: with no superior implements, the item's type string is
                        // looked up as an implement, because resolveRulesElement reaches its
                        // implement branch for items that are not weapons, armor or shields.
                        if (items.size() <= 0) {
                            addItemToCharacter(magicItem, resolveRulesElement(magicItem.getMagicItemType()));
                            return;
                        }
                        options.addAll(Stream.of(items).map(BaseRulesElement::getName).toList());
                    }
                    // The picker holds one spinner listing the option names. The chosen name
                    // returns through onTypeSelected under requestTag.
                    SpinnerUserInputData data = new SpinnerUserInputData(null, null, options, null);
                    userInput.add(data);
                    showTypePicker(userInput);
                } else {
                    // Items without a selectable type are added with no rules element.
                    addItemToCharacter(magicItem, null);
                }
            }
        }

    }
}
