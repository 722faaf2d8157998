/*
 * Holds one 4e player character sheet. It stores text values such as name, race and alignment, int
 * values such as AC, speed, initiative and six ability scores, and a true/false flag for each of
 * seventeen skills. It extends DBFlow's BaseModel so an instance can be stored with save. It
 * carries Parceler's @Parcel, and its companion CharacterSheet4eInfo$$Parcelable copies every
 * instance field through an Android Parcel. All state is plain fields behind getters and setters,
 * with no checks and no derived values.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

/**
 * The parcel wrapper reads and writes the private fields below by name through InjectionUtil, so
 * renaming or retyping any of them breaks it at runtime, not at compile time. A new field needs
 * matching lines in both the wrapper's write and read.
 */
@Parcel
public class CharacterSheet4eInfo extends BaseModel {
    /**
     * A constant String available to other code; nothing in this class applies it, so a new
     * instance leaves every String field null rather than this value.
     */
    public static final String NONE = "None";

    /**
     * Only setPk changes it in this class, and the parcel wrapper copies it like any other int.
     */
    private int pk;

    private String name;
    private String race;
    private String background;

    private String alignment;
    private String epicDestiny;
    private String paragonPath;

    private int AC;
    /**
     * acAbilityScore, hpAbilityScore and initiativeAbilityScore are Strings, unlike the int
     * ability fields, so they can be null and are parceled with writeString.
     */
    private String acAbilityScore;
    private String hpAbilityScore;

    private int speed;
    private int initiative;
    private String initiativeAbilityScore;

    /**
     * The six ability values are raw ints with no range check; each is 0 on a new instance.
     */
    private int strength;
    private int constitution;
    private int dexterity;
    private int intelligence;
    private int wisdom;
    private int charisma;

    /**
     * One flag per skill, false on a new instance; the parcel stores each as 1 or 0 and reads back
     * only 1 as true.
     */
    private boolean acrobatics;
    private boolean athletics;
    private boolean arcana;
    private boolean bluff;
    private boolean diplomacy;
    private boolean dungeoneering;
    private boolean endurance;
    private boolean heal;
    private boolean history;
    private boolean insight;
    private boolean intimidate;
    private boolean nature;
    private boolean perception;
    private boolean religion;
    private boolean stealth;
    private boolean streetwise;
    private boolean thievery;

    /**
     * A flag kept apart from the skill flags but parceled the same way, as 1 or 0.
     */
    private boolean meaningfulSkillChecks;

    /**
     * Package-private, unlike every other field, so the parcel wrapper in this package reads and
     * assigns it directly instead of by name; making it private would stop that wrapper compiling.
     */
    int exp;

    public String getName() {
        return this.name;
    }

    public String getRace() {
        return this.race;
    }

    public String getBackground() {
        return this.background;
    }

    public String getAlignment() {
        return alignment;
    }

    public String getEpicDestiny() {
        return epicDestiny;
    }

    public String getParagonPath() {
        return paragonPath;
    }

    public int getAC() {
        return AC;
    }

    public String getAcAbilityScore() {
        return acAbilityScore;
    }

    public String getHpAbilityScore() {
        return hpAbilityScore;
    }

    public int getSpeed() {
        return speed;
    }

    public int getInitiative() {
        return initiative;
    }

    public String getInitiativeAbilityScore() {
        return initiativeAbilityScore;
    }

    public int getStrength() {
        return strength;
    }

    public int getConstitution() {
        return constitution;
    }

    public int getDexterity() {
        return dexterity;
    }

    public int getIntelligence() {
        return intelligence;
    }

    public int getWisdom() {
        return wisdom;
    }

    public int getCharisma() {
        return charisma;
    }

    public boolean isAcrobatics() {
        return acrobatics;
    }

    public boolean isAthletics() {
        return athletics;
    }

    public boolean isArcana() {
        return arcana;
    }

    public boolean isBluff() {
        return bluff;
    }

    public boolean isDiplomacy() {
        return diplomacy;
    }

    public boolean isDungeoneering() {
        return dungeoneering;
    }

    public boolean isEndurance() {
        return endurance;
    }

    public boolean isHeal() {
        return heal;
    }

    public boolean isHistory() {
        return history;
    }

    public boolean isInsight() {
        return insight;
    }

    public boolean isIntimidate() {
        return intimidate;
    }

    public boolean isNature() {
        return nature;
    }

    public boolean isPerception() {
        return perception;
    }

    public boolean isReligion() {
        return religion;
    }

    public boolean isStealth() {
        return stealth;
    }

    public boolean isStreetwise() {
        return streetwise;
    }

    public boolean isThievery() {
        return thievery;
    }

    public boolean isMeaningfulSkillChecks() {
        return meaningfulSkillChecks;
    }

    public int getExp() {
        return exp;
    }

    public int getPk() {
        return pk;
    }

    /**
     * Delegates unchanged to BaseModel.save and passes its boolean result back; no field is
     * checked first.
     */
    public boolean save() {
        return super.save();
    }

    /**
     * Each setter stores its value exactly as given, checking no range, null or other field, so
     * callers must keep the values consistent themselves.
     */
    public void setAC(final int AC) {
        this.AC = AC;
    }

    public void setAcAbilityScore(final String acAbilityScore) {
        this.acAbilityScore = acAbilityScore;
    }

    public void setAcrobatics(final boolean acrobatics) {
        this.acrobatics = acrobatics;
    }

    public void setAlignment(final String alignment) {
        this.alignment = alignment;
    }

    public void setArcana(final boolean arcana) {
        this.arcana = arcana;
    }

    public void setAthletics(final boolean athletics) {
        this.athletics = athletics;
    }

    public void setBackground(final String background) {
        this.background = background;
    }

    public void setBluff(final boolean bluff) {
        this.bluff = bluff;
    }

    public void setCharisma(final int charisma) {
        this.charisma = charisma;
    }

    public void setConstitution(final int constitution) {
        this.constitution = constitution;
    }

    public void setDexterity(final int dexterity) {
        this.dexterity = dexterity;
    }

    public void setDiplomacy(final boolean diplomacy) {
        this.diplomacy = diplomacy;
    }

    public void setDungeoneering(final boolean dungeoneering) {
        this.dungeoneering = dungeoneering;
    }

    public void setEndurance(final boolean endurance) {
        this.endurance = endurance;
    }

    public void setEpicDestiny(final String epicDestiny) {
        this.epicDestiny = epicDestiny;
    }

    /**
     * Changes exp, the one field the parcel wrapper accesses directly rather than by name.
     */
    public void setExp(final int exp) {
        this.exp = exp;
    }

    public void setHeal(final boolean heal) {
        this.heal = heal;
    }

    public void setHistory(final boolean history) {
        this.history = history;
    }

    public void setHpAbilityScore(final String hpAbilityScore) {
        this.hpAbilityScore = hpAbilityScore;
    }

    public void setInitiative(final int initiative) {
        this.initiative = initiative;
    }

    public void setInitiativeAbilityScore(final String initiativeAbilityScore) {
        this.initiativeAbilityScore = initiativeAbilityScore;
    }

    public void setInsight(final boolean insight) {
        this.insight = insight;
    }

    public void setIntelligence(final int intelligence) {
        this.intelligence = intelligence;
    }

    public void setIntimidate(final boolean intimidate) {
        this.intimidate = intimidate;
    }

    public void setMeaningfulSkillChecks(final boolean meaningfulSkillChecks) {
        this.meaningfulSkillChecks = meaningfulSkillChecks;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNature(final boolean nature) {
        this.nature = nature;
    }

    public void setParagonPath(final String paragonPath) {
        this.paragonPath = paragonPath;
    }

    public void setPerception(final boolean perception) {
        this.perception = perception;
    }

    /**
     * Overwrites pk without checking for duplicates; whatever is set here is what the parcel
     * copies.
     */
    public void setPk(final int pk) {
        this.pk = pk;
    }

    public void setRace(final String race) {
        this.race = race;
    }

    public void setReligion(final boolean religion) {
        this.religion = religion;
    }

    public void setSpeed(final int speed) {
        this.speed = speed;
    }

    public void setStealth(final boolean stealth) {
        this.stealth = stealth;
    }

    public void setStreetwise(final boolean streetwise) {
        this.streetwise = streetwise;
    }

    public void setStrength(final int strength) {
        this.strength = strength;
    }

    public void setThievery(final boolean thievery) {
        this.thievery = thievery;
    }

    public void setWisdom(final int wisdom) {
        this.wisdom = wisdom;
    }

}
