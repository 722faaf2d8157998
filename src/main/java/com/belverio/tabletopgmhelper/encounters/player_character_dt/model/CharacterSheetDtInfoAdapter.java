/*
 * Stores CharacterSheetDtInfo objects in one SQLite table keyed by the integer pk. Each row holds
 * four integer scores, a race text that may be NULL, and twelve flags kept as 0 or 1 integers.
 * Inserts pair getCompiledStatementQuery with bindToInsertStatement or use bindToInsertValues.
 * Updates pair getUpdateStatementQuery with bindToUpdateStatement, deletes pair
 * getDeleteStatementQuery with bindToDeleteStatement, and loadFromCursor fills an instance made by
 * newInstance. The SQL strings, the bind methods and ALL_COLUMN_PROPERTIES all list the same 18
 * columns in the same order, because values are bound by position and a change to one must be made
 * in all of them.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps CharacterSheetDtInfo to its table: binds statements and content values and reads rows from cursors.
 */
public final class CharacterSheetDtInfoAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo> {
  /**
   * Property for the pk column; getPrimaryConditionClause compares against it, so exists matches
   * rows by pk alone.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> INSTANCE_ID = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "pk");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> agility = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "agility");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> strength = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "strength");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> intelligence = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "intelligence");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> charisma = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "charisma");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> race = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "race");

  /**
   * The twelve flag properties from here on are typed Boolean, but getCreationQuery declares their
   * columns INTEGER and the bind methods store true as 1 and false as 0.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> nimbleness = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "nimbleness");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> subtlety = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "subtlety");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> precision = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "precision");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> endurance = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "endurance");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> physique = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "physique");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> biology = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "biology");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> divinity = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "divinity");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> sorcery = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "sorcery");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> knowledge = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "knowledge");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> deception = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "deception");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> menace = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "menace");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> persuasion = new com.raizlabs.android.dbflow.sql.language.property.Property(CharacterSheetDtInfo.class, "persuasion");

  /**
   * Lists the 18 columns in the same order as the INSERT and UPDATE strings, pk first and
   * persuasion last.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = {INSTANCE_ID,agility,strength,intelligence,charisma,race,nimbleness,subtlety,precision,endurance,physique,biology,divinity,sorcery,knowledge,deception,menace,persuasion};

  public CharacterSheetDtInfoAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<CharacterSheetDtInfo> getModelClass() {
    return CharacterSheetDtInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`CharacterSheetDtInfo`";
  }

  @Override
  public final CharacterSheetDtInfo newInstance() {
    return new CharacterSheetDtInfo();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model) {
    // Builds the condition that identifies a row: pk equal to model.pk and nothing else, so two
    // objects with the same pk address the same row whatever their other fields hold.
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(INSTANCE_ID.eq(model.pk));
    return clause;
  }

  @Override
  public final boolean exists(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model,
      DatabaseWrapper wrapper) {
    // Runs a count query limited by the pk condition against the given wrapper and reports whether
    // a matching row is present.
    return SQLite.selectCountOf().from(CharacterSheetDtInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model, int start) {
    // Fills placeholders 1 + start through 18 + start. With start 0 that is 1 to 18, matching the
    // 18 question marks of getCompiledStatementQuery, and a larger start shifts them all for a
    // statement that has earlier parameters. The pk is bound from the model, so the inserted row
    // takes the key the object already holds.
    sqLiteStatement.bindLong(1 + start,model.pk);
    sqLiteStatement.bindLong(2 + start,model.agility);
    sqLiteStatement.bindLong(3 + start,model.strength);
    sqLiteStatement.bindLong(4 + start,model.intelligence);
    sqLiteStatement.bindLong(5 + start,model.charisma);
    // Binds SQL NULL when race is null, and loadFromCursor reads that back as null.
    sqLiteStatement.bindStringOrNull(6 + start,model.race);
    // Each flag goes in as 1L for true and 0L for false; for example, nimbleness true gives 1 at
    // position 7 + start.
    sqLiteStatement.bindLong(7 + start,model.nimbleness ? 1L : 0L);
    sqLiteStatement.bindLong(8 + start,model.subtlety ? 1L : 0L);
    sqLiteStatement.bindLong(9 + start,model.precision ? 1L : 0L);
    sqLiteStatement.bindLong(10 + start,model.endurance ? 1L : 0L);
    sqLiteStatement.bindLong(11 + start,model.physique ? 1L : 0L);
    sqLiteStatement.bindLong(12 + start,model.biology ? 1L : 0L);
    sqLiteStatement.bindLong(13 + start,model.divinity ? 1L : 0L);
    sqLiteStatement.bindLong(14 + start,model.sorcery ? 1L : 0L);
    sqLiteStatement.bindLong(15 + start,model.knowledge ? 1L : 0L);
    sqLiteStatement.bindLong(16 + start,model.deception ? 1L : 0L);
    sqLiteStatement.bindLong(17 + start,model.menace ? 1L : 0L);
    sqLiteStatement.bindLong(18 + start,model.persuasion ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model) {
    // Positions 1 to 18 match the SET list of getUpdateStatementQuery, pk included, and position
    // 19 feeds its WHERE clause.
    sqLiteStatement.bindLong(1,model.pk);
    sqLiteStatement.bindLong(2,model.agility);
    sqLiteStatement.bindLong(3,model.strength);
    sqLiteStatement.bindLong(4,model.intelligence);
    sqLiteStatement.bindLong(5,model.charisma);
    sqLiteStatement.bindStringOrNull(6,model.race);
    sqLiteStatement.bindLong(7,model.nimbleness ? 1L : 0L);
    sqLiteStatement.bindLong(8,model.subtlety ? 1L : 0L);
    sqLiteStatement.bindLong(9,model.precision ? 1L : 0L);
    sqLiteStatement.bindLong(10,model.endurance ? 1L : 0L);
    sqLiteStatement.bindLong(11,model.physique ? 1L : 0L);
    sqLiteStatement.bindLong(12,model.biology ? 1L : 0L);
    sqLiteStatement.bindLong(13,model.divinity ? 1L : 0L);
    sqLiteStatement.bindLong(14,model.sorcery ? 1L : 0L);
    sqLiteStatement.bindLong(15,model.knowledge ? 1L : 0L);
    sqLiteStatement.bindLong(16,model.deception ? 1L : 0L);
    sqLiteStatement.bindLong(17,model.menace ? 1L : 0L);
    sqLiteStatement.bindLong(18,model.persuasion ? 1L : 0L);
    // The WHERE key comes from the same model.pk that was set at position 1, so an update rewrites
    // the row under the key it already has. Changing pk on an object and then updating targets the
    // row with the new pk, not the old one.
    sqLiteStatement.bindLong(19, model.pk);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model) {
    // The only placeholder is the pk in the DELETE's WHERE clause.
    sqLiteStatement.bindLong(1, model.pk);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model) {
    // The getIntOrDefault calls read each integer column by name and fall back to a default when
    // the column is missing from the cursor or holds NULL.
    model.pk = cursor.getIntOrDefault("pk");
    model.agility = cursor.getIntOrDefault("agility");
    model.strength = cursor.getIntOrDefault("strength");
    model.intelligence = cursor.getIntOrDefault("intelligence");
    model.charisma = cursor.getIntOrDefault("charisma");
    // With no default given, a NULL or absent race yields null, so a null race round-trips through
    // the table.
    model.race = cursor.getStringOrDefault("race");
    // getColumnIndex returns -1 when the cursor lacks the column, for example after a query that
    // selected only some columns. That case and a NULL value both leave the flag false instead of
    // failing, and the same pattern repeats for every flag below.
    int index_nimbleness = cursor.getColumnIndex("nimbleness");
    if(index_nimbleness != -1 && !cursor.isNull(index_nimbleness)) {
      // Reads the stored integer back as a boolean, the reverse of the 1L/0L written by the bind
      // methods.
      model.nimbleness = cursor.getBoolean(index_nimbleness);
    } else {
      model.nimbleness =false;
    }
    int index_subtlety = cursor.getColumnIndex("subtlety");
    if(index_subtlety != -1 && !cursor.isNull(index_subtlety)) {
      model.subtlety = cursor.getBoolean(index_subtlety);
    } else {
      model.subtlety =false;
    }
    int index_precision = cursor.getColumnIndex("precision");
    if(index_precision != -1 && !cursor.isNull(index_precision)) {
      model.precision = cursor.getBoolean(index_precision);
    } else {
      model.precision =false;
    }
    int index_endurance = cursor.getColumnIndex("endurance");
    if(index_endurance != -1 && !cursor.isNull(index_endurance)) {
      model.endurance = cursor.getBoolean(index_endurance);
    } else {
      model.endurance =false;
    }
    int index_physique = cursor.getColumnIndex("physique");
    if(index_physique != -1 && !cursor.isNull(index_physique)) {
      model.physique = cursor.getBoolean(index_physique);
    } else {
      model.physique =false;
    }
    int index_biology = cursor.getColumnIndex("biology");
    if(index_biology != -1 && !cursor.isNull(index_biology)) {
      model.biology = cursor.getBoolean(index_biology);
    } else {
      model.biology =false;
    }
    int index_divinity = cursor.getColumnIndex("divinity");
    if(index_divinity != -1 && !cursor.isNull(index_divinity)) {
      model.divinity = cursor.getBoolean(index_divinity);
    } else {
      model.divinity =false;
    }
    int index_sorcery = cursor.getColumnIndex("sorcery");
    if(index_sorcery != -1 && !cursor.isNull(index_sorcery)) {
      model.sorcery = cursor.getBoolean(index_sorcery);
    } else {
      model.sorcery =false;
    }
    int index_knowledge = cursor.getColumnIndex("knowledge");
    if(index_knowledge != -1 && !cursor.isNull(index_knowledge)) {
      model.knowledge = cursor.getBoolean(index_knowledge);
    } else {
      model.knowledge =false;
    }
    int index_deception = cursor.getColumnIndex("deception");
    if(index_deception != -1 && !cursor.isNull(index_deception)) {
      model.deception = cursor.getBoolean(index_deception);
    } else {
      model.deception =false;
    }
    int index_menace = cursor.getColumnIndex("menace");
    if(index_menace != -1 && !cursor.isNull(index_menace)) {
      model.menace = cursor.getBoolean(index_menace);
    } else {
      model.menace =false;
    }
    int index_persuasion = cursor.getColumnIndex("persuasion");
    if(index_persuasion != -1 && !cursor.isNull(index_persuasion)) {
      model.persuasion = cursor.getBoolean(index_persuasion);
    } else {
      model.persuasion =false;
    }
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names 18 columns with 18 placeholders, in the order bindToInsertStatement fills them.
    return "INSERT INTO `CharacterSheetDtInfo`(`pk`,`agility`,`strength`,`intelligence`,`charisma`,`race`,`nimbleness`,`subtlety`,`precision`,`endurance`,`physique`,`biology`,`divinity`,`sorcery`,`knowledge`,`deception`,`menace`,`persuasion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pk is declared the primary key, so a second insert with the same pk conflicts. IF NOT EXISTS
    // leaves an existing table untouched, so editing this column list does not change tables
    // already created.
    return "CREATE TABLE IF NOT EXISTS `CharacterSheetDtInfo`(`pk` INTEGER, `agility` INTEGER, `strength` INTEGER, `intelligence` INTEGER, `charisma` INTEGER, `race` TEXT, `nimbleness` INTEGER, `subtlety` INTEGER, `precision` INTEGER, `endurance` INTEGER, `physique` INTEGER, `biology` INTEGER, `divinity` INTEGER, `sorcery` INTEGER, `knowledge` INTEGER, `deception` INTEGER, `menace` INTEGER, `persuasion` INTEGER, PRIMARY KEY(`pk`))";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo model) {
    // Puts the same values as bindToInsertStatement, keyed by backquoted column names. Flags
    // become int 1 or 0, and a null race is put as null.
    contentValues.put("`pk`",model.pk);
    contentValues.put("`agility`",model.agility);
    contentValues.put("`strength`",model.strength);
    contentValues.put("`intelligence`",model.intelligence);
    contentValues.put("`charisma`",model.charisma);
    contentValues.put("`race`",model.race);
    contentValues.put("`nimbleness`",model.nimbleness ? 1 : 0);
    contentValues.put("`subtlety`",model.subtlety ? 1 : 0);
    contentValues.put("`precision`",model.precision ? 1 : 0);
    contentValues.put("`endurance`",model.endurance ? 1 : 0);
    contentValues.put("`physique`",model.physique ? 1 : 0);
    contentValues.put("`biology`",model.biology ? 1 : 0);
    contentValues.put("`divinity`",model.divinity ? 1 : 0);
    contentValues.put("`sorcery`",model.sorcery ? 1 : 0);
    contentValues.put("`knowledge`",model.knowledge ? 1 : 0);
    contentValues.put("`deception`",model.deception ? 1 : 0);
    contentValues.put("`menace`",model.menace ? 1 : 0);
    contentValues.put("`persuasion`",model.persuasion ? 1 : 0);
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 19 placeholders: 18 in SET, pk included, and one for WHERE pk, all filled by
    // bindToUpdateStatement.
    return "UPDATE `CharacterSheetDtInfo` SET `pk`=?,`agility`=?,`strength`=?,`intelligence`=?,`charisma`=?,`race`=?,`nimbleness`=?,`subtlety`=?,`precision`=?,`endurance`=?,`physique`=?,`biology`=?,`divinity`=?,`sorcery`=?,`knowledge`=?,`deception`=?,`menace`=?,`persuasion`=? WHERE `pk`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Has one placeholder, filled with pk by bindToDeleteStatement.
    return "DELETE FROM `CharacterSheetDtInfo` WHERE `pk`=?";
  }
}
