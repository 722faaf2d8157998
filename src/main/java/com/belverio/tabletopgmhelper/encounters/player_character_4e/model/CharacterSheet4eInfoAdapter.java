/*
 * Maps CharacterSheet4eInfo objects to and from rows of the `CharacterSheet4eInfo` SQLite table
 * through DBFlow's ModelAdapter. The Property constants name each column for query building. The
 * SQL strings near the end define the table and the INSERT, UPDATE and DELETE statements, whose
 * placeholders the bind methods fill in one fixed column order: pk first, exp last. Reads go
 * through loadFromCursor, which fills an object from newInstance; writes use either a prepared
 * statement or ContentValues. Both write paths turn booleans into 1/0 and a null paragon path or
 * epic destiny into "None", so the column order and these defaults must stay in step across every
 * method.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Declared final, so the persistence behaviour for this model lives entirely in these overrides.
 * Each override repeats the same 38-column list, so adding or removing a column means editing the
 * Property constants, allProperties, all three bind methods, loadFromCursor and every SQL string
 * together.
 */
public final class CharacterSheet4eInfoAdapter extends ModelAdapter<CharacterSheet4eInfo> {

    /**
     * Typed handle for the primary-key column; getPrimaryConditionClause builds its equality test
     * from this constant, so exists, and any caller using that clause, match rows by pk alone.
     */
    public static final Property<Integer> pkProperty = new Property<>(CharacterSheet4eInfo.class, "pk");

    public static final Property<String> nameProperty = new Property<>(CharacterSheet4eInfo.class, "name");

    public static final Property<String> raceProperty = new Property<>(CharacterSheet4eInfo.class, "race");

    public static final Property<String> backgroundProperty = new Property<>(CharacterSheet4eInfo.class, "background");

    public static final Property<String> alignmentProperty = new Property<>(CharacterSheet4eInfo.class, "alignment");

    public static final Property<String> paragonPathProperty = new Property<>(CharacterSheet4eInfo.class, "paragonPath");

    public static final Property<String> epicDestinyProperty = new Property<>(CharacterSheet4eInfo.class, "epicDestiny");

    /**
     * The column name is the upper-case "AC", unlike the camel-case names of the other columns,
     * and the same spelling is used in the ContentValues keys, the cursor lookups and the SQL
     * strings, so it must not be lower-cased in only one place.
     */
    public static final Property<Integer> acProperty = new Property<>(CharacterSheet4eInfo.class, "AC");

    public static final Property<Integer> initiativeProperty = new Property<>(CharacterSheet4eInfo.class, "initiative");

    public static final Property<Integer> speedProperty = new Property<>(CharacterSheet4eInfo.class, "speed");

    public static final Property<Integer> strengthProperty = new Property<>(CharacterSheet4eInfo.class, "strength");

    public static final Property<Integer> dexterityProperty = new Property<>(CharacterSheet4eInfo.class, "dexterity");

    public static final Property<Integer> constitutionProperty = new Property<>(CharacterSheet4eInfo.class, "constitution");

    public static final Property<Integer> intelligenceProperty = new Property<>(CharacterSheet4eInfo.class, "intelligence");

    public static final Property<Integer> wisdomProperty = new Property<>(CharacterSheet4eInfo.class, "wisdom");

    public static final Property<Integer> charismaProperty = new Property<>(CharacterSheet4eInfo.class, "charisma");

    /**
     * The skill columns from here through thievery are Boolean properties, but the table stores
     * them as INTEGER, written as 1 or 0 and read back through the cursor's getBoolean.
     */
    public static final Property<Boolean> acrobaticsProperty = new Property<>(CharacterSheet4eInfo.class, "acrobatics");

    public static final Property<Boolean> arcanaProperty = new Property<>(CharacterSheet4eInfo.class, "arcana");

    public static final Property<Boolean> athleticsProperty = new Property<>(CharacterSheet4eInfo.class, "athletics");

    public static final Property<Boolean> bluffProperty = new Property<>(CharacterSheet4eInfo.class, "bluff");

    public static final Property<Boolean> diplomacyProperty = new Property<>(CharacterSheet4eInfo.class, "diplomacy");

    public static final Property<Boolean> dungeoneeringProperty = new Property<>(CharacterSheet4eInfo.class, "dungeoneering");

    public static final Property<Boolean> enduranceProperty = new Property<>(CharacterSheet4eInfo.class, "endurance");

    public static final Property<Boolean> healProperty = new Property<>(CharacterSheet4eInfo.class, "heal");

    public static final Property<Boolean> historyProperty = new Property<>(CharacterSheet4eInfo.class, "history");

    public static final Property<Boolean> insightProperty = new Property<>(CharacterSheet4eInfo.class, "insight");

    public static final Property<Boolean> intimidateProperty = new Property<>(CharacterSheet4eInfo.class, "intimidate");

    public static final Property<Boolean> natureProperty = new Property<>(CharacterSheet4eInfo.class, "nature");

    public static final Property<Boolean> perceptionProperty = new Property<>(CharacterSheet4eInfo.class, "perception");

    public static final Property<Boolean> religionProperty = new Property<>(CharacterSheet4eInfo.class, "religion");

    public static final Property<Boolean> stealthProperty = new Property<>(CharacterSheet4eInfo.class, "stealth");

    public static final Property<Boolean> streetwiseProperty = new Property<>(CharacterSheet4eInfo.class, "streetwise");

    public static final Property<Boolean> thieveryProperty = new Property<>(CharacterSheet4eInfo.class, "thievery");

    /**
     * The three ability-score columns are free TEXT with no default substitution, so a null value
     * is written as SQL NULL and comes back from the cursor as whatever getStringOrDefault yields
     * for a missing value.
     */
    public static final Property<String> hpAbilityScoreProperty = new Property<>(CharacterSheet4eInfo.class, "hpAbilityScore");

    public static final Property<String> initiativeAbilityScoreProperty = new Property<>(CharacterSheet4eInfo.class, "initiativeAbilityScore");

    public static final Property<String> acAbilityScoreProperty = new Property<>(CharacterSheet4eInfo.class, "acAbilityScore");

    /**
     * Stored like the skill flags, as an INTEGER 1/0, and read back as false when the column is
     * absent or NULL.
     */
    public static final Property<Boolean> meaningfulSkillChecksProperty = new Property<>(CharacterSheet4eInfo.class, "meaningfulSkillChecks");

    /**
     * Unlike the other columns, exp is reached through the model's field directly, both when
     * binding and when loading, rather than through a getter or setter.
     */
    public static final Property<Integer> expProperty = new Property<>(CharacterSheet4eInfo.class, "exp");

    /**
     * Listed in the same order as the columns in the INSERT and UPDATE strings: pk, the identity
     * strings, the combat and ability integers, the 17 skill flags, the ability-score strings,
     * meaningfulSkillChecks, then exp.
     */
    public static final IProperty[] allProperties = {pkProperty, nameProperty, raceProperty, backgroundProperty, alignmentProperty, paragonPathProperty, epicDestinyProperty, acProperty, initiativeProperty, speedProperty, strengthProperty, dexterityProperty, constitutionProperty, intelligenceProperty, wisdomProperty, charismaProperty, acrobaticsProperty, arcanaProperty, athleticsProperty, bluffProperty, diplomacyProperty, dungeoneeringProperty, enduranceProperty, healProperty, historyProperty, insightProperty, intimidateProperty, natureProperty, perceptionProperty, religionProperty, stealthProperty, streetwiseProperty, thieveryProperty, hpAbilityScoreProperty, initiativeAbilityScoreProperty, acAbilityScoreProperty, meaningfulSkillChecksProperty, expProperty};

    /**
     * Passes the database definition to ModelAdapter, which ties this adapter to that database for
     * the statements it runs.
     */
    public CharacterSheet4eInfoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Fills the single placeholder of getDeleteStatementQuery, so only the pk decides which row is
     * removed; the other fields of the object are ignored.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CharacterSheet4eInfo characterSheet4eInfo) {
        databaseStatement.bindLong(1, characterSheet4eInfo.getPk());
    }

    /**
     * Placeholders are offset by start, so position start + n holds the nth column of
     * getCompiledStatementQuery. For example, with start = 0 the pk goes to 1 and exp to 38; with
     * start = 10 they go to 11 and 48.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CharacterSheet4eInfo characterSheet4eInfo, int start) {
        databaseStatement.bindLong(start + 1, characterSheet4eInfo.getPk());
        // bindStringOrNull lets a null name, race, background or alignment be stored as SQL NULL,
        // whereas the two fields below never reach the table as NULL on this path.
        databaseStatement.bindStringOrNull(start + 2, characterSheet4eInfo.getName());
        databaseStatement.bindStringOrNull(start + 3, characterSheet4eInfo.getRace());
        databaseStatement.bindStringOrNull(start + 4, characterSheet4eInfo.getBackground());
        databaseStatement.bindStringOrNull(start + 5, characterSheet4eInfo.getAlignment());
        // A null paragon path is written as the literal "None", and loadFromCursor uses "None" as
        // the fallback for this column, so both a stored "None" and a missing value read back as
        // "None".
        if (characterSheet4eInfo.getParagonPath() != null)
            databaseStatement.bindString(start + 6, characterSheet4eInfo.getParagonPath());
        else
            databaseStatement.bindString(start + 6, "None");
        // Same substitution as the paragon path, for the same reason, so the epic destiny column
        // is never bound as NULL on this path.
        if (characterSheet4eInfo.getEpicDestiny() != null)
            databaseStatement.bindString(start + 7, characterSheet4eInfo.getEpicDestiny());
        else
            databaseStatement.bindString(start + 7, "None");
        // The integer statistics are bound as longs in the order AC, initiative, speed, then the
        // six ability scores from strength to charisma, positions start + 8 to start + 16.
        databaseStatement.bindLong(start + 8, characterSheet4eInfo.getAC());
        databaseStatement.bindLong(start + 9, characterSheet4eInfo.getInitiative());
        databaseStatement.bindLong(start + 10, characterSheet4eInfo.getSpeed());
        databaseStatement.bindLong(start + 11, characterSheet4eInfo.getStrength());
        databaseStatement.bindLong(start + 12, characterSheet4eInfo.getDexterity());
        databaseStatement.bindLong(start + 13, characterSheet4eInfo.getConstitution());
        databaseStatement.bindLong(start + 14, characterSheet4eInfo.getIntelligence());
        databaseStatement.bindLong(start + 15, characterSheet4eInfo.getWisdom());
        databaseStatement.bindLong(start + 16, characterSheet4eInfo.getCharisma());
        // Each skill flag is bound as 1 for true and 0 for false, occupying positions start + 17
        // through start + 33 in alphabetical skill order, the same order as the column list.
        databaseStatement.bindLong(start + 17, ((characterSheet4eInfo.isAcrobatics()) ? 1L : 0L));
        databaseStatement.bindLong(start + 18, ((characterSheet4eInfo.isArcana()) ? 1L : 0L));
        databaseStatement.bindLong(start + 19, ((characterSheet4eInfo.isAthletics()) ? 1L : 0L));
        databaseStatement.bindLong(start + 20, ((characterSheet4eInfo.isBluff()) ? 1L : 0L));
        databaseStatement.bindLong(start + 21, ((characterSheet4eInfo.isDiplomacy()) ? 1L : 0L));
        databaseStatement.bindLong(start + 22, ((characterSheet4eInfo.isDungeoneering()) ? 1L : 0L));
        databaseStatement.bindLong(start + 23, ((characterSheet4eInfo.isEndurance()) ? 1L : 0L));
        databaseStatement.bindLong(start + 24, ((characterSheet4eInfo.isHeal()) ? 1L : 0L));
        databaseStatement.bindLong(start + 25, ((characterSheet4eInfo.isHistory()) ? 1L : 0L));
        databaseStatement.bindLong(start + 26, ((characterSheet4eInfo.isInsight()) ? 1L : 0L));
        databaseStatement.bindLong(start + 27, ((characterSheet4eInfo.isIntimidate()) ? 1L : 0L));
        databaseStatement.bindLong(start + 28, ((characterSheet4eInfo.isNature()) ? 1L : 0L));
        databaseStatement.bindLong(start + 29, ((characterSheet4eInfo.isPerception()) ? 1L : 0L));
        databaseStatement.bindLong(start + 30, ((characterSheet4eInfo.isReligion()) ? 1L : 0L));
        databaseStatement.bindLong(start + 31, ((characterSheet4eInfo.isStealth()) ? 1L : 0L));
        databaseStatement.bindLong(start + 32, ((characterSheet4eInfo.isStreetwise()) ? 1L : 0L));
        databaseStatement.bindLong(start + 33, ((characterSheet4eInfo.isThievery()) ? 1L : 0L));
        // The ability-score strings come after the skills at positions start + 34 to start + 36
        // and may be NULL in the table.
        databaseStatement.bindStringOrNull(start + 34, characterSheet4eInfo.getHpAbilityScore());
        databaseStatement.bindStringOrNull(start + 35, characterSheet4eInfo.getInitiativeAbilityScore());
        databaseStatement.bindStringOrNull(start + 36, characterSheet4eInfo.getAcAbilityScore());
        databaseStatement.bindLong(start + 37, ((characterSheet4eInfo.isMeaningfulSkillChecks()) ? 1L : 0L));
        // exp is read from the public field, so any logic placed in a getter for it would be
        // bypassed here and in the other two write paths.
        databaseStatement.bindLong(start + 38, characterSheet4eInfo.exp);
    }

    /**
     * Produces the same column-to-value mapping as bindToInsertStatement, but as ContentValues
     * keyed by the back-quoted column names. This path is used wherever DBFlow inserts through
     * ContentValues instead of the compiled statement.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, CharacterSheet4eInfo characterSheet4eInfo) {
        // Keys carry the back-quotes used in the SQL strings, so each key must match its column
        // spelling exactly, including the capitalised `AC`.
        contentValues.put("`pk`", characterSheet4eInfo.getPk());
        contentValues.put("`name`", characterSheet4eInfo.getName());
        contentValues.put("`race`", characterSheet4eInfo.getRace());
        contentValues.put("`background`", characterSheet4eInfo.getBackground());
        contentValues.put("`alignment`", characterSheet4eInfo.getAlignment());
        // Applies the same "None" substitution as the statement path, so a row holds the same text
        // whichever insert route wrote it.
        if (characterSheet4eInfo.getParagonPath() != null)
            contentValues.put("`paragonPath`", characterSheet4eInfo.getParagonPath());
        else
            contentValues.put("`paragonPath`", "None");
        if (characterSheet4eInfo.getEpicDestiny() != null)
            contentValues.put("`epicDestiny`", characterSheet4eInfo.getEpicDestiny());
        else
            contentValues.put("`epicDestiny`", "None");
        contentValues.put("`AC`", characterSheet4eInfo.getAC());
        contentValues.put("`initiative`", characterSheet4eInfo.getInitiative());
        contentValues.put("`speed`", characterSheet4eInfo.getSpeed());
        contentValues.put("`strength`", characterSheet4eInfo.getStrength());
        contentValues.put("`dexterity`", characterSheet4eInfo.getDexterity());
        contentValues.put("`constitution`", characterSheet4eInfo.getConstitution());
        contentValues.put("`intelligence`", characterSheet4eInfo.getIntelligence());
        contentValues.put("`wisdom`", characterSheet4eInfo.getWisdom());
        contentValues.put("`charisma`", characterSheet4eInfo.getCharisma());
        // Booleans are stored as the int values 1 or 0, matching what bindToInsertStatement binds
        // with bindLong.
        contentValues.put("`acrobatics`", characterSheet4eInfo.isAcrobatics() ? 1 : 0);
        contentValues.put("`arcana`", characterSheet4eInfo.isArcana() ? 1 : 0);
        contentValues.put("`athletics`", characterSheet4eInfo.isAthletics() ? 1 : 0);
        contentValues.put("`bluff`", characterSheet4eInfo.isBluff() ? 1 : 0);
        contentValues.put("`diplomacy`", characterSheet4eInfo.isDiplomacy() ? 1 : 0);
        contentValues.put("`dungeoneering`", characterSheet4eInfo.isDungeoneering() ? 1 : 0);
        contentValues.put("`endurance`", characterSheet4eInfo.isEndurance() ? 1 : 0);
        contentValues.put("`heal`", characterSheet4eInfo.isHeal() ? 1 : 0);
        contentValues.put("`history`", characterSheet4eInfo.isHistory() ? 1 : 0);
        contentValues.put("`insight`", characterSheet4eInfo.isInsight() ? 1 : 0);
        contentValues.put("`intimidate`", characterSheet4eInfo.isIntimidate() ? 1 : 0);
        contentValues.put("`nature`", characterSheet4eInfo.isNature() ? 1 : 0);
        contentValues.put("`perception`", characterSheet4eInfo.isPerception() ? 1 : 0);
        contentValues.put("`religion`", characterSheet4eInfo.isReligion() ? 1 : 0);
        contentValues.put("`stealth`", characterSheet4eInfo.isStealth() ? 1 : 0);
        contentValues.put("`streetwise`", characterSheet4eInfo.isStreetwise() ? 1 : 0);
        contentValues.put("`thievery`", characterSheet4eInfo.isThievery() ? 1 : 0);
        // ContentValues accepts null here, so a null ability-score string becomes a NULL column
        // value, the same as bindStringOrNull does.
        contentValues.put("`hpAbilityScore`", characterSheet4eInfo.getHpAbilityScore());
        contentValues.put("`initiativeAbilityScore`", characterSheet4eInfo.getInitiativeAbilityScore());
        contentValues.put("`acAbilityScore`", characterSheet4eInfo.getAcAbilityScore());
        contentValues.put("`meaningfulSkillChecks`", characterSheet4eInfo.isMeaningfulSkillChecks() ? 1 : 0);
        // exp is again taken from the field, keeping this path consistent with the two
        // statement-binding methods.
        contentValues.put("`exp`", characterSheet4eInfo.exp);
    }

    /**
     * Fills getUpdateStatementQuery: positions 1 to 38 are the SET values in column order, with no
     * start offset, and position 39 is the WHERE key.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CharacterSheet4eInfo characterSheet4eInfo) {
        // The pk is written into the SET list as well as the WHERE clause, both from the same
        // getter, so an update rewrites the key with the value it already has and never moves a
        // row to a new key.
        databaseStatement.bindLong(1, characterSheet4eInfo.getPk());
        databaseStatement.bindStringOrNull(2, characterSheet4eInfo.getName());
        databaseStatement.bindStringOrNull(3, characterSheet4eInfo.getRace());
        databaseStatement.bindStringOrNull(4, characterSheet4eInfo.getBackground());
        databaseStatement.bindStringOrNull(5, characterSheet4eInfo.getAlignment());
        // Null paragon path and epic destiny become "None" here too, so an update cannot clear
        // these two columns to NULL.
        if (characterSheet4eInfo.getParagonPath() != null)
            databaseStatement.bindString(6, characterSheet4eInfo.getParagonPath());
        else
            databaseStatement.bindString(6, "None");
        if (characterSheet4eInfo.getEpicDestiny() != null)
            databaseStatement.bindString(7, characterSheet4eInfo.getEpicDestiny());
        else
            databaseStatement.bindString(7, "None");
        databaseStatement.bindLong(8, characterSheet4eInfo.getAC());
        databaseStatement.bindLong(9, characterSheet4eInfo.getInitiative());
        databaseStatement.bindLong(10, characterSheet4eInfo.getSpeed());
        databaseStatement.bindLong(11, characterSheet4eInfo.getStrength());
        databaseStatement.bindLong(12, characterSheet4eInfo.getDexterity());
        databaseStatement.bindLong(13, characterSheet4eInfo.getConstitution());
        databaseStatement.bindLong(14, characterSheet4eInfo.getIntelligence());
        databaseStatement.bindLong(15, characterSheet4eInfo.getWisdom());
        databaseStatement.bindLong(16, characterSheet4eInfo.getCharisma());
        // Skill flags are bound as 1/0 at positions 17 to 33, the same as the insert path with
        // start = 0.
        databaseStatement.bindLong(17, ((characterSheet4eInfo.isAcrobatics()) ? 1L : 0L));
        databaseStatement.bindLong(18, ((characterSheet4eInfo.isArcana()) ? 1L : 0L));
        databaseStatement.bindLong(19, ((characterSheet4eInfo.isAthletics()) ? 1L : 0L));
        databaseStatement.bindLong(20, ((characterSheet4eInfo.isBluff()) ? 1L : 0L));
        databaseStatement.bindLong(21, ((characterSheet4eInfo.isDiplomacy()) ? 1L : 0L));
        databaseStatement.bindLong(22, ((characterSheet4eInfo.isDungeoneering()) ? 1L : 0L));
        databaseStatement.bindLong(23, ((characterSheet4eInfo.isEndurance()) ? 1L : 0L));
        databaseStatement.bindLong(24, ((characterSheet4eInfo.isHeal()) ? 1L : 0L));
        databaseStatement.bindLong(25, ((characterSheet4eInfo.isHistory()) ? 1L : 0L));
        databaseStatement.bindLong(26, ((characterSheet4eInfo.isInsight()) ? 1L : 0L));
        databaseStatement.bindLong(27, ((characterSheet4eInfo.isIntimidate()) ? 1L : 0L));
        databaseStatement.bindLong(28, ((characterSheet4eInfo.isNature()) ? 1L : 0L));
        databaseStatement.bindLong(29, ((characterSheet4eInfo.isPerception()) ? 1L : 0L));
        databaseStatement.bindLong(30, ((characterSheet4eInfo.isReligion()) ? 1L : 0L));
        databaseStatement.bindLong(31, ((characterSheet4eInfo.isStealth()) ? 1L : 0L));
        databaseStatement.bindLong(32, ((characterSheet4eInfo.isStreetwise()) ? 1L : 0L));
        databaseStatement.bindLong(33, ((characterSheet4eInfo.isThievery()) ? 1L : 0L));
        databaseStatement.bindStringOrNull(34, characterSheet4eInfo.getHpAbilityScore());
        databaseStatement.bindStringOrNull(35, characterSheet4eInfo.getInitiativeAbilityScore());
        databaseStatement.bindStringOrNull(36, characterSheet4eInfo.getAcAbilityScore());
        databaseStatement.bindLong(37, ((characterSheet4eInfo.isMeaningfulSkillChecks()) ? 1L : 0L));
        // exp comes from the field at position 38, the last SET placeholder before the WHERE key.
        databaseStatement.bindLong(38, characterSheet4eInfo.exp);
        // This fills the `pk`=? in the WHERE clause; if the pk matches no row, the update changes
        // nothing and does not insert one.
        databaseStatement.bindLong(39, characterSheet4eInfo.getPk());
    }

    /**
     * Runs a SELECT COUNT over the table filtered by the pk clause; hasData is true when the count
     * is above zero, that is, when a row with this object's pk is stored. The other columns play
     * no part.
     */
    @Override
    public final boolean exists(CharacterSheet4eInfo characterSheet4eInfo, DatabaseWrapper databaseWrapper) {
        return SQLite.selectCountOf().from(CharacterSheet4eInfo.class)
                .where(getPrimaryConditionClause(characterSheet4eInfo))
                .hasData(databaseWrapper);
    }

    /**
     * Builds a clause with one condition, pk equal to the object's pk, and is the key lookup that
     * exists relies on.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(CharacterSheet4eInfo characterSheet4eInfo) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(pkProperty.eq(characterSheet4eInfo.getPk()));
        return clause;
    }

    /**
     * Copies one cursor row into the given object. The OrDefault getters fall back to a default (0
     * for ints, null for strings unless one is given) when the column is missing from the cursor
     * or holds NULL, so a projection with fewer columns still loads without throwing.
     */
    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CharacterSheet4eInfo characterSheet4eInfo) {
        // Column lookups are by name, so the cursor's column order does not matter, only that the
        // names match the table's columns.
        characterSheet4eInfo.setPk(flowCursor.getIntOrDefault("pk"));
        characterSheet4eInfo.setName(flowCursor.getStringOrDefault("name"));
        characterSheet4eInfo.setRace(flowCursor.getStringOrDefault("race"));
        characterSheet4eInfo.setBackground(flowCursor.getStringOrDefault("background"));
        characterSheet4eInfo.setAlignment(flowCursor.getStringOrDefault("alignment"));
        // An explicit "None" fallback mirrors the substitution made on insert and update, so a
        // missing or NULL value reads back the same as one saved from a null field.
        characterSheet4eInfo.setParagonPath(flowCursor.getStringOrDefault("paragonPath", "None"));
        characterSheet4eInfo.setEpicDestiny(flowCursor.getStringOrDefault("epicDestiny", "None"));
        characterSheet4eInfo.setAC(flowCursor.getIntOrDefault("AC"));
        characterSheet4eInfo.setInitiative(flowCursor.getIntOrDefault("initiative"));
        characterSheet4eInfo.setSpeed(flowCursor.getIntOrDefault("speed"));
        characterSheet4eInfo.setStrength(flowCursor.getIntOrDefault("strength"));
        characterSheet4eInfo.setDexterity(flowCursor.getIntOrDefault("dexterity"));
        characterSheet4eInfo.setConstitution(flowCursor.getIntOrDefault("constitution"));
        characterSheet4eInfo.setIntelligence(flowCursor.getIntOrDefault("intelligence"));
        characterSheet4eInfo.setWisdom(flowCursor.getIntOrDefault("wisdom"));
        characterSheet4eInfo.setCharisma(flowCursor.getIntOrDefault("charisma"));
        // getColumnIndex returns -1 when the cursor has no such column; that case and a NULL value
        // both leave the flag false, while a stored 1 reads back true through getBoolean.
        int indexacrobatics = flowCursor.getColumnIndex("acrobatics");
        if (indexacrobatics != -1 && !flowCursor.isNull(indexacrobatics))
            characterSheet4eInfo.setAcrobatics(flowCursor.getBoolean(indexacrobatics));
        else
            characterSheet4eInfo.setAcrobatics(false);
        int indexarcana = flowCursor.getColumnIndex("arcana");
        if (indexarcana != -1 && !flowCursor.isNull(indexarcana))
            characterSheet4eInfo.setArcana(flowCursor.getBoolean(indexarcana));
        else
            characterSheet4eInfo.setArcana(false);
        int indexathletics = flowCursor.getColumnIndex("athletics");
        if (indexathletics != -1 && !flowCursor.isNull(indexathletics))
            characterSheet4eInfo.setAthletics(flowCursor.getBoolean(indexathletics));
        else
            characterSheet4eInfo.setAthletics(false);
        int indexbluff = flowCursor.getColumnIndex("bluff");
        if (indexbluff != -1 && !flowCursor.isNull(indexbluff))
            characterSheet4eInfo.setBluff(flowCursor.getBoolean(indexbluff));
        else
            characterSheet4eInfo.setBluff(false);
        int indexdiplomacy = flowCursor.getColumnIndex("diplomacy");
        if (indexdiplomacy != -1 && !flowCursor.isNull(indexdiplomacy))
            characterSheet4eInfo.setDiplomacy(flowCursor.getBoolean(indexdiplomacy));
        else
            characterSheet4eInfo.setDiplomacy(false);
        int indexdungeoneering = flowCursor.getColumnIndex("dungeoneering");
        if (indexdungeoneering != -1 && !flowCursor.isNull(indexdungeoneering))
            characterSheet4eInfo.setDungeoneering(flowCursor.getBoolean(indexdungeoneering));
        else
            characterSheet4eInfo.setDungeoneering(false);
        int indexendurance = flowCursor.getColumnIndex("endurance");
        if (indexendurance != -1 && !flowCursor.isNull(indexendurance))
            characterSheet4eInfo.setEndurance(flowCursor.getBoolean(indexendurance));
        else
            characterSheet4eInfo.setEndurance(false);
        int indexheal = flowCursor.getColumnIndex("heal");
        if (indexheal != -1 && !flowCursor.isNull(indexheal))
            characterSheet4eInfo.setHeal(flowCursor.getBoolean(indexheal));
        else
            characterSheet4eInfo.setHeal(false);
        int indexhistory = flowCursor.getColumnIndex("history");
        if (indexhistory != -1 && !flowCursor.isNull(indexhistory))
            characterSheet4eInfo.setHistory(flowCursor.getBoolean(indexhistory));
        else
            characterSheet4eInfo.setHistory(false);
        int indexinsight = flowCursor.getColumnIndex("insight");
        if (indexinsight != -1 && !flowCursor.isNull(indexinsight))
            characterSheet4eInfo.setInsight(flowCursor.getBoolean(indexinsight));
        else
            characterSheet4eInfo.setInsight(false);
        int indexintimidate = flowCursor.getColumnIndex("intimidate");
        if (indexintimidate != -1 && !flowCursor.isNull(indexintimidate))
            characterSheet4eInfo.setIntimidate(flowCursor.getBoolean(indexintimidate));
        else
            characterSheet4eInfo.setIntimidate(false);
        int indexnature = flowCursor.getColumnIndex("nature");
        if (indexnature != -1 && !flowCursor.isNull(indexnature))
            characterSheet4eInfo.setNature(flowCursor.getBoolean(indexnature));
        else
            characterSheet4eInfo.setNature(false);
        int indexperception = flowCursor.getColumnIndex("perception");
        if (indexperception != -1 && !flowCursor.isNull(indexperception))
            characterSheet4eInfo.setPerception(flowCursor.getBoolean(indexperception));
        else
            characterSheet4eInfo.setPerception(false);
        int indexreligion = flowCursor.getColumnIndex("religion");
        if (indexreligion != -1 && !flowCursor.isNull(indexreligion))
            characterSheet4eInfo.setReligion(flowCursor.getBoolean(indexreligion));
        else
            characterSheet4eInfo.setReligion(false);
        int indexstealth = flowCursor.getColumnIndex("stealth");
        if (indexstealth != -1 && !flowCursor.isNull(indexstealth))
            characterSheet4eInfo.setStealth(flowCursor.getBoolean(indexstealth));
        else
            characterSheet4eInfo.setStealth(false);
        int indexstreetwise = flowCursor.getColumnIndex("streetwise");
        if (indexstreetwise != -1 && !flowCursor.isNull(indexstreetwise))
            characterSheet4eInfo.setStreetwise(flowCursor.getBoolean(indexstreetwise));
        else
            characterSheet4eInfo.setStreetwise(false);
        int indexthievery = flowCursor.getColumnIndex("thievery");
        if (indexthievery != -1 && !flowCursor.isNull(indexthievery))
            characterSheet4eInfo.setThievery(flowCursor.getBoolean(indexthievery));
        else
            characterSheet4eInfo.setThievery(false);
        // No default is passed for the ability-score strings, so a NULL column gives the getter's
        // built-in default rather than "None".
        characterSheet4eInfo.setHpAbilityScore(flowCursor.getStringOrDefault("hpAbilityScore"));
        characterSheet4eInfo.setInitiativeAbilityScore(flowCursor.getStringOrDefault("initiativeAbilityScore"));
        characterSheet4eInfo.setAcAbilityScore(flowCursor.getStringOrDefault("acAbilityScore"));
        // Handled like the skill flags: a missing or NULL column yields false.
        int indexmeaningfulSkillChecks = flowCursor.getColumnIndex("meaningfulSkillChecks");
        if (indexmeaningfulSkillChecks != -1 && !flowCursor.isNull(indexmeaningfulSkillChecks))
            characterSheet4eInfo.setMeaningfulSkillChecks(flowCursor.getBoolean(indexmeaningfulSkillChecks));
        else
            characterSheet4eInfo.setMeaningfulSkillChecks(false);
        // Set through the field, matching how every write path reads exp.
        characterSheet4eInfo.exp = flowCursor.getIntOrDefault("exp");
    }

    /**
     * Returns an empty model that the caller fills, for instance through loadFromCursor, before it
     * holds row data.
     */
    @Override
    public final CharacterSheet4eInfo newInstance() {
        return new CharacterSheet4eInfo();
    }

    @Override
    public final Class<CharacterSheet4eInfo> getModelClass() {
        return CharacterSheet4eInfo.class;
    }

    /**
     * The column list and its 38 placeholders follow the order used by bindToInsertStatement,
     * where placeholder n receives position start + n, so reordering either side scrambles the
     * stored values.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CharacterSheet4eInfo`(`pk`,`name`,`race`,`background`,`alignment`,`paragonPath`,`epicDestiny`,`AC`,`initiative`,`speed`,`strength`,`dexterity`,`constitution`,`intelligence`,`wisdom`,`charisma`,`acrobatics`,`arcana`,`athletics`,`bluff`,`diplomacy`,`dungeoneering`,`endurance`,`heal`,`history`,`insight`,`intimidate`,`nature`,`perception`,`religion`,`stealth`,`streetwise`,`thievery`,`hpAbilityScore`,`initiativeAbilityScore`,`acAbilityScore`,`meaningfulSkillChecks`,`exp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // pk is the only constrained column (PRIMARY KEY); the others accept NULL. IF NOT EXISTS
        // leaves an existing table unchanged, so a column added here does not reach a table that
        // already exists.
        return "CREATE TABLE IF NOT EXISTS `CharacterSheet4eInfo`(`pk` INTEGER, `name` TEXT, `race` TEXT, `background` TEXT, `alignment` TEXT, `paragonPath` TEXT, `epicDestiny` TEXT, `AC` INTEGER, `initiative` INTEGER, `speed` INTEGER, `strength` INTEGER, `dexterity` INTEGER, `constitution` INTEGER, `intelligence` INTEGER, `wisdom` INTEGER, `charisma` INTEGER, `acrobatics` INTEGER, `arcana` INTEGER, `athletics` INTEGER, `bluff` INTEGER, `diplomacy` INTEGER, `dungeoneering` INTEGER, `endurance` INTEGER, `heal` INTEGER, `history` INTEGER, `insight` INTEGER, `intimidate` INTEGER, `nature` INTEGER, `perception` INTEGER, `religion` INTEGER, `stealth` INTEGER, `streetwise` INTEGER, `thievery` INTEGER, `hpAbilityScore` TEXT, `initiativeAbilityScore` TEXT, `acAbilityScore` TEXT, `meaningfulSkillChecks` INTEGER, `exp` INTEGER, PRIMARY KEY(`pk`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement with the pk.
        return "DELETE FROM `CharacterSheet4eInfo` WHERE `pk`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The SET list uses the same column order as the insert; the 39th placeholder, in the
        // WHERE clause, is the pk bound last by bindToUpdateStatement.
        return "UPDATE `CharacterSheet4eInfo` SET `pk`=?,`name`=?,`race`=?,`background`=?,`alignment`=?,`paragonPath`=?,`epicDestiny`=?,`AC`=?,`initiative`=?,`speed`=?,`strength`=?,`dexterity`=?,`constitution`=?,`intelligence`=?,`wisdom`=?,`charisma`=?,`acrobatics`=?,`arcana`=?,`athletics`=?,`bluff`=?,`diplomacy`=?,`dungeoneering`=?,`endurance`=?,`heal`=?,`history`=?,`insight`=?,`intimidate`=?,`nature`=?,`perception`=?,`religion`=?,`stealth`=?,`streetwise`=?,`thievery`=?,`hpAbilityScore`=?,`initiativeAbilityScore`=?,`acAbilityScore`=?,`meaningfulSkillChecks`=?,`exp`=? WHERE `pk`=?";
    }

    @Override
    public final String getTableName() {
        // Returned with back-quotes so it can be placed directly into SQL, as in the hand-written
        // statements above.
        return "`CharacterSheet4eInfo`";
    }


}
