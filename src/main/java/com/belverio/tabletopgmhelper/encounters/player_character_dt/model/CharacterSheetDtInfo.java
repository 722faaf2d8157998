/*
 * Plain data holder for one character sheet, with getter and setter pairs and no checks on values,
 * so scores accept any int and race may be null. Extending DBFlow's BaseModel lets instances be
 * stored as database rows. The @Parcel annotation lets CharacterSheetDtInfo$$Parcelable move them
 * between Android components. FendeDexSkillDtType reads and writes the skill flags only through
 * the is and set accessors.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcel;

/**
 * Holds the four ability scores, the race, and one skilled flag per FendeDexSkillDtType constant.
 * Fields are package-private because CharacterSheetDtInfo$$Parcelable reads and assigns them
 * directly. Making them private would break that class.
 */
@Parcel
public class CharacterSheetDtInfo extends BaseModel {
    /**
     * Defaults to 0 and travels through the parcel like the scores.
     */
    int pk;
    /**
     * Scores start at 0 on a new instance; no setter clamps or checks them.
     */
    int strength;
    int intelligence;
    int agility;
    int charisma;
    /**
     * Null until set; the parcel wrapper writes and reads it as a string, null included.
     */
    String race;
    /**
     * Each flag backs one FendeDexSkillDtType constant. A new skill needs a field, accessors, and
     * a write line and a read line at the same position in the parcel wrapper.
     */
    boolean menace;
    boolean persuasion;
    boolean deception;
    boolean nimbleness;
    boolean precision;
    boolean subtlety;
    boolean knowledge;
    boolean endurance;
    boolean physique;
    boolean biology;
    boolean divinity;
    boolean sorcery;

    public int getAgility() {
        return agility;
    }

    /**
     * Like every setter here, only assigns the field. The change reaches the database only when
     * the model is saved through BaseModel, and reaches another component only when it is parceled
     * again.
     */
    public void setAgility(int agility) {
        this.agility = agility;
    }

    /**
     * Like every flag accessor, returns false on a new instance until the matching setter runs.
     */
    public boolean isBiology() {
        return biology;
    }

    public void setBiology(boolean biology) {
        this.biology = biology;
    }

    public int getCharisma() {
        return charisma;
    }

    public void setCharisma(int charisma) {
        this.charisma = charisma;
    }

    public boolean isDeception() {
        return deception;
    }

    public void setDeception(boolean deception) {
        this.deception = deception;
    }

    public boolean isDivinity() {
        return divinity;
    }

    public void setDivinity(boolean divinity) {
        this.divinity = divinity;
    }

    public boolean isEndurance() {
        return endurance;
    }

    public void setEndurance(boolean endurance) {
        this.endurance = endurance;
    }

    public int getIntelligence() {
        return intelligence;
    }

    public void setIntelligence(int intelligence) {
        this.intelligence = intelligence;
    }

    public boolean isKnowledge() {
        return knowledge;
    }

    public void setKnowledge(boolean knowledge) {
        this.knowledge = knowledge;
    }

    public boolean isMenace() {
        return menace;
    }

    public void setMenace(boolean menace) {
        this.menace = menace;
    }

    public boolean isNimbleness() {
        return nimbleness;
    }

    public void setNimbleness(boolean nimbleness) {
        this.nimbleness = nimbleness;
    }

    public boolean isPersuasion() {
        return persuasion;
    }

    public void setPersuasion(boolean persuasion) {
        this.persuasion = persuasion;
    }

    public boolean isPhysique() {
        return physique;
    }

    public void setPhysique(boolean physique) {
        this.physique = physique;
    }

    public int getPk() {
        return pk;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public boolean isPrecision() {
        return precision;
    }

    public void setPrecision(boolean precision) {
        this.precision = precision;
    }

    public String getRace() {
        return race;
    }

    /**
     * Stores the string as given, null or empty included.
     */
    public void setRace(String race) {
        this.race = race;
    }

    public boolean isSorcery() {
        return sorcery;
    }

    public void setSorcery(boolean sorcery) {
        this.sorcery = sorcery;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public boolean isSubtlety() {
        return subtlety;
    }

    public void setSubtlety(boolean subtlety) {
        this.subtlety = subtlety;
    }
}
