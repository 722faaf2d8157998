/*
 * Holds the rules data for one armor or shield item as text fields and looks up armor rows through
 * DBFlow queries on its table. getArmorItemTypes chooses which armor rows a magic item can be
 * applied to. switchData fills the fields from a token list, and generateDescription formats them
 * as labelled lines for display. switchData builds the special text from a level and a bonus name,
 * and getSpecialBonus with getSpecialBonusName split that text back into the same two parts. The
 * @Parcel annotation lets Armor$$Parcelable write it to an Android Parcel.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ArmorItemType;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

import app.dialog.forms.TokenReader;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class Armor extends ItemRulesElement<Armor> {
    /**
     * Both patterns are used with matches(), so they must fit the whole special text. For example,
     * "Resist 5 all" gives group 1 "5", and "+2 Fortitude" gives group 1 "2" and group 2
     * "Fortitude".
     */
    private static final Pattern RESIST_PATTERN = Pattern.compile("Resist (\\d) all");
    private static final Pattern DEFENSE_PATTERN = Pattern.compile("\\+(\\d) (\\w*)");

    private String gold;
    private String special;
    private String armorCategory;
    private String armorCheck;
    private String minimumEnhancementBonus;
    private String weight;
    private String armorType;
    private String speed;
    private String itemSlot;
    private String armorBonus;

    /**
     * With a null item no restriction is added, so the result is every armor row that passes the
     * source filter, sorted by name.
     */
    public static List<Armor> getArmorItemTypes(MagicItem item, int sources) {
        final Where query = new com.raizlabs.android.dbflow.sql.language.Select().from(Armor.class).where();

        if (item != null) {
            final String canBeUsedWith = item.getArmor();
            if (!item.countsAsShield()) {
                // "Any" leaves the category unrestricted; any other value is read as a list of
                // allowed categories separated by a comma and a space.
                if (!canBeUsedWith.equals("Any")) {
                    final String[] parts = canBeUsedWith.split(", ");
                    final OperatorGroup categories = OperatorGroup.clause();
                    for (String part : parts) {
                        if (part.length() > 0) {
                            // armor categories are stored capitalized
                            final char firstChar = part.charAt(0);
                            if (Character.isLowerCase(firstChar)) {
                                part = Character.toUpperCase(firstChar) + part.substring(1);
                            }

                            // Categories are ORed, so "chain, scale" becomes armorCategory =
                            // 'Chain' OR armorCategory = 'Scale'.
                            categories.or(ArmorTable.armorCategoryProperty.eq(part));
                        }
                    }
                    // If every part was empty, the group stays empty and is not added, which
                    // leaves the category open.
                    if (categories.size() > 0) {
                        query.and(categories);
                    }
                }
            } else {
                // For shields the type filter is added first. The light and heavy cases below
                // return their own single-name query, so this filter, the source filter and the
                // ordering do not apply to them.
                query.and(ArmorTable.armorTypeProperty.eq("Shield"));
                if (canBeUsedWith != null) {
                    if (canBeUsedWith.equalsIgnoreCase("light shield") || canBeUsedWith.equalsIgnoreCase("light shields")) {
                        return new com.raizlabs.android.dbflow.sql.language.Select().from(Armor.class).where(ArmorTable.nameProperty.eq("Light Shield")).queryList();
                    } else if (canBeUsedWith.equalsIgnoreCase("heavy shield") || canBeUsedWith.equalsIgnoreCase("heavy shields")) {
                        return new com.raizlabs.android.dbflow.sql.language.Select().from(Armor.class).where(ArmorTable.nameProperty.eq("Heavy Shield")).queryList();
                    }
                }
            }
        }

        // The source filter applies on every path that reaches this line, including a null item.
        BaseRulesElement.filterBySources(query, sources);

        // true makes the name order ascending.
        return query.orderBy(ArmorTable.nameProperty, true).queryList();
    }

    /**
     * Each call passes a label, a getter and, for some, a formatting function, and the calls run
     * in the order the lines should appear. The weight lambda turns "15" into "15 lb.".
     */
    @Override
    protected String generateDescription() {
        final StringBuilder descriptionBuilder = new StringBuilder();
        appendProperty(descriptionBuilder, "AC Bonus", Armor::getArmorBonus,
                TextFormatUtils::formatModifierString);
        appendProperty(descriptionBuilder, "Minimum Enhancement Value", Armor::getMinimumEnhancementBonus,
                TextFormatUtils::formatModifierString);
        appendProperty(descriptionBuilder, "Check", Armor::getArmorCheck);
        appendProperty(descriptionBuilder, "Speed", Armor::getSpeed);
        appendProperty(descriptionBuilder, "Weight", Armor::getWeight, s -> s + " lb.");
        appendProperty(descriptionBuilder, "Cost", Armor::getGold);
        appendProperty(descriptionBuilder, "Special", Armor::getSpecial);
        appendProperty(descriptionBuilder, "Type", Armor::getArmorCategory);

        return descriptionBuilder.toString();
    }

    public String getArmorBonus() {
        return armorBonus;
    }

    public int getArmorBonusNumber() {
        return getNumberFromText(armorBonus);
    }

    public String getArmorCategory() {
        return armorCategory;
    }

    public String getArmorCheck() {
        return armorCheck;
    }

    public int getArmorCheckPenaltyNumber() {
        return getNumberFromText(armorCheck);
    }

    public String getArmorType() {
        return armorType;
    }

    public String getGold() {
        return gold;
    }

    public String getItemSlot() {
        return itemSlot;
    }

    public String getMinimumEnhancementBonus() {
        return minimumEnhancementBonus;
    }

    public String getSpecial() {
        return special;
    }

    /**
     * The resist pattern is tried first, then the defense pattern. Text that fits neither, such as
     * extra words around the bonus, yields null, while "+1 Will" returns "1".
     */
    public String getSpecialBonus() {
        if (special == null) {
            return null;
        }

        final Matcher matcher = RESIST_PATTERN.matcher(special);
        if (matcher.matches()) {
            return matcher.group(1);
        }

        final Matcher matcher1 = DEFENSE_PATTERN.matcher(special);
        if (matcher1.matches()) {
            return matcher1.group(1);
        }

        return null;
    }

    /**
     * Returns the fixed name "Resist All" for resist text, which is the same token switchData
     * turns into resist text, so reading the value back and rebuilding it agree. For defense text
     * it returns the word after the number.
     */
    public String getSpecialBonusName() {
        if (special == null) {
            return null;
        }

        final Matcher matcher = RESIST_PATTERN.matcher(special);
        if (matcher.matches()) {
            return "Resist All";
        }

        final Matcher matcher1 = DEFENSE_PATTERN.matcher(special);
        if (matcher1.matches()) {
            return matcher1.group(2);
        }

        return null;
    }

    public String getSpeed() {
        return speed;
    }

    public String getWeight() {
        return weight;
    }

    public void setArmorBonus(String armorBonus) {
        this.armorBonus = armorBonus;
    }

    public void setArmorCategory(String armorCategory) {
        this.armorCategory = armorCategory;
    }

    public void setArmorCheck(String armorCheck) {
        this.armorCheck = armorCheck;
    }

    public void setArmorType(String armorType) {
        this.armorType = armorType;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setItemSlot(String itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setMinimumEnhancementBonus(String minimumEnhancementBonus) {
        this.minimumEnhancementBonus = minimumEnhancementBonus;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Tokens are consumed strictly in sequence: name, armor bonus, an optional special group,
     * category, minimum enhancement, speed, check, cost, weight and source. A token skipped or
     * read twice therefore shifts the value every later setter receives.
     */
    @Override
    public void switchData(List<String> allData) {
        TokenReader reader = new TokenReader(allData);
        setName(reader.next());
        setArmorBonus(reader.nextStringOrNullIfZero());
        // the special bonus is stored as "Resist N all" or "+N <defense>"
        String special = null;
        if (reader.hasNext()) {
            reader.skip();
            final int level = reader.nextInt();
            // A level of 0 means no special bonus, and the bonus-name token is skipped so the
            // category is read next. With level 2 and "Reflex" the special text becomes "+2
            // Reflex"; with level 3 and "Resist All" it becomes "Resist 3 all".
            if (level != 0) {
                final String specialRaw = reader.next();
                special = specialRaw.equals("Resist All") ?
                        String.format("Resist %s all", level) :
                        String.format("+%s %s", level, specialRaw);
            } else {
                reader.skip();
            }
        } else {
            reader.skip();
        }
        setSpecial(special);

        final String armorCategory = reader.next();
        setArmorCategory(armorCategory);
        // The category decides both type and slot: shields go in the off-hand, and everything else
        // goes on the body as heavy or light armor, as the item type reports.
        final ArmorItemType type = ArmorItemType.forName(armorCategory);

        if (type == ArmorItemType.SHIELD) {
            setArmorType("Shield");
            setItemSlot("Off-hand");
        } else {
            setArmorType(type.isHeavy() ? "Heavy" : "Light");
            setItemSlot("Body");
        }
        setMinimumEnhancementBonus(reader.nextStringOrNullIfZero());
        setSpeed(reader.nextNegatedString());
        setArmorCheck(reader.nextNegatedString());
        setGold(reader.nextStringOrNullIfZero());
        setWeight(reader.nextStringOrNullIfZero());
        // The source is the last token read.
        setSource(reader.next());
    }
}
