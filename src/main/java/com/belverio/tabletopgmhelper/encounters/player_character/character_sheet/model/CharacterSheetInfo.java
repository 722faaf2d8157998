/*
 * Holds one player character's sheet as plain fields: ability scores, per-ability and per-skill
 * proficiency flags, damage and condition modifiers, descriptive text and roleplay text. The class
 * offers getters and setters plus one method that renders the damage modifiers as bulleted text.
 * The fields have package access, so the parcel wrapper in the same package reads and assigns them
 * directly and bypasses the accessors. @Parcel marks the class for Parceler, BaseModel ties it to
 * DBFlow's model layer, and Serializable allows Java serialization. The damage type strings hold
 * semicolon-separated lists, which getDamageModifiersText splits and joins again.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * Parceler builds instances with the no-argument constructor this class gets by default; declaring
 * another constructor without also keeping a no-argument one would break read in the parcel
 * wrapper.
 */
@Parcel
public class CharacterSheetInfo extends BaseModel implements Serializable {
    /**
     * Still exposed and still carried through the parcel despite the deprecation, so existing
     * callers keep working; the annotation only flags call sites.
     */
    @Deprecated
    public int getAC() {
        return AC;
    }

    public String getAge() {
        return age;
    }

    public String getAlignment() {
        return alignment;
    }

    public String getBackground() {
        return background;
    }

    public String getBonds() {
        return bonds;
    }

    public int getCharisma() {
        return charisma;
    }

    public String getConditionAdvantage() {
        return conditionAdvantage;
    }

    public String getConditionImmunity() {
        return conditionImmunity;
    }

    public int getConstitution() {
        return constitution;
    }

    /**
     * Builds up to three bullet lines, one for each non-blank damage list, always in the order
     * resistance, vulnerability, immunity. Each list is split on semicolons and rejoined with
     * comma-space. For example, resist "fire;cold", a blank vulnerability and immunity "poison"
     * give "• Resistance to: fire, cold.\n• Immunity to: poison." When all three are blank the
     * result is the empty string.
     */
    public String getDamageModifiersText() {
        StringBuilder damageModifiersTextBuilder = new StringBuilder();

        if (!TextFormatUtils.isBlank(damageTypeResist)) {
            // Items are not trimmed, so "fire; cold" renders as "fire,  cold" with two spaces;
            // String.split drops trailing empty items, so "fire;" renders as just "fire".
            String damageTypeList = Stream.of(damageTypeResist.split(";")).collect(Collectors.joining(", "));
            damageModifiersTextBuilder.append("• ").append("Resistance to: ").append(damageTypeList).append(".\n");
        }

        if (!TextFormatUtils.isBlank(damageTypeVulnerability)) {
            String damageTypeList = Stream.of(damageTypeVulnerability.split(";")).collect(Collectors.joining(", "));
            damageModifiersTextBuilder.append("• ").append("Vulnerability to: ").append(damageTypeList).append(".\n");
        }

        if (!TextFormatUtils.isBlank(damageTypeImmunity)) {
            String damageTypeList = Stream.of(damageTypeImmunity.split(";")).collect(Collectors.joining(", "));
            damageModifiersTextBuilder.append("• ").append("Immunity to: ").append(damageTypeList).append(".\n");
        }

        // trim removes the newline after the last bullet, so callers get no trailing blank line.
        return damageModifiersTextBuilder.toString().trim();
    }

    public String getDamageTypeImmunity() {
        return damageTypeImmunity;
    }

    public String getDamageTypeResist() {
        return damageTypeResist;
    }

    public String getDamageTypeVulnerability() {
        return damageTypeVulnerability;
    }

    public int getDexterity() {
        return dexterity;
    }

    public int getExp() {
        return exp;
    }

    public String getEyes() {
        return eyes;
    }

    public String getFlaws() {
        return flaws;
    }

    public String getHair() {
        return hair;
    }

    public String getHeight() {
        return height;
    }

    public String getIdeals() {
        return ideals;
    }

    public int getInitiative() {
        return initiative;
    }

    public int getIntelligence() {
        return intelligence;
    }

    public String getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }

    public String getPersonalityTraits() {
        return personalityTraits;
    }

    public int getPk() {
        return pk;
    }

    public String getRace() {
        return race;
    }

    public String getSkin() {
        return skin;
    }

    public int getSpeed() {
        return speed;
    }

    public int getStrength() {
        return strength;
    }

    public String getToolProficiencies() {
        return toolProficiencies;
    }

    public String getWeight() {
        return weight;
    }

    public int getWisdom() {
        return wisdom;
    }

    /**
     * The is-prefixed getters only expose the flags; a sheet built with the no-argument
     * constructor has every one of them false until it is set.
     */
    public boolean isAcrobaticsProficient() {
        return acrobaticsProficient;
    }

    public boolean isAnimalHandlingProficient() {
        return animalHandlingProficient;
    }

    public boolean isArcanaProficient() {
        return arcanaProficient;
    }

    public boolean isAthleticsProficient() {
        return athleticsProficient;
    }

    public boolean isChaProficient() {
        return chaProficient;
    }

    public boolean isConProficient() {
        return conProficient;
    }

    public boolean isDeceptionProficient() {
        return deceptionProficient;
    }

    public boolean isDexProficient() {
        return dexProficient;
    }

    public boolean isHistoryProficient() {
        return historyProficient;
    }

    public boolean isInsightProficient() {
        return insightProficient;
    }

    public boolean isIntProficient() {
        return intProficient;
    }

    public boolean isIntimidationProficient() {
        return intimidationProficient;
    }

    public boolean isInvestigationProficient() {
        return investigationProficient;
    }

    public boolean isMedicineProficient() {
        return medicineProficient;
    }

    public boolean isNatureProficient() {
        return natureProficient;
    }

    public boolean isPerceptionProficient() {
        return perceptionProficient;
    }

    public boolean isPerformanceProficient() {
        return performanceProficient;
    }

    public boolean isPersuasionProficient() {
        return persuasionProficient;
    }

    public boolean isReligionProficient() {
        return religionProficient;
    }

    public boolean isSleightOfHandProficient() {
        return sleightOfHandProficient;
    }

    public boolean isStealthProficient() {
        return stealthProficient;
    }

    public boolean isStrProficient() {
        return strProficient;
    }

    public boolean isSurvivalProficient() {
        return survivalProficient;
    }

    public boolean isWisProficient() {
        return wisProficient;
    }

    /**
     * Deprecated like the getter; a value set here still travels through the parcel wrapper with
     * the other ints.
     */
    @Deprecated
    public void setAC(int AC) {
        this.AC = AC;
    }

    public void setAcrobaticsProficient(boolean acrobaticsProficient) {
        this.acrobaticsProficient = acrobaticsProficient;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setAnimalHandlingProficient(boolean animalHandlingProficient) {
        this.animalHandlingProficient = animalHandlingProficient;
    }

    public void setArcanaProficient(boolean arcanaProficient) {
        this.arcanaProficient = arcanaProficient;
    }

    public void setAthleticsProficient(boolean athleticsProficient) {
        this.athleticsProficient = athleticsProficient;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBonds(String bonds) {
        this.bonds = bonds;
    }

    public void setChaProficient(boolean chaProficient) {
        this.chaProficient = chaProficient;
    }

    public void setCharisma(int charisma) {
        this.charisma = charisma;
    }

    public void setConProficient(boolean conProficient) {
        this.conProficient = conProficient;
    }

    public void setConditionAdvantage(String conditionAdvantage) {
        this.conditionAdvantage = conditionAdvantage;
    }

    public void setConditionImmunity(String conditionImmunity) {
        this.conditionImmunity = conditionImmunity;
    }

    public void setConstitution(int constitution) {
        this.constitution = constitution;
    }

    public void setDamageTypeImmunity(String damageTypeImmunity) {
        this.damageTypeImmunity = damageTypeImmunity;
    }

    /**
     * Expects the semicolon-separated form that getDamageModifiersText splits; a comma-separated
     * value such as "fire,cold" renders as one single item.
     */
    public void setDamageTypeResist(String damageTypeResist) {
        this.damageTypeResist = damageTypeResist;
    }

    public void setDamageTypeVulnerability(String damageTypeVulnerability) {
        this.damageTypeVulnerability = damageTypeVulnerability;
    }

    public void setDeceptionProficient(boolean deceptionProficient) {
        this.deceptionProficient = deceptionProficient;
    }

    public void setDexProficient(boolean dexProficient) {
        this.dexProficient = dexProficient;
    }

    public void setDexterity(int dexterity) {
        this.dexterity = dexterity;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setEyes(String eyes) {
        this.eyes = eyes;
    }

    public void setFlaws(String flaws) {
        this.flaws = flaws;
    }

    public void setHair(String hair) {
        this.hair = hair;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHistoryProficient(boolean historyProficient) {
        this.historyProficient = historyProficient;
    }

    public void setIdeals(String ideals) {
        this.ideals = ideals;
    }

    public void setInitiative(int initiative) {
        this.initiative = initiative;
    }

    public void setInsightProficient(boolean insightProficient) {
        this.insightProficient = insightProficient;
    }

    public void setIntProficient(boolean intProficient) {
        this.intProficient = intProficient;
    }

    public void setIntelligence(int intelligence) {
        this.intelligence = intelligence;
    }

    public void setIntimidationProficient(boolean intimidationProficient) {
        this.intimidationProficient = intimidationProficient;
    }

    public void setInvestigationProficient(boolean investigationProficient) {
        this.investigationProficient = investigationProficient;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public void setMedicineProficient(boolean medicineProficient) {
        this.medicineProficient = medicineProficient;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNatureProficient(boolean natureProficient) {
        this.natureProficient = natureProficient;
    }

    public void setPerceptionProficient(boolean perceptionProficient) {
        this.perceptionProficient = perceptionProficient;
    }

    public void setPerformanceProficient(boolean performanceProficient) {
        this.performanceProficient = performanceProficient;
    }

    public void setPersonalityTraits(String personalityTraits) {
        this.personalityTraits = personalityTraits;
    }

    public void setPersuasionProficient(boolean persuasionProficient) {
        this.persuasionProficient = persuasionProficient;
    }

    /**
     * Stored as given, with no check on uniqueness or range.
     */
    public void setPk(int pk) {
        this.pk = pk;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public void setReligionProficient(boolean religionProficient) {
        this.religionProficient = religionProficient;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setSleightOfHandProficient(boolean sleightOfHandProficient) {
        this.sleightOfHandProficient = sleightOfHandProficient;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStealthProficient(boolean stealthProficient) {
        this.stealthProficient = stealthProficient;
    }

    public void setStrProficient(boolean strProficient) {
        this.strProficient = strProficient;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setSurvivalProficient(boolean survivalProficient) {
        this.survivalProficient = survivalProficient;
    }

    public void setToolProficiencies(String toolProficiencies) {
        this.toolProficiencies = toolProficiencies;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWisProficient(boolean wisProficient) {
        this.wisProficient = wisProficient;
    }

    public void setWisdom(int wisdom) {
        this.wisdom = wisdom;
    }

    /**
     * Package access lets the parcel wrapper in this package read and assign these fields without
     * the accessors. Unset ints default to 0 and unset strings to null, and a null string comes
     * back as null after a parcel round trip.
     */
    int pk;

    @Deprecated
    int AC;
    int initiative;
    int speed;

    String name;
    String race;
    String background;
    String alignment;
    int exp;

    // Stats

    int strength;
    /**
     * The setters store any int, negatives included, with no range check, and the parcel wrapper
     * carries the value unchanged.
     */
    int dexterity;
    int constitution;
    int intelligence;
    int wisdom;
    int charisma;

    // Proficiency
    boolean strProficient;
    /**
     * Each ability has its own flag, set separately from the score; nothing here links a flag to
     * its score.
     */
    boolean dexProficient;
    boolean conProficient;
    boolean intProficient;
    boolean wisProficient;
    boolean chaProficient;

    // Skill proficiencies
    boolean acrobaticsProficient;
    /**
     * Each skill flag defaults to false and is sent through the parcel as 1 or 0.
     */
    boolean animalHandlingProficient;
    boolean arcanaProficient;
    boolean athleticsProficient;
    boolean deceptionProficient;
    boolean historyProficient;
    boolean insightProficient;
    boolean intimidationProficient;
    boolean investigationProficient;
    boolean medicineProficient;
    boolean natureProficient;
    boolean perceptionProficient;
    boolean performanceProficient;
    boolean persuasionProficient;
    boolean religionProficient;
    boolean sleightOfHandProficient;
    boolean stealthProficient;
    boolean survivalProficient;

    // Damage type modifiers
    String damageTypeImmunity;
    /**
     * These three hold the semicolon-separated lists read by getDamageModifiersText; a blank value
     * means no line for that category.
     */
    String damageTypeResist;
    String damageTypeVulnerability;

    // Condition modifiers
    String conditionImmunity;
    /**
     * Unlike the damage lists, no method here formats the condition strings; they are stored and
     * parceled as plain text.
     */
    String conditionAdvantage;

    /**
     * Kept as free text, including age, height and weight, so nothing in this class parses them as
     * numbers.
     */
    String age;
    String height;
    String weight;
    String eyes;
    String skin;
    String hair;

    /**
     * Each is a single string; this class does not interpret any list structure inside them.
     */
    String languages;
    String toolProficiencies;

    /**
     * Free-text fields with no formatting applied by this class; each stays null until set.
     */
    String personalityTraits;
    String ideals;
    String bonds;
    String flaws;

}
