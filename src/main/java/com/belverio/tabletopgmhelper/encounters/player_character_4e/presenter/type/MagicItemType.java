/*
 * Defines the magic item categories used both to filter the item list and to build the edit form
 * for an item of that category. Each constant carries a display name and an equip flag. Three hide
 * methods return true by default, and individual constants override them to decide which of the
 * weapon type, armor type and enhancement controls apply. When a category is picked,
 * handleSelection applies visibility and fills the enhancement spinner, and appendQueryStatement
 * then turns the category and the current spinner selections into query conditions.
 * appendUserInputMetadata lists the form fields for an item, and resolveInputsData must read the
 * submitted tokens back in that same order, re-appending the enhancement bonus to a name the form
 * step stripped.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import android.widget.ArrayAdapter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerListUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.dialog.forms.TokenReader;

import com.annimon.stream.IntStream;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum MagicItemType implements ItemsFilterOption {

    ALL("All", false) {
        // Adds no condition and does not call the default, so choosing All leaves the query
        // unfiltered by type, weapon, armor or enhancement.
        @Override
        public void appendQueryStatement(ItemsFiltersManager manager, Where<MagicItem> select) {

        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    /**
     * Shows the weapon type and enhancement controls, so the default query, form and token reading
     * all include the critical, the attack and damage enhancement, and the weapon field.
     */
    WEAPON("Weapon", true) {
        @Override
        public boolean hideWeaponType() {
            return false;
        }

        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    ARMOR("Armor", true) {
        @Override
        public void resolveInputsData(MagicItem item, TokenReader reader) {
            resolveMagicItemEnhancement(item, reader, MagicItemEnhancementType.AC);
            item.setArmor(reader.next());
            // The shield flag follows the armor type: true only for armor exactly "Shield".
            item.setShield(item.getArmor().equals("Shield"));
        }

        @Override
        public void appendUserInputMetadata(UserInputDataList metadata, Optional<MagicItem> item) {
            metadata.add(new EditTextUserInputData("numeric_type", UiUtils.mapNullable(item, MagicItem::getEnhancementBonus), MagicItemEnhancementType.AC.getTitle()));
            metadata.add(new SpinnerListUserInputData(UiUtils.mapNullable(item, MagicItem::getArmor), "Armor Types", UiUtils.concatLists(ArmorItemType.getMagicArmors()), ",", "Please choose different weapon types"));
            removeEnhancementFromName(item.orElse(null));
        }

        @Override
        public boolean hideArmorType() {
            return false;
        }

        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    ALCHEMICAL("Alchemical", false),
    AMMUNITION("Ammunition", false),
    ARMS_SLOT_ITEM("Arms Slot Item", true) {

        // Reads a single boolean token, matching the single check box added below.
        @Override
        public void resolveInputsData(MagicItem item, TokenReader reader) {
            item.setShield(reader.nextBoolean());
        }

        @Override
        public void appendUserInputMetadata(UserInputDataList metadata, Optional<MagicItem> item) {
            metadata.add(new UserInputData("check_box", UiUtils.mapNullable(item, MagicItem::countsAsShield), "Treat as shield"));
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    ARTIFACT("Artifact", false),
    BOON("Boon", false) {
        @Override
        public void appendQueryStatement(ItemsFiltersManager manager, Where<MagicItem> select) {
            // Filters on a set of boon type values instead of this constant's own name, and skips
            // the default weapon, armor and enhancement conditions.
            select.and(MagicItemAdapter.magicItemTypeColumn.in("Divine Boon", "Legendary Boon", "Glory Boon", "Sorcerer-King's Boon", "Iggwilv's Boon", "Grandmaster Training"));
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    COMPANION_SLOT_ITEM("Companion Slot Item", false),
    CONSUMABLE("Consumable", false),
    DRAGONSHARD_AUGMENT("Dragonshard Augment", false),
    ELIXIR("Elixir", false),
    FAMILIAR_SLOT_ITEM("Familiar Slot Item", false),
    FEET_SLOT_ITEM("Feet Slot Item", true),
    HANDS_SLOT_ITEM("Hands Slot Item", true),
    HEAD_SLOT_ITEM("Head Slot Item", true),
    HOLY_SYMBOL("Holy Symbol", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    INTELLIGENT_ITEM("Intelligent Item", true),
    KI_FOCUS("Ki Focus", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    MOUNT_SLOT_ITEM("Mount Slot Item", false),
    NECK_SLOT_ITEM("Neck Slot Item", true) {
        @Override
        public void resolveInputsData(MagicItem item, TokenReader reader) {
            // Only the enhancement token is read, matching the one field added below, and the
            // bonus is recorded against Fortitude, Reflex and Will.
            resolveMagicItemEnhancement(item, reader, MagicItemEnhancementType.FORTITUDE_REFLEX_WILL);
        }

        @Override
        public void appendUserInputMetadata(UserInputDataList metadata, Optional<MagicItem> item) {
            metadata.add(new EditTextUserInputData("numeric_type", UiUtils.mapNullable(item, MagicItem::getEnhancementBonus), MagicItemEnhancementType.FORTITUDE_REFLEX_WILL.getTitle()));
            removeEnhancementFromName(item.orElse(null));
        }

        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    ORB("Orb", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    OTHER_CONSUMABLE("Other Consumable", false),
    POTION("Potion", false),
    PSIONIC_TALENT("Psionic Talent", false),
    REAGENT("Reagent", false),
    RING("Ring", true),
    ROD("Rod", true) {

        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    STAFF("Staff", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    TATTOO("Tattoo", true) {
        @Override
        public void appendQueryStatement(ItemsFiltersManager manager, Where<MagicItem> select) {
            // Matches items whose name contains "Tattoo" rather than checking the type column. The
            // default spinner conditions are not added.
            select.and(MagicItemAdapter.nameColumn.like("%" + this.name + "%"));
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    TOME("Tome", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    TOTEM("Totem", true) {

        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    WAIST_SLOT_ITEM("Waist Slot Item", true),
    WAND("Wand", true) {
        @Override
        public boolean hideEnhancement() {
            return false;
        }

        @Override
        public void handleVisibility(ItemsFiltersManager manager) {
            ItemsFiltersVisibility.applyVisibility(this, manager);
        }
    },
    WHETSTONES("Whetstones", false),
    WONDROUS_ITEM("Wondrous Item", true),
    NOOP("Noop", false);

    /**
     * Set per constant by the constructor and read only through canBeEquipped().
     */
    private final boolean canBeEquipped;
    /**
     * Display name: compared by forName, returned by toString, used as the type column value in
     * the default query, and used as the TATTOO name pattern.
     */
    protected final String name;
    // Matches item names ending with an enhancement suffix such as "+2"
    private final Pattern ENHANCEMENT_PATTERN = Pattern.compile("(.*)\\s?\\+\\d+$");

    /**
     * Linear search by display name. An unknown or null name yields NOOP rather than an exception,
     * so callers must treat NOOP as no match.
     */
    public static MagicItemType forName(String name) {
        MagicItemType[] typeArray = MagicItemType.values();

        for (MagicItemType type : typeArray) {
            if (type.name.equals(name)) {
                return type;
            }
        }

        return NOOP;
    }

    /**
     * Every constant except NOOP, in declaration order, so ALL comes first.
     */
    public static List<MagicItemType> getAll() {
        return Stream.of(MagicItemType.values()).filterNot(v -> v == NOOP).toList();
    }

    /**
     * Builds the stored enhancement text: value "2" gives "+2 " followed by the enhancement type's
     * getName().
     */
    private static String getEnhancementText(String value, MagicItemEnhancementType enhancementType) {
        return String.format("+%s %s", value, enhancementType.getName());
    }

    /**
     * Entries for the enhancement filter spinner: 0 becomes "All", and 1 to 6 become "+1" to "+6",
     * seven entries in total.
     */
    private List<String> getEnhancements() {
        return IntStream.rangeClosed(0, 6).mapToObj(i -> i == 0 ? "All" : "+" + i).toList();
    }

    /**
     * Like getAll, but also drops ALL, leaving only concrete categories.
     */
    public static List<MagicItemType> getSpecificTypes() {
        return Stream.of(MagicItemType.values()).filterNot(v -> v == ALL || v == NOOP).toList();
    }

    /**
     * Accepts only a string that Integer.parseInt reads as a number above zero. Null, blank,
     * non-numeric, zero and negative values are rejected, so no enhancement is recorded for them.
     */
    private boolean isEnhancementValid(String name) {
        if (name == null || name.trim().isEmpty())
            return false;
        int value;
        try {
            value = Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return false;
        }
        return value > 0;
    }

    /**
     * Caps the bonus at 6: "9" becomes "6", while "3" is returned as the original string.
     */
    private static String resolveEnhancementValue(String enhancementValue) {
        int enhancementInt = TextFormatUtils.parseIntOrZero(enhancementValue);
        if (enhancementInt > 6)
            return "6";
        return enhancementValue;
    }

    MagicItemType(String name, boolean canBeEquipped) {
        this.name = name;
        this.canBeEquipped = canBeEquipped;
    }

    /**
     * Default filter: the type column must equal the display name. Then, for each control this
     * constant shows, the selected spinner item adds its own condition.
     */
    public void appendQueryStatement(ItemsFiltersManager manager, Where<MagicItem> select) {
        select.and(MagicItemAdapter.magicItemTypeColumn.eq(this.name));
        if (!hideWeaponType()) {
            ((WeaponItemType) manager.getItemsFiltersView().getWeaponTypeSpinner().getSelectedItem()).appendMagicItemQueryStatement(select);
        }
        if (!hideArmorType()) {
            ((ArmorItemType) manager.getItemsFiltersView().getArmorTypeSpinner().getSelectedItem()).appendMagicItemQueryStatement(select);
        }
        String enhancementName = ((String) manager.getItemsFiltersView().getEnhancementSpinner().getSelectedItem());
        // With the enhancement control shown, a selection such as "+2" from getEnhancements adds a
        // condition that the enhancement column is LIKE "%+2%". "All" adds none.
        if (!hideEnhancement() && !enhancementName.equals("All")) {
            select.and(MagicItemAdapter.enhancementColumn.like("%" + enhancementName + "%"));
        }
    }

    /**
     * Default form fields, in the order resolveInputsData reads them back: critical, attack and
     * damage enhancement, then weapon type. A constant that hides both controls adds no fields.
     */
    public void appendUserInputMetadata(UserInputDataList metadata, Optional<MagicItem> item) {
        if (!hideEnhancement()) {
            metadata.add(new EditTextUserInputData("short_text", UiUtils.mapNullable(item, MagicItem::getCritical), "Critical"));
            metadata.add(new EditTextUserInputData("numeric_type", UiUtils.mapNullable(item, MagicItem::getEnhancementBonus), MagicItemEnhancementType.ATTACK_ROLLS_AND_DAMAGE_ROLLS.getTitle()));
            // Strips the +N suffix so the name field shows the base name, while the bonus gets its
            // own field.
            removeEnhancementFromName(item.orElse(null));
        }
        if (!hideWeaponType()) {
            metadata.add(new SpinnerListUserInputData(UiUtils.mapNullable(item, MagicItem::getWeapon), "Weapon Types", UiUtils.concatArrays(WeaponItemType.values()), ", ", "Please choose different weapon types"));
        }
    }

    public boolean canBeEquipped() {
        return canBeEquipped;
    }

    /**
     * Visibility is applied first. The enhancement spinner is refilled with All and +1 to +6 only
     * for constants that show it, and is otherwise left as it was.
     */
    @Override
    public void handleSelection(ItemsFiltersManager manager) {
        handleVisibility(manager);
        if (!hideEnhancement()) {
            manager.getItemsFiltersView().getEnhancementSpinner().setAdapter(new ArrayAdapter<>(manager.getContext(), R.layout.support_simple_spinner_dropdown_item, getEnhancements()));
        }
    }

    public void handleVisibility(ItemsFiltersManager manager) {
        ItemsFiltersVisibility.applyVisibility(this, manager);
    }

    /**
     * The three hide flags default to true. A constant shows a control only by overriding the
     * matching method to return false, and the form, query and token-reading steps all check these
     * flags.
     */
    @Override
    public boolean hideArmorType() {
        return true;
    }

    @Override
    public boolean hideEnhancement() {
        return true;
    }

    @Override
    public boolean hideWeaponType() {
        return true;
    }

    /**
     * Removes a trailing "+N" from the name. "Flaming Sword +2" matches with group 1 as "Flaming
     * Sword ", because the greedy group keeps the space, and trim turns it into "Flaming Sword".
     * Names without the suffix, a null item, or a null name are left unchanged.
     */
    protected void removeEnhancementFromName(MagicItem item) {
        if (item == null || item.getName() == null)
            return;
        Matcher enhancementMatcher = ENHANCEMENT_PATTERN.matcher(item.getName());
        if (enhancementMatcher.matches()) {
            item.setName(enhancementMatcher.group(1).trim());
        }
    }

    /**
     * Consumes tokens in the same order appendUserInputMetadata adds fields, so adding or
     * reordering a field in one method needs the same change in the other. A constant with every
     * control hidden reads nothing here.
     */
    public void resolveInputsData(MagicItem item, TokenReader reader) {
        if (!hideEnhancement()) {
            item.setCritical(reader.next());
            resolveMagicItemEnhancement(item, reader, MagicItemEnhancementType.ATTACK_ROLLS_AND_DAMAGE_ROLLS);
        }
        if (!hideWeaponType()) {
            item.setWeapon(reader.next());
        }
    }

    /**
     * Consumes exactly one token even when it is not a valid bonus, keeping later tokens aligned.
     * A value of "3" sets the enhancement text and appends " +3" to the name. "8" is capped,
     * giving " +6".
     */
    protected void resolveMagicItemEnhancement(MagicItem item, Iterator<String> iterator, MagicItemEnhancementType enhancementType) {
        String enhancementValue = iterator.next();
        if (isEnhancementValid(enhancementValue)) {
            String resolvedEnhancementValue = resolveEnhancementValue(enhancementValue);
            item.setEnhancement(getEnhancementText(resolvedEnhancementValue, enhancementType));
            item.setName(item.getName() + " +" + resolvedEnhancementValue);
        }
    }

    /**
     * Returns the display name, so adapters holding these constants show it and forName can map it
     * back to the constant.
     */
    @Override
    public String toString() {
        return name;
    }
}
