/*
 * Builds the field lists (UserInputDataList) that drive create-and-edit dialogs for rules
 * elements, inventory items, attack and weapon breakdowns, custom resources and stat bonuses. Each
 * public factory takes an existing model, or null for a blank form. Each field is pre-filled from
 * the model's getters when there is one, and from an empty or default value otherwise. The private
 * helpers wrap the model in an Optional so a null model and a null getter result both give a null
 * starting value. A few forms query the database through DBFlow Select to offer item set names or
 * stored item types as suggestions. Fields appear in the order they are added, which is why some
 * forms insert a field at a fixed index.
 */
package app.dialog.forms;

import app.fendedex.FendeDex4eStatBonusesFragment;
import app.fendedex.dt.DtStatsBonusesFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.CompositeUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DamageDiceTypesUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.FlatDamageTypesUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.ImagePickerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.MultiUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioGroupUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioOption;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SectionUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerDoubleUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerListUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.FendeDex5eBonusesFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.ItemType5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Gear;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ActionTypeHelper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ArmorItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.BonusDependencyType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatTierType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.MagicItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.WeaponItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.DtBonusDependencyType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.ItemTypeDt;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ItemSource;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.annimon.stream.function.Function;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInputLists {
    /**
     * Two-field damage prompt: a numeric amount that also confirms the dialog from the keyboard
     * action, and a check box that starts unticked.
     */
    public static UserInputDataList damageData() {
        UserInputDataList list = new UserInputDataList();
        EditTextUserInputData data = new EditTextUserInputData("numeric_type", null, "Damage");
        data.setConfirmDialogOnActionDone(true);
        list.add(data);
        list.add(new UserInputData("check_box", false, "Directly into hit points"));
        return list;
    }

    /**
     * The value comes from holder.map(getter).orElse(null), so an empty holder and a getter that
     * returns null both leave the field blank. Only this helper passes the focus flag and the
     * trailing -1; the three helpers below use the shorter constructors.
     */
    private static <T> UserInputData nameField(Optional<T> holder, Function<? super T, ?> getter, String name, boolean focus) {
        Object value = holder.map(getter).orElse(null);
        return new EditTextUserInputData("short_text", value, name, focus, -1);
    }

    /**
     * Same null-to-blank rule as nameField, but for a numeric field; the getter may return any
     * type, since the value is passed through as Object.
     */
    private static <T> UserInputData numericField(Optional<T> holder, Function<? super T, ?> getter, String name) {
        Object value = holder.map(getter).orElse(null);
        return new EditTextUserInputData("numeric_type", value, name);
    }

    /**
     * Short-text counterpart of numericField, with the same rule that an empty holder or a null
     * getter result gives null.
     */
    private static <T> UserInputData textField(Optional<T> holder, Function<? super T, ?> getter, String name) {
        Object value = holder.map(getter).orElse(null);
        return new EditTextUserInputData("short_text", value, name);
    }

    /**
     * Spinner whose preselected value comes from the getter, or null for a new element. The
     * options list is passed in unchanged, and a null name gives a spinner without a label.
     */
    private static <T> UserInputData choiceField(Optional<T> holder, Function<? super T, ?> getter, String name, List<?> options) {
        Object value = holder.map(getter).orElse(null);
        return new SpinnerUserInputData(value, name, options, null);
    }

    /**
     * 5e feat form with four fields: a focused name field, then source, prerequisite and a long
     * description.
     */
    public static UserInputDataList feat5eData(Feat5e feat) {
        UserInputDataList list = new UserInputDataList();
        Optional<Feat5e> holder = Optional.ofNullable(feat);

        list.add(nameField(holder, BaseRulesElement::getName, "Name", true));
        list.add(textField(holder, BaseRulesElement::getSource, "Source"));
        list.add(textField(holder, Feat5e::getPrerequisite, "Prerequisite"));

        String description = null;
        // Only reached when feat is non-null, and getDescription() is then dereferenced directly,
        // so an existing feat needs a non-null description here.
        if (feat != null)
            description = feat.getDescription().startsWith("[") ? feat.getDescriptionAsNodes().get(0).getCode() : feat.getDescription();
        list.add(new EditTextUserInputData("long_text", description, "Description", true, -1));

        return list;
    }

    /**
     * Used through holder.map, so a null armor never reaches this method; the orElse(false) at the
     * call site gives an unticked box instead.
     */
    private static Boolean hasSpecialBonus(Armor armor) {
        return armor.getSpecial() != null;
    }

    /**
     * A stored "-" marks that no speed penalty is set. Optional.map drops a null getter result
     * before the filter runs, so speed is never null here.
     */
    private static boolean isSpeedPenaltySet(String speed) {
        return !(speed.equals("-"));
    }

    /**
     * Same "-" sentinel as isSpeedPenaltySet, applied to the armor check penalty.
     */
    private static boolean isArmorCheckSet(String armorCheck) {
        return !(armorCheck.equals("-"));
    }

    /**
     * 4e armor form in four parts: name and armor bonus, a check box paired with the special
     * bonus, a Characteristics section and a More Info section. A null armor gives the same layout
     * with blank or unticked fields.
     */
    private static UserInputDataList armorData(Armor armor) {
        Optional<Armor> holder = Optional.ofNullable(armor);
        UserInputDataList list = new UserInputDataList();

        // Basics
        list.add(nameField(holder, BaseRulesElement::getName, "Name", true));
        list.add(numericField(holder, Armor::getArmorBonus, "Armor Bonus"));

        // Special bonus
        UserInputData checkBox = new UserInputData("check_box",
                holder.map(UserInputLists::hasSpecialBonus).orElse(false),
                "Special Bonus"
        );

        // Groups the special bonus amount with the defense it applies to, so the pair sits beside
        // the Special Bonus check box in one "checkbox_double" composite.
        MultiUserInputData inputData = new MultiUserInputData();
        inputData.addItem(numericField(holder, Armor::getSpecialBonus, "Bonus"));
        // The options mix CharacterSheet4eStatsType constants with the plain string "Resist All",
        // which is why the list is typed List<?>.
        List<?> closeResists = new ArrayList<>(Arrays.asList(CharacterSheet4eStatsType.FORTITUDE, CharacterSheet4eStatsType.REFLEX, CharacterSheet4eStatsType.WILL, "Resist All"));
        // The null name gives this spinner no label of its own; the check box above labels the
        // whole row.
        inputData.addItem(choiceField(holder, Armor::getSpecialBonusName, null, closeResists));

        list.add(new CompositeUserInputData(checkBox, inputData, "checkbox_double"));

        // Characteristics
        MultiUserInputData item2 = new SectionUserInputData(false, "Characteristics");
        item2.addItem(choiceField(holder, Armor::getArmorCategory, "Armor Category", ArmorItemType.getMagicArmorsNotAnyWithShields()));
        item2.addItem(new EditTextUserInputData("numeric_type", holder.map(Armor::getMinimumEnhancementBonus).orElse(null), "Minimum Enhancement Bonus", false, 1));
        // A stored "-" becomes null, so the field starts empty. Any other stored speed goes
        // through TextFormatUtils.removeMinusPrefix before it is shown.
        item2.addItem(new EditTextUserInputData(
                "numeric_type",
                holder.map(Armor::getSpeed).filter(UserInputLists::isSpeedPenaltySet).map(TextFormatUtils::removeMinusPrefix).orElse(null),
                "Speed Penalty",
                false,
                1)
        );
        // Same handling as the speed penalty: "-" gives an empty field, and other values go
        // through removeMinusPrefix.
        item2.addItem(new EditTextUserInputData(
                "numeric_type",
                holder.map(Armor::getArmorCheck).filter(UserInputLists::isArmorCheckSet).map(TextFormatUtils::removeMinusPrefix).orElse(null),
                "Armor Check Penalty",
                false,
                1)
        );
        list.add(item2);

        // More info
        MultiUserInputData item3 = new SectionUserInputData(false, "More Info");
        // Cost, weight and source are kept in their own section, away from the fields that affect
        // combat.
        item3.addItem(numericField(holder, Armor::getGold, "Gold Cost"));
        item3.addItem(numericField(holder, Armor::getWeight, "Weight (lb.)"));
        item3.addItem(textField(holder, BaseRulesElement::getSource, "Source"));

        list.add(item3);
        return list;
    }

    /**
     * String.split takes a regex, but "Description: " contains no special characters, so it
     * matches literally. For "Weight: 1 Description: A rope" the result is ["Weight: 1 ", "A
     * rope"].
     */
    private static String[] splitDescription(String description) {
        return description.split("Description: ");
    }

    /**
     * Without the marker, split returns the whole string as one element, so the length is 1. A
     * marker at the very end also gives length 1, because split drops trailing empty strings.
     */
    private static boolean hasDescriptionPart(String[] splitDescription) {
        return splitDescription.length > 1;
    }

    /**
     * Returns only the text between the first and second markers. For "a Description: b
     * Description: c" it returns "b ".
     */
    private static String descriptionPart(String[] splitDescription) {
        return splitDescription[1];
    }

    /**
     * Gear form: name, a description cut from the stored text, weight, a category from a fixed
     * list, and a Cost section split into gold, silver and copper.
     */
    private static UserInputDataList gearData(Gear gear) {
        Optional<Gear> holder = Optional.ofNullable(gear);
        UserInputDataList list = new UserInputDataList();

        // Basics
        list.add(nameField(holder, BaseRulesElement::getName, "Name", true));
        // Keeps only what follows "Description: " in the stored text. Stored text without that
        // marker, or a null gear, leaves the field empty. For example, "Cost: 1 gp Description:
        // Hemp rope" shows "Hemp rope".
        String description = holder.map(Gear::getDescription).map(UserInputLists::splitDescription)
                .filter(UserInputLists::hasDescriptionPart).map(UserInputLists::descriptionPart).orElse(null);
        list.add(new EditTextUserInputData("long_text", description, "Description", true, -1));
        list.add(numericField(holder, Gear::getWeight, "Weight"));
        // The category list is fixed here. A stored category outside this list is still passed to
        // the spinner as its preselected value.
        List<String> categories = Arrays.asList("Ammunition", "Building", "Component", "Drink", "Food", "Gear", "Lodging", "Mount", "Musical Instrument", "Service", "Transportation");
        list.add(choiceField(holder, Gear::getCategory, "Category", categories));

        // Cost
        MultiUserInputData item2 = new SectionUserInputData(false, "Cost");
        item2.addItem(numericField(holder, Gear::getGold, "Gold"));
        item2.addItem(numericField(holder, Gear::getSilver, "Silver"));
        item2.addItem(numericField(holder, Gear::getCopper, "Copper"));
        list.add(item2);

        return list;
    }

    /**
     * Form for an attack breakdown: name, attack type with proficiency and off-hand flags, ability
     * score, enhancement and attack bonuses, and bonus damage dice and flat damage. A null
     * breakdown gives defaults.
     */
    public static UserInputDataList attackBreakdownData(AttackBreakdown attackBreakdown) {
        UserInputDataList list = new UserInputDataList();
        Optional<AttackBreakdown> breakdown = Optional.ofNullable(attackBreakdown);

        list.addDefaultShortTextData(breakdown, DefaultListItem::getName, "Name");
        // The attack type to preselect, or null when there is no breakdown to edit.
        final String defaultSelected = breakdown.isPresent() ?
                breakdown.get().getAttackType() : null;
        SpinnerUserInputData firstElement = new SpinnerUserInputData(
                defaultSelected, "Attack Type", AttackBreakdown.getAttackTypes(), null
        );
        // A new breakdown starts as proficient; an existing one shows its stored flag.
        UserInputData isProficient = new UserInputData("check_box",
                attackBreakdown == null || attackBreakdown.isProficient(),
                "Proficient");
        MultiUserInputData secondElement = new MultiUserInputData(isProficient,
                UserInputDataList.getDefaultCheckbox(breakdown, AttackBreakdown::isOffHand, "Treat as off-hand"));
        // Pairs the attack type spinner with the proficiency and off-hand check boxes. The third
        // argument is the list ["Spell"]; weaponBreakdownData passes its implement names in this
        // position.
        list.add(new SpinnerDoubleUserInputData(firstElement, secondElement, Collections.singletonList("Spell")));
        // "None" goes before the ability names from AbilityUtils, so the spinner offers a choice
        // with no ability score.
        List<String> possibleBonuses = new ArrayList<>();
        possibleBonuses.add("None");
        possibleBonuses.addAll(AbilityUtils.getAbilityNames());
        list.addDefaultSpinnerData(breakdown, AttackBreakdown::getAbilityScore, "Ability Score", possibleBonuses);
        list.addDefaultNumericData(breakdown, AttackBreakdown::getEnhancement, "Enhancement bonus");
        list.addDefaultSignedNumericData(breakdown, AttackBreakdown::getAttackBonus, "Attack bonus");
        list.add(new DamageDiceTypesUserInputData(
                breakdown.map(AttackBreakdown::getDamageDice).orElse(null),
                "Bonus damage dice")
        );
        list.add(new FlatDamageTypesUserInputData(
                breakdown.map(AttackBreakdown::getBonusDamage).orElse(null),
                "Bonus damage")
        );
        return list;
    }

    /**
     * 4e weapon form: name, proficiency bonus, damage dice and range, then a Characteristics
     * section and a More Info section with cost, weight and source.
     */
    private static UserInputDataList weaponData(Weapon weapon) {
        Optional<Weapon> holder = Optional.ofNullable(weapon);
        UserInputDataList list = new UserInputDataList();

        list.add(nameField(holder, BaseRulesElement::getName, "Name", true));
        list.add(numericField(holder, Weapon::getProficiencyBonus, "Proficiency Bonus"));
        // The "damage_dice" type carries the weapon's stored damage value, or null for a new
        // weapon.
        list.add(new UserInputData(
                "damage_dice",
                holder.map(Weapon::getDamage).orElse(null),
                "Damage")
        );
        // Range is free text; the label tells the user to leave it empty for melee weapons.
        list.add(textField(holder, Weapon::getRange, "Range (empty for melee weapons)"));

        MultiUserInputData item2 = new SectionUserInputData(false, "Characteristics");
        // Multi-choice field over WeaponItemType.getWeaponsNotAny(). The arguments give ", " as
        // the separator between chosen groups and the message about unique groups.
        item2.addItem(new SpinnerListUserInputData(
                holder.map(Weapon::getWeaponGroup).orElse(null),
                "Weapon Groups",
                WeaponItemType.getWeaponsNotAny(),
                ", ",
                "Weapon groups must be unique.")
        );
        item2.addItem(new SpinnerUserInputData(
                holder.map(Weapon::getWeaponCategory).orElse(null),
                "Weapon Category",
                Arrays.asList("Simple Melee", "Military Melee", "Superior Melee", "Improvised Melee", "Simple Ranged", "Military Ranged", "Superior Ranged"),
                null
        ));
        item2.addItem(new SpinnerUserInputData(
                holder.map(Weapon::getItemSlot).orElse(null),
                "Item Slot",
                Arrays.asList("One-Hand", "Two-Hands", "Off-Hand"),
                null
        ));
        // Same multi-choice pattern as weapon groups, with a fixed property list and two extra
        // arguments, false and 0.
        item2.addItem(new SpinnerListUserInputData(
                holder.map(Weapon::getProperties).orElse(null),
                "Properties",
                Arrays.asList("Brutal", "Defensive", "Heavy Thrown", "High Crit", "Light Thrown", "Load Free", "Load Minor", "Mounted", "Off-Hand", "Reach", "Small", "Stout", "Versatile"),
                ", ",
                "Properties must be unique",
                false,
                0)
        );
        list.add(item2);

        MultiUserInputData item3 = new SectionUserInputData(false, "More Info");
        item3.addItem(numericField(holder, Weapon::getGold, "Gold Cost"));
        item3.addItem(numericField(holder, Weapon::getWeight, "Weight (lb.)"));
        item3.addItem(textField(holder, BaseRulesElement::getSource, "Source"));

        list.add(item3);
        return list;
    }

    /**
     * Form for a weapon breakdown on a character. weaponMap maps item names to taken items and
     * supplies both the weapon choices and the implement names. A null breakdown yields a form
     * with empty or default values.
     */
    public static UserInputDataList weaponBreakdownData(WeaponBreakdown weaponBreakdown, HashMap<String, ItemTaken> weaponMap) {
        // Despite its name, this flag is true when there is no existing breakdown, and every field
        // then takes its empty or default value.
        final boolean isModification = weaponBreakdown == null;
        UserInputDataList list = new UserInputDataList();
        // Weapon names are sorted alphabetically, so the spinner order does not depend on HashMap
        // iteration order.
        List<String> weaponNames = Stream.of(weaponMap.keySet()).sorted(String::compareTo).toList();
        // Keeps only the entries whose taken item has type exactly "Implement" (case-sensitive).
        // These names are not sorted, so their order follows the HashMap.
        List<String> applicableImplements = Stream.of(weaponMap).filter(entry -> entry.getValue().getItemType().equals("Implement"))
                .map(Map.Entry::getKey).toList();
        SpinnerUserInputData weaponSpinner = new SpinnerUserInputData(
                isModification ? null : weaponBreakdown.getName(),
                "Weapon",
                weaponNames,
                null
        );
        // Short-circuits on a null breakdown, so getType() is called only on an existing
        // breakdown.
        boolean isImplement = !isModification && weaponBreakdown.getType().equals("Implement");
        UserInputData itemCheckBox = new UserInputData("check_box",
                isImplement,
                "Treat as implement");
        // The implement names are passed with the weapon spinner and the "Treat as implement"
        // check box as one combined row.
        list.add(new SpinnerDoubleUserInputData(weaponSpinner, itemCheckBox, applicableImplements));

        List<String> possibleBonuses = new ArrayList<>();
        possibleBonuses.add("None");
        possibleBonuses.addAll(AbilityUtils.getAbilityNames());

        list.add(new SpinnerUserInputData(
                isModification ? null : weaponBreakdown.getAbilityScore(),
                "Ability score",
                possibleBonuses,
                null)
        );

        MultiUserInputData item2 = new SectionUserInputData(false, "Attack");
        item2.addItem(new EditTextUserInputData("numeric_type", isModification ? null : weaponBreakdown.getAttackFeatBonus(), "Attack Feat Bonus"));
        // The per-tier flag uses the "check_box" type on an EditTextUserInputData and starts as
        // null, rather than false, for a new breakdown.
        item2.addItem(new EditTextUserInputData("check_box", isModification ? null : weaponBreakdown.isAttackFeatPerTier(), "per Tier"));
        item2.addItem(new EditTextUserInputData("numeric_type", isModification ? null : weaponBreakdown.getAttackMiscBonus(), "Attack Miscellaneous Bonus"));
        list.add(item2);

        MultiUserInputData item3 = new SectionUserInputData(false, "Damage");
        item3.addItem(new EditTextUserInputData("numeric_type", isModification ? null : weaponBreakdown.getDamageFeatBonus(), "Damage Feat Bonus"));
        item3.addItem(new EditTextUserInputData("check_box", isModification ? null : weaponBreakdown.isDamageFeatPerTier(), "per Tier"));
        item3.addItem(new EditTextUserInputData("numeric_type", isModification ? null : weaponBreakdown.getDamageMiscBonus(), "Damage Miscellaneous Bonus"));

        // An unticked override box starts from false for a new breakdown. The spinner beside it
        // reuses the same ability list as the main ability score field.
        UserInputData item3CheckBox = new UserInputData("check_box", isModification ? false : weaponBreakdown.isDamageAbilityScoreOverridden(), "Override damage ability score");
        SpinnerUserInputData item3Spinner = new SpinnerUserInputData(isModification ? null : weaponBreakdown.getDamageAbilityScore(),
                "Ability score",
                possibleBonuses,
                null);
        item3.addItem(new CompositeUserInputData(item3CheckBox, item3Spinner, "checkbox_double"));

        list.add(item3);

        MultiUserInputData item4 = new SectionUserInputData(false, "More");
        UserInputData item4CheckBox = new UserInputData("check_box", isModification ? false : weaponBreakdown.isEnhOverridden(), "Override enhancement bonus");
        // Shows the stored enhancement only when the existing breakdown has its override set; in
        // every other case the field starts at 0. For example, an enhancement of 2 with the
        // override off still shows 0.
        EditTextUserInputData item4EnhField = new EditTextUserInputData("numeric_type", isModification || !weaponBreakdown.isEnhOverridden() ? 0 : weaponBreakdown.getEnhancement(), null);
        item4.addItem(new CompositeUserInputData(item4CheckBox, item4EnhField, "checkbox_double"));

        // A new breakdown defaults to proficient but not off-hand: the two flags use opposite
        // default logic.
        item4.addItem(new UserInputData("check_box", isModification || weaponBreakdown.isProficient(), "Proficient"));
        item4.addItem(new UserInputData("check_box", !isModification && weaponBreakdown.isOffHand(), "Treat as off-hand"));
        item4.addItem(new EditTextUserInputData("short_text", isModification ? null : weaponBreakdown.getUserDescription(), "Additional description"));
        list.add(item4);

        return list;
    }

    /**
     * Magic item form. The item type adds its own fields first, then a focused name field is
     * placed at the top, followed by a Content section and a More info section that includes an
     * Item Set autocomplete.
     */
    public static UserInputDataList magicItemData(MagicItem magicItem, MagicItemType itemType) {
        UserInputDataList list = new UserInputDataList();
        final boolean isModification = magicItem == null;

        // Runs before the name field is inserted, so whatever fields the type appends end up after
        // the name.
        itemType.appendUserInputMetadata(list, Optional.ofNullable(magicItem));

        EditTextUserInputData nameField = new EditTextUserInputData(
                "short_text",
                isModification ? null : magicItem.getName(),
                "Name",
                true,
                -1
        );
        // Index 0 keeps the name first no matter how many fields appendUserInputMetadata added.
        list.add(0, nameField);

        MultiUserInputData item1 = new SectionUserInputData(false, "Content");
        item1.addItem(new EditTextUserInputData("long_text", isModification ? null : magicItem.getProperty(), "Property"));
        item1.addItem(new EditTextUserInputData("long_text", isModification ? null : magicItem.getPower(), "Powers"));
        item1.addItem(new EditTextUserInputData("long_text", isModification ? null : magicItem.getSpecial(), "Special"));
        list.add(item1);

        MultiUserInputData item2 = new SectionUserInputData(false, "More info");

        item2.addItem(new EditTextUserInputData("numeric_type", isModification ? null : magicItem.getLevel(), "Level"));
        item2.addItem(new EditTextUserInputData("short_text", isModification ? null : magicItem.getSource(), "Source"));
        item2.addItem(new EditTextUserInputData("numeric_type", isModification ? null : magicItem.getGold(), "Cost (gp)", false, 15));
        // The item set is read only for an existing item. An item without a set gives a null name
        // and an empty autocomplete.
        BaseRulesElement savedItemSet = isModification
                ? null
                : magicItem.getItemSet();
        String savedName = savedItemSet != null
                ? savedItemSet.getName()
                : null;
        // Names of all item sets stored in the database
        List<String> allNames = Stream.of(
                new Select().from(ItemSet.class).queryList()
        ).map(
                BaseRulesElement::getName
        ).toList();
        item2.addItem(new AutoCompleteUserInputData(savedName, "Item Set", allNames, "", true));
        list.add(item2);

        return list;
    }

    /**
     * Picks the form builder by item type and casts the item to match, so item must be of the
     * class that belongs to the type (or null for a new item). Any other type shows an error
     * dialog and returns null, so callers have to handle a null list.
     */
    public static UserInputDataList itemData(ItemRulesElement item, ItemType itemType) {
        switch (itemType) {
            case WEAPON:
                return weaponData((Weapon) item);
            case ARMOR:
                return armorData((Armor) item);
            case GEAR:
                return gearData((Gear) item);
            default:
                UiUtils.showErrorDialog(new Exception(), null);
                return null;
        }
    }

    /**
     * Builds the two radio choices for a stat bonus: a signed number, and a dependency on another
     * stat. Callers pass hasDependency as false whenever item is null, so item.getBonus() and
     * item.getDependency() are only called on an existing bonus. The numeric field is pre-filled
     * only when that bonus has no dependency.
     */
    private static List<RadioOption> bonusEntries(BonusListItem item, boolean isModification, boolean hasDependency, List options) {
        List<RadioOption> entries = new ArrayList<>();
        entries.add(new RadioOption("Numeric Bonus", new EditTextUserInputData(
                "signed_numeric_type",
                (hasDependency || isModification) ? null : item.getBonus(),
                "Bonus"
        )));
        // Preselects the stored dependency when there is one. The option list comes from the
        // caller, so each game system supplies its own dependency types.
        entries.add(new RadioOption("Other stat", new SpinnerUserInputData(
                hasDependency ? item.getDependency() : null,
                null,
                options,
                null
        )));
        return entries;
    }

    /**
     * 4e power form: name, three spinners for usage, action and power type, four short text
     * fields, and a focused long Content field.
     */
    public static UserInputDataList powerData(Power power) {
        UserInputDataList list = new UserInputDataList();
        boolean isModification = power == null;

        EditTextUserInputData nameField = new EditTextUserInputData(
                "short_text",
                isModification ? null : power.getName(),
                "Name",
                true,
                -1
        );
        list.add(nameField);

        list.add(new SpinnerUserInputData(
                isModification ? null : power.getPowerUsage(),
                "Power Usage",
                PowerUsageType.getOperationTypes(),
                null
        ));
        list.add(new SpinnerUserInputData(
                isModification ? null : power.getActionType(),
                "Action Type",
                ActionTypeHelper.getActionNames(),
                null
        ));
        list.add(new SpinnerUserInputData(
                isModification ? null : power.getPowerType(),
                "Power Type",
                PowerType.getDistinctPowerTypes(),
                null
        ));
        // The Range field is filled from getAttackType().
        list.add(new EditTextUserInputData("short_text", isModification ? null : power.getAttackType(), "Range"));

        list.add(new EditTextUserInputData("short_text", isModification ? null : power.getKeywords(), "Keywords"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : power.getDisplay(), "More info"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : power.getSource(), "Source"));

        // Joins each printable node's print text with newlines, so three nodes become three lines.
        // An empty node list gives "".
        String content = isModification
                ? null
                : Stream.of(power.getPrintableNodesList())
                .map(Node::getPrint).collect(Collectors.joining("\n"));
        EditTextUserInputData contentField = new EditTextUserInputData(
                "long_text",
                content,
                "Content",
                true,
                -1);
        list.add(contentField);

        return list;
    }

    /**
     * Spell form: name, level, school, a multi-choice list of casting classes, five short text
     * fields, a Ritual box and a long description. The name field passes 50 where other name
     * fields pass -1, and the description passes 0.
     */
    public static UserInputDataList spellData(Spell spell) {
        UserInputDataList list = new UserInputDataList();
        boolean isModification = spell == null;

        EditTextUserInputData nameField = new EditTextUserInputData(
                "short_text",
                isModification ? null : spell.getName(),
                "Name",
                true,
                50
        );
        list.add(nameField);

        list.add(new SpinnerUserInputData(
                isModification ? null : spell.getLevel(),
                "Level",
                Spell.getSpellLevels(),
                null
        ));
        list.add(new SpinnerUserInputData(
                isModification ? null : spell.getSchool(),
                "School",
                Spell.getSpellSchools(),
                null
        ));
        // Classes are chosen from PlayerClassType.getSpellcastingClasses(), joined with ", ", with
        // a message asking for different classes.
        list.add(new SpinnerListUserInputData(
                isModification ? null : spell.getClasses(),
                "Classes",
                PlayerClassType.getSpellcastingClasses(),
                ", ",
                "Please choose different classes"
        ));

        list.add(new EditTextUserInputData("short_text", isModification ? null : spell.getCastingTime(), "Casting Time"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : spell.getRange(), "Range"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : spell.getComponents(), "Components"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : spell.getDuration(), "Duration"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : spell.getSource(), "Source"));
        // A new spell starts with Ritual unticked; an existing spell shows its stored flag.
        list.add(new UserInputData("check_box", !isModification && spell.isRitual(), "Ritual"));

        EditTextUserInputData contentField = new EditTextUserInputData(
                "long_text",
                isModification ? null : spell.getDescription(),
                "Description",
                true,
                0
        );
        list.add(contentField);
        return list;
    }

    /**
     * The form for an inventory item of the given encounter.
     */
    public static UserInputDataList getEquipmentListItemInputs(ItemTaken5e item, int encounterId) {
        return itemTaken5eData(item, encounterId);
    }

    /**
     * Starts from the collection form (Name, Description, icon) and inserts a Type autocomplete at
     * index 2, which places it between Description and the icon picker.
     */
    public static UserInputDataList itemTaken5eData(ItemTaken5e item, int itemType) {
        UserInputDataList dataList = collectionItemData(item);
        List<String> defaultTypes = Stream.of(ItemType5e.values()).map(ItemType5e::getName).toList();
        // Built-in type names come first, then every distinct non-null type already stored for
        // ItemTaken5e rows.
        List<String> savedTypes = new ArrayList<>(defaultTypes);
        // Types already stored in the database
        savedTypes.addAll(
                Stream.of(new Select(ItemTaken5eTable.typeColumn)
                                .distinct()
                                .from(ItemTaken5e.class)
                                .where(ItemTaken5eTable.typeColumn.isNotNull())
                                .queryList())
                        .map(ItemTaken5e::getType).toList()
        );

        String defaultType = Optional.ofNullable(item).map(ItemTaken5e::getType).orElse(null);
        // distinct() keeps the first occurrence. A stored type that matches a built-in name
        // therefore appears once, in its built-in position, and stored custom types follow in
        // query order.
        List<String> allTypes = Stream.of(savedTypes).distinct().toList();
        dataList.add(2, new AutoCompleteUserInputData(
                        defaultType,
                        "Type",
                        allTypes,
                        null,
                        false
                )
        );
        return dataList;
    }

    /**
     * Both branches add the same six fields in the same order, so create and edit share one
     * layout. A new resource starts restoring at a long rest only, with no max value and no icon.
     */
    public static UserInputDataList customResourceData(CustomCharacterResource customResource) {
        UserInputDataList inputDataList = new UserInputDataList();
        if (customResource == null) {
            inputDataList.add(new EditTextUserInputData("short_text", null, "Name"));
            inputDataList.add(new EditTextUserInputData("numeric_type", null, "Max (0 - no max value)"));
            inputDataList.add(new EditTextUserInputData("check_box", true, "Restores at Long Rest"));
            inputDataList.add(new EditTextUserInputData("check_box", false, "Restores at Short Rest"));
            inputDataList.add(new EditTextUserInputData("check_box", false, "Set to 0 when restored"));
            inputDataList.add(new ImagePickerUserInputData(null, "Choose icon"));
        } else {
            inputDataList.add(new EditTextUserInputData("short_text", customResource.getName(), "Name"));
            inputDataList.add(new EditTextUserInputData("numeric_type", customResource.getMax(), "Max (0 - no max value)"));
            inputDataList.add(new EditTextUserInputData("check_box", customResource.isResetAtLongRest(), "Restores at Long Rest"));
            inputDataList.add(new EditTextUserInputData("check_box", customResource.isResetAtShortRest(), "Restores at Short Rest"));
            inputDataList.add(new EditTextUserInputData("check_box", customResource.isRestoresToZero(), "Set to 0 when restored"));
            inputDataList.add(new ImagePickerUserInputData(customResource.getIconId(), "Choose icon"));
        }
        return inputDataList;
    }

    /**
     * Three fields: name, description and icon, each blank or unset for a null item.
     * itemTaken5eData and dtInventoryItemData insert their Type field at index 2 and rely on this
     * order.
     */
    public static UserInputDataList collectionItemData(CollectionListItem item) {
        UserInputDataList inputDataList = new UserInputDataList();
        inputDataList.add(new EditTextUserInputData("short_text", item == null ? null : item.getName(), "Name"));
        inputDataList.add(new EditTextUserInputData("long_text", item == null ? null : item.getDescription(), "Description"));
        inputDataList.add(new ImagePickerUserInputData(item != null ? item.getIconId() : null, "Choose icon"));
        return inputDataList;
    }

    /**
     * 4e feat form: name, source, prerequisites, a long description and a Tier spinner, all blank
     * for a new feat.
     */
    public static UserInputDataList featData(Feat feat) {
        UserInputDataList list = new UserInputDataList();
        boolean isModification = feat == null;

        EditTextUserInputData nameField = new EditTextUserInputData(
                "short_text",
                isModification ? null : feat.getName(),
                "Name",
                true,
                -1
        );
        list.add(nameField);

        list.add(new EditTextUserInputData("short_text", isModification ? null : feat.getSource(), "Source"));
        list.add(new EditTextUserInputData("short_text", isModification ? null : feat.getPrereqs(), "Prerequisites"));

        EditTextUserInputData contentField = new EditTextUserInputData(
                "long_text",
                isModification ? null : feat.getDescription(),
                "Description",
                true,
                -1
        );
        list.add(contentField);

        // Tier is added last, after the description, with choices from
        // FeatTierType.getDistinctTierTypes().
        list.add(new SpinnerUserInputData(
                isModification ? null : feat.getTier(),
                "Tier",
                FeatTierType.getDistinctTierTypes(),
                null
        ));
        return list;
    }

    /**
     * Class feature form with three fields: a focused name, a source and a long description.
     */
    public static UserInputDataList classFeatureData(ClassFeature classFeature) {
        UserInputDataList list = new UserInputDataList();
        boolean isModification = classFeature == null;

        EditTextUserInputData nameField = new EditTextUserInputData(
                "short_text",
                isModification ? null : classFeature.getName(),
                "Name",
                true,
                -1
        );
        list.add(nameField);

        list.add(new EditTextUserInputData("short_text", isModification ? null : classFeature.getSource(), "Source"));

        EditTextUserInputData contentField = new EditTextUserInputData(
                "long_text",
                isModification ? null : classFeature.getDescription(),
                "Description",
                true,
                -1
        );
        list.add(contentField);
        return list;
    }

    /**
     * Same shape as itemTaken5eData: the collection form with a Type autocomplete at index 2. Here
     * the built-in names come from ItemTypeDt, and the stored types come from DtInventoryItem
     * rows.
     */
    public static UserInputDataList dtInventoryItemData(DtInventoryItem dtInventoryItem) {
        UserInputDataList list = collectionItemData(dtInventoryItem);
        List<String> savedTypes = new ArrayList<>(
                Stream.of(ItemTypeDt.values()).map(ItemTypeDt::getName).toList()
        );
        // Types already stored in the database
        savedTypes.addAll(
                Stream.of(new Select(ItemTaken5eTable.typeColumn)
                                .distinct()
                                .from(DtInventoryItem.class)
                                .where(DtInventoryItemAdapter.TYPE.isNotNull())
                                .queryList())
                        .map(DtInventoryItem::getType).toList()
        );

        String defaultType = Optional.ofNullable(dtInventoryItem).map(DtInventoryItem::getType).orElse(null);
        // Removes repeated names and keeps the first occurrence, so built-in names keep their
        // position ahead of stored custom types.
        List<String> allTypes = Stream.of(savedTypes).distinct().toList();
        list.add(2, new AutoCompleteUserInputData(
                        defaultType,
                        "Type",
                        allTypes,
                        null,
                        false)
        );
        return list;
    }

    /**
     * Stat bonus form for this system: the stats the bonus applies to, a Reason field unless the
     * bonus comes from an item, and a radio group choosing between a fixed number and another
     * stat.
     */
    public static UserInputDataList dtStatBonusData(PcmDtStatBonus statBonus) {
        UserInputDataList itemList = new UserInputDataList();
        final boolean isModification = statBonus == null;

        // Several stats can be chosen; the selection is joined with ",\n" and comes with a message
        // asking for different stats.
        itemList.add(new SpinnerListUserInputData(
                isModification ? null : statBonus.getName(),
                "Bonus to:",
                DtStatsBonusesFragment.statAndSkillTypes,
                ",\n",
                "Please add bonus to different stats"
        ));

        // instanceof is false for null, so a new bonus always gets the Reason field.
        boolean isItem = statBonus instanceof ItemSource;
        if (!isItem) {
            itemList.add(new EditTextUserInputData("short_text",
                    isModification ? null : statBonus.getDescription(),
                    "Reason"));
        }

        // True for a new bonus or for one without a dependency. Its negation is what lets
        // bonusEntries call getDependency safely.
        boolean isDependencyNull = isModification || statBonus.getDependency() == null;

        List<RadioOption> entries = bonusEntries(statBonus, isModification, !isDependencyNull, Arrays.asList(DtBonusDependencyType.values()));

        // The selected index follows the order of bonusEntries: 0 is the numeric bonus and 1 is
        // the other-stat choice.
        itemList.add(new RadioGroupUserInputData(
                isDependencyNull ? 0 : 1,
                null,
                entries
        ));
        return itemList;
    }

    /**
     * 5e stat bonus form. It follows dtStatBonusData, except that item-sourced bonuses get a
     * Requires Attunement box in place of the Reason field.
     */
    public static UserInputDataList pcm5eStatBonusData(Pcm5eStatBonus statBonus) {
        UserInputDataList itemList = new UserInputDataList();
        final boolean isModification = statBonus == null;

        itemList.add(new SpinnerListUserInputData(
                isModification ? null : statBonus.getName(),
                "Bonus to:",
                FendeDex5eBonusesFragment.bonusOptions,
                ",\n",
                "Please add bonus to different stats"
        ));

        boolean isItem = statBonus instanceof ItemSource;
        if (isItem) {
            // This branch runs only for an ItemSource bonus, and it reads the attunement flag
            // through a cast to Pcm5eItemBonus.
            itemList.add(new UserInputData("check_box",
                    ((Pcm5eItemBonus) statBonus).isRequiresAttunement(),
                    "Requires Attunement"));
        } else {
            itemList.add(new EditTextUserInputData("short_text",
                    isModification ? null : statBonus.getDescription(),
                    "Reason"));
        }

        boolean isDependencyNull = isModification || statBonus.getDependency() == null;

        List<RadioOption> entries = bonusEntries(statBonus, isModification, !isDependencyNull,
                Arrays.asList(com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.BonusDependencyType.values()));

        // Index 0 selects the numeric bonus and index 1 the dependency, matching the order built
        // in bonusEntries.
        itemList.add(new RadioGroupUserInputData(
                isDependencyNull ? 0 : 1,
                null,
                entries
        ));
        return itemList;
    }

    /**
     * 4e stat bonus form: the same layout as dtStatBonusData plus a trailing per-tier check box,
     * with dependency choices from BonusDependencyType.
     */
    public static UserInputDataList pcm4eStatBonusData(Pcm4eStatBonus bonus) {
        UserInputDataList itemList = new UserInputDataList();
        final boolean isModification = bonus == null;

        itemList.add(new SpinnerListUserInputData(
                isModification ? null : bonus.getName(),
                "Bonus to:",
                FendeDex4eStatBonusesFragment.options,
                ",\n",
                "Please add bonus to different stats"
        ));

        boolean isItem = bonus instanceof ItemSource;
        if (!isItem) {
            itemList.add(new EditTextUserInputData("short_text",
                    isModification ? null : bonus.getDescription(),
                    "Reason"));
        }

        boolean isDependencyNull = isModification || bonus.getDependency() == null;

        List<RadioOption> entries = bonusEntries(bonus, isModification, !isDependencyNull, Arrays.asList(BonusDependencyType.values()));

        itemList.add(new RadioGroupUserInputData(
                isDependencyNull ? 0 : 1,
                null,
                entries
        ));

        // Added after the radio group, so it is the last field. It starts as null, rather than
        // false, for a new bonus.
        itemList.add(new EditTextUserInputData("check_box",
                isModification ? null : bonus.isPerTier(),
                "per Tier"));
        return itemList;
    }
}
