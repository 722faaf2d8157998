/*
 * Models a weapon rules element whose stats are all text and offers three uses of it. A query
 * picks weapons that satisfy a magic item's weapon requirement, a description is built from the
 * stats when none is stored, and a loader assigns fields from an ordered token list. The query
 * checks the requirement text against every known WeaponGroup name by substring and ORs the
 * matches into one LIKE clause.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.LinkedList;
import java.util.List;

import org.parceler.Parcel;

import app.dialog.forms.TokenReader;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class Weapon extends ItemRulesElement<Weapon>  {

    private static final String WHITESPACE = " ";
    private String gold;
    private String damage;
    private String weaponGroup;
    private String proficiencyBonus;
    private String weight;
    private String range;
    private String handsRequired;
    private String itemSlot;
    private String properties;
    private String weaponCategory;

    /**
     * With a non-null itemType, requirement text containing "Any" is lowercased and compared to
     * "any melee" or "any ranged" to filter on category; any other "Any" text adds no condition.
     * Otherwise the text is split on ", " to count how many group names it lists, and the group
     * scan stops early once that count is reached. Results are always source-filtered and sorted
     * by name ascending.
     */
    public static List<Weapon> getWeaponItemTypes(MagicItem itemType, int sources) {
        Where selectQuery = new Select().from(Weapon.class).where();

        if (itemType != null) {
            String equivalents = itemType.getWeapon();
            if (equivalents.contains("Any")) {
                switch (equivalents.toLowerCase()) {
                    case "any melee":
                        selectQuery.or(WeaponTable.weaponCategoryProperty.like("%Melee%"));
                        break;
                    case "any ranged":
                        selectQuery.or(WeaponTable.weaponCategoryProperty.like("%Ranged%"));
                        break;
                }
            } else {
                List<String> groups = new LinkedList<>();

                int toFind = equivalents.split(", ").length;

                if (toFind != 0) {
                    List<WeaponGroup> weaponGroups = WeaponGroup.getAll();
                    // For "Staff": the group Staff has no space, so lowercase gives null; the text
                    // contains Staff, so Staff and staff are added, the count of one reaches zero
                    // and the loop ends. For "Heavy blade": the group Heavy Blade matches neither
                    // as written nor fully lowercased, but its variant Heavy blade does, so only
                    // Heavy Blade is added and the count is not reduced.
                    for (WeaponGroup weaponGroup : weaponGroups) {
                        String groupName = weaponGroup.getName();
                        String lowercased = lowercase(groupName);

                        if (equivalents.contains(groupName) || equivalents.contains(groupName.toLowerCase())) {
                            groups.add(groupName);
                            groups.add(groupName.toLowerCase());
                            if (lowercased != null) {
                                groups.add(lowercased);
                            }
                            if (--toFind == 0) break;
                        } else if (lowercased != null && equivalents.contains(lowercased)) {
                            groups.add(groupName);
                        }
                    }
                }

                // Each collected name becomes one LIKE term, and all are joined by OR. When no
                // group matched, the clause stays empty and is not added, leaving the query
                // unfiltered by group.
                final OperatorGroup groupConditions = OperatorGroup.clause();
                for (String group : groups) {
                    groupConditions.or(WeaponTable.weaponGroupProperty.like(SqlOrders.toLikePattern(group)));
                }
                if (groupConditions.size() > 0) {
                    selectQuery.and(groupConditions);
                }
            }
        }

        BaseRulesElement.filterBySources(selectQuery, sources);

        List<Weapon> items = selectQuery.orderBy(WeaponTable.nameProperty, true)
                .queryList();

        return items;
    }

    // Lowercases the first letter after the first space, e.g. "Heavy Blade" -> "Heavy blade"
    private static String lowercase(String s) {
        int spaceIndex = s.indexOf(WHITESPACE);
        if (spaceIndex != -1 && s.length() > spaceIndex + 1) {
            char faulty = s.charAt(spaceIndex + 1);
            return s.replace(WHITESPACE + faulty, (WHITESPACE + faulty).toLowerCase());
        }
        // null means the name has no space, or ends in one, so there is no variant to try.
        return null;
    }

    /**
     * A stored description wins. Otherwise weaponCategory must hold at least two space-separated
     * words and itemSlot must be non-null, or this throws. For example, "Military Melee" with
     * itemSlot "Two-Hands" starts "Military two-handed melee weapon", and any other slot value
     * gives one-handed. Stat lines follow through the inherited appendProperty: the bonus is
     * passed through formatModifierString, and the weight formatter appends " lb.", so "3" becomes
     * "3 lb.".
     */
    @Override
    protected String generateDescription() {
        if(getDescription() != null) {
            return getDescription();
        }

        StringBuilder b = new StringBuilder();

        String[] category = weaponCategory.split(" ");
        b.append(category[0]);
        b.append(" ");
        b.append(itemSlot.equals("Two-Hands") ? "two-handed" : "one-handed");
        b.append(" ");
        b.append(category[1].toLowerCase());
        b.append(" weapon");
        b.append("\n");

        appendProperty(b, "Cost", Weapon::getGold);
        appendProperty(b, "Damage", Weapon::getDamage);
        appendProperty(b, "Proficient", Weapon::getProficiencyBonus, TextFormatUtils::formatModifierString);
        appendProperty(b, "Range", Weapon::getRange);
        appendProperty(b, "Weight", Weapon::getWeight, a -> a + " lb.");
        appendProperty(b, "Properties", Weapon::getProperties);
        appendProperty(b, "Group", Weapon::getWeaponGroup);

        return b.toString();
    }

    public String getDamage() {
        return damage;
    }

    public String getGold() {
        return gold;
    }

    public String getHandsRequired() {
        return handsRequired;
    }

    public String getItemSlot() {
        return itemSlot;
    }

    public String getProficiencyBonus() {
        return proficiencyBonus;
    }

    public int getProficiencyBonusNumber() {
        return getNumberFromText(proficiencyBonus);
    }

    public String getProperties() {
        return properties;
    }

    public String getRange() {
        return range;
    }

    public String getWeaponCategory() {
        return weaponCategory;
    }

    public String getWeaponGroup() {
        return weaponGroup;
    }

    public String getWeight() {
        return weight;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setHandsRequired(String handsRequired) {
        this.handsRequired = handsRequired;
    }

    public void setItemSlot(String itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setProficiencyBonus(String proficiencyBonus) {
        this.proficiencyBonus = proficiencyBonus;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setWeaponCategory(String weaponCategory) {
        this.weaponCategory = weaponCategory;
    }

    public void setWeaponGroup(String weaponGroup) {
        this.weaponGroup = weaponGroup;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Tokens are consumed strictly in this order: name, proficiency bonus, damage, range, group,
     * category, slot, properties, gold, weight and source, so the data list must follow that
     * sequence. handsRequired is not read and keeps its current value.
     */
    @Override
    public void switchData(List<String> data) {
        TokenReader reader = new TokenReader(data);
        setName(reader.next());
        setProficiencyBonus(reader.next());
        setDamage(reader.next());
        setRange(reader.next());
        setWeaponGroup(reader.next());
        setWeaponCategory(reader.next());
        setItemSlot(reader.next());
        setProperties(reader.next());
        setGold(reader.nextStringOrNullIfZero());
        setWeight(reader.nextStringOrNullIfZero());
        setSource(reader.next());
    }
}
