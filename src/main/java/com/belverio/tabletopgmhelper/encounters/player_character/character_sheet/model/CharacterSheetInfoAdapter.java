/*
 * Persists character sheet records in the `CharacterSheetInfo` SQLite table through DBFlow's
 * ModelAdapter contract, covering the 56 columns listed in allProperties. Writes go through one of
 * three parameterized queries (insert, update by pk, delete by pk) whose placeholders the matching
 * bind method fills from the model's fields. Reads go through loadFromCursor, which copies one
 * cursor row back into a model made by newInstance. Every query string, the creation query,
 * allProperties and the bind and load methods use the same column order and names. Adding,
 * removing or reordering a column means changing all of them together, or values land in the wrong
 * placeholders.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps {@link CharacterSheetInfo} to and from rows of the `CharacterSheetInfo` table.
 */
public final class CharacterSheetInfoAdapter extends ModelAdapter<CharacterSheetInfo> {

  /**
   * Key column: it is the only column in the creation query's PRIMARY KEY. It drives the WHERE
   * clause of update and delete, the condition built in getPrimaryConditionClause, and therefore
   * exists.
   */
  public static final Property<Integer> pkProperty =
      new Property<>(CharacterSheetInfo.class, "pk");

  /**
   * Each Property pairs the model class with a raw column name. The same names appear,
   * backtick-quoted, in the query strings and ContentValues keys, so a rename has to be made in
   * both places.
   */
  public static final Property<String> nameProperty =
      new Property<>(CharacterSheetInfo.class, "name");

  public static final Property<String> raceProperty =
      new Property<>(CharacterSheetInfo.class, "race");

  public static final Property<String> backgroundProperty =
      new Property<>(CharacterSheetInfo.class, "background");

  public static final Property<String> alignmentProperty =
      new Property<>(CharacterSheetInfo.class, "alignment");

  /**
   * The column is spelled in upper case as "AC", matching the model field AC. Queries built from
   * this Property must keep that exact spelling to line up with the creation query.
   */
  public static final Property<Integer> acProperty =
      new Property<>(CharacterSheetInfo.class, "AC");

  public static final Property<Integer> initiativeProperty =
      new Property<>(CharacterSheetInfo.class, "initiative");

  public static final Property<Integer> speedProperty =
      new Property<>(CharacterSheetInfo.class, "speed");

  public static final Property<String> personalityTraitsProperty =
      new Property<>(CharacterSheetInfo.class, "personalityTraits");

  public static final Property<String> idealsProperty =
      new Property<>(CharacterSheetInfo.class, "ideals");

  public static final Property<String> bondsProperty =
      new Property<>(CharacterSheetInfo.class, "bonds");

  public static final Property<String> flawsProperty =
      new Property<>(CharacterSheetInfo.class, "flaws");

  /**
   * These six integer columns are bound with bindLong and read with getIntOrDefault, like the
   * other Integer properties here.
   */
  public static final Property<Integer> strengthProperty =
      new Property<>(CharacterSheetInfo.class, "strength");

  public static final Property<Integer> dexterityProperty =
      new Property<>(CharacterSheetInfo.class, "dexterity");

  public static final Property<Integer> constitutionProperty =
      new Property<>(CharacterSheetInfo.class, "constitution");

  public static final Property<Integer> intelligenceProperty =
      new Property<>(CharacterSheetInfo.class, "intelligence");

  public static final Property<Integer> wisdomProperty =
      new Property<>(CharacterSheetInfo.class, "wisdom");

  public static final Property<Integer> charismaProperty =
      new Property<>(CharacterSheetInfo.class, "charisma");

  /**
   * Boolean properties map onto INTEGER columns. The bind methods write 1 or 0, and loadFromCursor
   * turns them back into booleans.
   */
  public static final Property<Boolean> strProficientProperty =
      new Property<>(CharacterSheetInfo.class, "strProficient");

  public static final Property<Boolean> dexProficientProperty =
      new Property<>(CharacterSheetInfo.class, "dexProficient");

  public static final Property<Boolean> conProficientProperty =
      new Property<>(CharacterSheetInfo.class, "conProficient");

  public static final Property<Boolean> intProficientProperty =
      new Property<>(CharacterSheetInfo.class, "intProficient");

  public static final Property<Boolean> wisProficientProperty =
      new Property<>(CharacterSheetInfo.class, "wisProficient");

  public static final Property<Boolean> chaProficientProperty =
      new Property<>(CharacterSheetInfo.class, "chaProficient");

  /**
   * The eighteen boolean flags from athletics to persuasion follow the six per-ability flags. In
   * the insert and update bindings they take placeholders 25 through 42.
   */
  public static final Property<Boolean> athleticsProficientProperty =
      new Property<>(CharacterSheetInfo.class, "athleticsProficient");

  public static final Property<Boolean> acrobaticsProficientProperty =
      new Property<>(CharacterSheetInfo.class, "acrobaticsProficient");

  public static final Property<Boolean> sleightOfHandProficientProperty =
      new Property<>(CharacterSheetInfo.class, "sleightOfHandProficient");

  public static final Property<Boolean> stealthProficientProperty =
      new Property<>(CharacterSheetInfo.class, "stealthProficient");

  public static final Property<Boolean> arcanaProficientProperty =
      new Property<>(CharacterSheetInfo.class, "arcanaProficient");

  public static final Property<Boolean> historyProficientProperty =
      new Property<>(CharacterSheetInfo.class, "historyProficient");

  public static final Property<Boolean> investigationProficientProperty =
      new Property<>(CharacterSheetInfo.class, "investigationProficient");

  public static final Property<Boolean> natureProficientProperty =
      new Property<>(CharacterSheetInfo.class, "natureProficient");

  public static final Property<Boolean> religionProficientProperty =
      new Property<>(CharacterSheetInfo.class, "religionProficient");

  public static final Property<Boolean> animalHandlingProficientProperty =
      new Property<>(CharacterSheetInfo.class, "animalHandlingProficient");

  public static final Property<Boolean> insightProficientProperty =
      new Property<>(CharacterSheetInfo.class, "insightProficient");

  public static final Property<Boolean> medicineProficientProperty =
      new Property<>(CharacterSheetInfo.class, "medicineProficient");

  public static final Property<Boolean> perceptionProficientProperty =
      new Property<>(CharacterSheetInfo.class, "perceptionProficient");

  public static final Property<Boolean> survivalProficientProperty =
      new Property<>(CharacterSheetInfo.class, "survivalProficient");

  public static final Property<Boolean> deceptionProficientProperty =
      new Property<>(CharacterSheetInfo.class, "deceptionProficient");

  public static final Property<Boolean> intimidationProficientProperty =
      new Property<>(CharacterSheetInfo.class, "intimidationProficient");

  public static final Property<Boolean> performanceProficientProperty =
      new Property<>(CharacterSheetInfo.class, "performanceProficient");

  public static final Property<Boolean> persuasionProficientProperty =
      new Property<>(CharacterSheetInfo.class, "persuasionProficient");

  /**
   * Sits between the boolean block and the trailing text columns, at placeholder 43 in the insert
   * and update bindings.
   */
  public static final Property<Integer> expProperty =
      new Property<>(CharacterSheetInfo.class, "exp");

  /**
   * The text columns from here to the end of the list take placeholders 44 through 56, and null
   * values are stored as SQL NULL.
   */
  public static final Property<String> damageTypeImmunityProperty =
      new Property<>(CharacterSheetInfo.class, "damageTypeImmunity");

  public static final Property<String> damageTypeResistProperty =
      new Property<>(CharacterSheetInfo.class, "damageTypeResist");

  public static final Property<String> damageTypeVulnerabilityProperty =
      new Property<>(CharacterSheetInfo.class, "damageTypeVulnerability");

  public static final Property<String> conditionAdvantageProperty =
      new Property<>(CharacterSheetInfo.class, "conditionAdvantage");

  public static final Property<String> conditionImmunityProperty =
      new Property<>(CharacterSheetInfo.class, "conditionImmunity");

  public static final Property<String> toolProficienciesProperty =
      new Property<>(CharacterSheetInfo.class, "toolProficiencies");

  public static final Property<String> languagesProperty =
      new Property<>(CharacterSheetInfo.class, "languages");

  /**
   * Age, height and weight are typed as String, not Integer, so they are stored as TEXT and read
   * with getStringOrDefault.
   */
  public static final Property<String> ageProperty =
      new Property<>(CharacterSheetInfo.class, "age");

  public static final Property<String> heightProperty =
      new Property<>(CharacterSheetInfo.class, "height");

  public static final Property<String> weightProperty =
      new Property<>(CharacterSheetInfo.class, "weight");

  public static final Property<String> eyesProperty =
      new Property<>(CharacterSheetInfo.class, "eyes");

  public static final Property<String> skinProperty =
      new Property<>(CharacterSheetInfo.class, "skin");

  public static final Property<String> hairProperty =
      new Property<>(CharacterSheetInfo.class, "hair");

  /**
   * Holds every column Property in the same order as the INSERT column list and the bind methods:
   * index 0 is pk and index 55 is hair. Code that walks this array can rely on that order, so a
   * new column belongs at the matching position here and in each query string.
   */
  public static final IProperty[] allProperties = new IProperty[] {pkProperty, nameProperty, raceProperty, backgroundProperty, alignmentProperty, acProperty, initiativeProperty, speedProperty, personalityTraitsProperty, idealsProperty, bondsProperty, flawsProperty, strengthProperty, dexterityProperty, constitutionProperty, intelligenceProperty, wisdomProperty, charismaProperty, strProficientProperty, dexProficientProperty, conProficientProperty, intProficientProperty, wisProficientProperty, chaProficientProperty, athleticsProficientProperty, acrobaticsProficientProperty, sleightOfHandProficientProperty, stealthProficientProperty, arcanaProficientProperty, historyProficientProperty, investigationProficientProperty, natureProficientProperty, religionProficientProperty, animalHandlingProficientProperty, insightProficientProperty, medicineProficientProperty, perceptionProficientProperty, survivalProficientProperty, deceptionProficientProperty, intimidationProficientProperty, performanceProficientProperty, persuasionProficientProperty, expProperty, damageTypeImmunityProperty, damageTypeResistProperty, damageTypeVulnerabilityProperty, conditionAdvantageProperty, conditionImmunityProperty, toolProficienciesProperty, languagesProperty, ageProperty, heightProperty, weightProperty, eyesProperty, skinProperty, hairProperty};

  /**
   * The DatabaseDefinition passed in is handed to the ModelAdapter base class, which ties this
   * adapter to that database.
   */
  public CharacterSheetInfoAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  // Model class handled by this adapter.
  @Override
  public final Class<CharacterSheetInfo> getModelClass() {
    // The base class uses this to connect queries such as the count in exists to this adapter.
    return CharacterSheetInfo.class;
  }

  // Quoted table name.
  @Override
  public final String getTableName() {
    // The name is returned with backticks already in place, matching the quoting in the
    // hand-written query strings below.
    return "`CharacterSheetInfo`";
  }

  // Binds all columns for the insert statement, shifted by start.
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CharacterSheetInfo model,
      int start) {
    // Placeholder indexes are 1-based and shifted by start, so a caller can place these 56 values
    // after others in a larger statement. With start 0, pk fills placeholder 1 and hair fills 56.
    // With start 10, they fill 11 and 66. The order must match the column list in
    // getCompiledStatementQuery.
    statement.bindLong(1 + start, model.pk);
    // bindStringOrNull binds SQL NULL for a null field rather than failing, which the creation
    // query allows because no column is NOT NULL.
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.race);
    statement.bindStringOrNull(4 + start, model.background);
    statement.bindStringOrNull(5 + start, model.alignment);
    // Int fields are widened to long for bindLong, so every int value binds without loss.
    statement.bindLong(6 + start, model.AC);
    statement.bindLong(7 + start, model.initiative);
    statement.bindLong(8 + start, model.speed);
    statement.bindStringOrNull(9 + start, model.personalityTraits);
    statement.bindStringOrNull(10 + start, model.ideals);
    statement.bindStringOrNull(11 + start, model.bonds);
    statement.bindStringOrNull(12 + start, model.flaws);
    statement.bindLong(13 + start, model.strength);
    statement.bindLong(14 + start, model.dexterity);
    statement.bindLong(15 + start, model.constitution);
    statement.bindLong(16 + start, model.intelligence);
    statement.bindLong(17 + start, model.wisdom);
    statement.bindLong(18 + start, model.charisma);
    // SQLite has no boolean type, so each flag is written as 1L or 0L into its INTEGER column.
    // loadFromCursor relies on this encoding when it reads the flags back.
    statement.bindLong(19 + start, model.strProficient ? 1L : 0L);
    statement.bindLong(20 + start, model.dexProficient ? 1L : 0L);
    statement.bindLong(21 + start, model.conProficient ? 1L : 0L);
    statement.bindLong(22 + start, model.intProficient ? 1L : 0L);
    statement.bindLong(23 + start, model.wisProficient ? 1L : 0L);
    statement.bindLong(24 + start, model.chaProficient ? 1L : 0L);
    statement.bindLong(25 + start, model.athleticsProficient ? 1L : 0L);
    statement.bindLong(26 + start, model.acrobaticsProficient ? 1L : 0L);
    statement.bindLong(27 + start, model.sleightOfHandProficient ? 1L : 0L);
    statement.bindLong(28 + start, model.stealthProficient ? 1L : 0L);
    statement.bindLong(29 + start, model.arcanaProficient ? 1L : 0L);
    statement.bindLong(30 + start, model.historyProficient ? 1L : 0L);
    statement.bindLong(31 + start, model.investigationProficient ? 1L : 0L);
    statement.bindLong(32 + start, model.natureProficient ? 1L : 0L);
    statement.bindLong(33 + start, model.religionProficient ? 1L : 0L);
    statement.bindLong(34 + start, model.animalHandlingProficient ? 1L : 0L);
    statement.bindLong(35 + start, model.insightProficient ? 1L : 0L);
    statement.bindLong(36 + start, model.medicineProficient ? 1L : 0L);
    statement.bindLong(37 + start, model.perceptionProficient ? 1L : 0L);
    statement.bindLong(38 + start, model.survivalProficient ? 1L : 0L);
    statement.bindLong(39 + start, model.deceptionProficient ? 1L : 0L);
    statement.bindLong(40 + start, model.intimidationProficient ? 1L : 0L);
    statement.bindLong(41 + start, model.performanceProficient ? 1L : 0L);
    statement.bindLong(42 + start, model.persuasionProficient ? 1L : 0L);
    // The only integer column after the boolean block. If it moves, placeholders 43 to 56 all
    // shift.
    statement.bindLong(43 + start, model.exp);
    // String binding resumes here and runs to the end, with placeholder numbers continuing from
    // 44.
    statement.bindStringOrNull(44 + start, model.damageTypeImmunity);
    statement.bindStringOrNull(45 + start, model.damageTypeResist);
    statement.bindStringOrNull(46 + start, model.damageTypeVulnerability);
    statement.bindStringOrNull(47 + start, model.conditionAdvantage);
    statement.bindStringOrNull(48 + start, model.conditionImmunity);
    statement.bindStringOrNull(49 + start, model.toolProficiencies);
    statement.bindStringOrNull(50 + start, model.languages);
    statement.bindStringOrNull(51 + start, model.age);
    statement.bindStringOrNull(52 + start, model.height);
    statement.bindStringOrNull(53 + start, model.weight);
    statement.bindStringOrNull(54 + start, model.eyes);
    statement.bindStringOrNull(55 + start, model.skin);
    // The last placeholder is 56 + start, which matches the 56 question marks in
    // getCompiledStatementQuery when start is 0.
    statement.bindStringOrNull(56 + start, model.hair);
  }

  // Copies all columns into content values; booleans are stored as 1 or 0.
  @Override
  public final void bindToInsertValues(ContentValues contentValues, CharacterSheetInfo model) {
    // Keys carry the same backtick quoting as the query strings, so a column name used here must
    // match the creation query exactly. Unlike the statement binding there is no index, so order
    // here does not matter, but a missing or misspelled key drops that column from the values.
    contentValues.put("`pk`", model.pk);
    // ContentValues.put with a null String stores a null entry for the key, so a null field still
    // appears in the values as NULL.
    contentValues.put("`name`", model.name);
    contentValues.put("`race`", model.race);
    contentValues.put("`background`", model.background);
    contentValues.put("`alignment`", model.alignment);
    contentValues.put("`AC`", model.AC);
    contentValues.put("`initiative`", model.initiative);
    contentValues.put("`speed`", model.speed);
    contentValues.put("`personalityTraits`", model.personalityTraits);
    contentValues.put("`ideals`", model.ideals);
    contentValues.put("`bonds`", model.bonds);
    contentValues.put("`flaws`", model.flaws);
    contentValues.put("`strength`", model.strength);
    contentValues.put("`dexterity`", model.dexterity);
    contentValues.put("`constitution`", model.constitution);
    contentValues.put("`intelligence`", model.intelligence);
    contentValues.put("`wisdom`", model.wisdom);
    contentValues.put("`charisma`", model.charisma);
    // Flags are stored as Integer 1 or 0 here, the same encoding the statement bindings use with
    // 1L and 0L. Rows written either way read back identically.
    contentValues.put("`strProficient`", model.strProficient ? 1 : 0);
    contentValues.put("`dexProficient`", model.dexProficient ? 1 : 0);
    contentValues.put("`conProficient`", model.conProficient ? 1 : 0);
    contentValues.put("`intProficient`", model.intProficient ? 1 : 0);
    contentValues.put("`wisProficient`", model.wisProficient ? 1 : 0);
    contentValues.put("`chaProficient`", model.chaProficient ? 1 : 0);
    contentValues.put("`athleticsProficient`", model.athleticsProficient ? 1 : 0);
    contentValues.put("`acrobaticsProficient`", model.acrobaticsProficient ? 1 : 0);
    contentValues.put("`sleightOfHandProficient`", model.sleightOfHandProficient ? 1 : 0);
    contentValues.put("`stealthProficient`", model.stealthProficient ? 1 : 0);
    contentValues.put("`arcanaProficient`", model.arcanaProficient ? 1 : 0);
    contentValues.put("`historyProficient`", model.historyProficient ? 1 : 0);
    contentValues.put("`investigationProficient`", model.investigationProficient ? 1 : 0);
    contentValues.put("`natureProficient`", model.natureProficient ? 1 : 0);
    contentValues.put("`religionProficient`", model.religionProficient ? 1 : 0);
    contentValues.put("`animalHandlingProficient`", model.animalHandlingProficient ? 1 : 0);
    contentValues.put("`insightProficient`", model.insightProficient ? 1 : 0);
    contentValues.put("`medicineProficient`", model.medicineProficient ? 1 : 0);
    contentValues.put("`perceptionProficient`", model.perceptionProficient ? 1 : 0);
    contentValues.put("`survivalProficient`", model.survivalProficient ? 1 : 0);
    contentValues.put("`deceptionProficient`", model.deceptionProficient ? 1 : 0);
    contentValues.put("`intimidationProficient`", model.intimidationProficient ? 1 : 0);
    contentValues.put("`performanceProficient`", model.performanceProficient ? 1 : 0);
    contentValues.put("`persuasionProficient`", model.persuasionProficient ? 1 : 0);
    // Integer fields go in as Integer values, like the ability scores above.
    contentValues.put("`exp`", model.exp);
    contentValues.put("`damageTypeImmunity`", model.damageTypeImmunity);
    contentValues.put("`damageTypeResist`", model.damageTypeResist);
    contentValues.put("`damageTypeVulnerability`", model.damageTypeVulnerability);
    contentValues.put("`conditionAdvantage`", model.conditionAdvantage);
    contentValues.put("`conditionImmunity`", model.conditionImmunity);
    contentValues.put("`toolProficiencies`", model.toolProficiencies);
    contentValues.put("`languages`", model.languages);
    contentValues.put("`age`", model.age);
    contentValues.put("`height`", model.height);
    contentValues.put("`weight`", model.weight);
    contentValues.put("`eyes`", model.eyes);
    contentValues.put("`skin`", model.skin);
    // All 56 columns, from pk to hair, have a key in the values.
    contentValues.put("`hair`", model.hair);
  }

  // Binds all columns for the update statement, then the primary key for its WHERE clause.
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CharacterSheetInfo model) {
    // Placeholders 1 to 56 follow the SET list of getUpdateStatementQuery in order, starting with
    // `pk`=?. This method takes no offset, unlike the insert binding.
    statement.bindLong(1, model.pk);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.race);
    statement.bindStringOrNull(4, model.background);
    statement.bindStringOrNull(5, model.alignment);
    statement.bindLong(6, model.AC);
    statement.bindLong(7, model.initiative);
    statement.bindLong(8, model.speed);
    statement.bindStringOrNull(9, model.personalityTraits);
    statement.bindStringOrNull(10, model.ideals);
    statement.bindStringOrNull(11, model.bonds);
    statement.bindStringOrNull(12, model.flaws);
    statement.bindLong(13, model.strength);
    statement.bindLong(14, model.dexterity);
    statement.bindLong(15, model.constitution);
    statement.bindLong(16, model.intelligence);
    statement.bindLong(17, model.wisdom);
    statement.bindLong(18, model.charisma);
    statement.bindLong(19, model.strProficient ? 1L : 0L);
    statement.bindLong(20, model.dexProficient ? 1L : 0L);
    statement.bindLong(21, model.conProficient ? 1L : 0L);
    statement.bindLong(22, model.intProficient ? 1L : 0L);
    statement.bindLong(23, model.wisProficient ? 1L : 0L);
    statement.bindLong(24, model.chaProficient ? 1L : 0L);
    statement.bindLong(25, model.athleticsProficient ? 1L : 0L);
    statement.bindLong(26, model.acrobaticsProficient ? 1L : 0L);
    statement.bindLong(27, model.sleightOfHandProficient ? 1L : 0L);
    statement.bindLong(28, model.stealthProficient ? 1L : 0L);
    statement.bindLong(29, model.arcanaProficient ? 1L : 0L);
    statement.bindLong(30, model.historyProficient ? 1L : 0L);
    statement.bindLong(31, model.investigationProficient ? 1L : 0L);
    statement.bindLong(32, model.natureProficient ? 1L : 0L);
    statement.bindLong(33, model.religionProficient ? 1L : 0L);
    statement.bindLong(34, model.animalHandlingProficient ? 1L : 0L);
    statement.bindLong(35, model.insightProficient ? 1L : 0L);
    statement.bindLong(36, model.medicineProficient ? 1L : 0L);
    statement.bindLong(37, model.perceptionProficient ? 1L : 0L);
    statement.bindLong(38, model.survivalProficient ? 1L : 0L);
    statement.bindLong(39, model.deceptionProficient ? 1L : 0L);
    statement.bindLong(40, model.intimidationProficient ? 1L : 0L);
    statement.bindLong(41, model.performanceProficient ? 1L : 0L);
    statement.bindLong(42, model.persuasionProficient ? 1L : 0L);
    statement.bindLong(43, model.exp);
    statement.bindStringOrNull(44, model.damageTypeImmunity);
    statement.bindStringOrNull(45, model.damageTypeResist);
    statement.bindStringOrNull(46, model.damageTypeVulnerability);
    statement.bindStringOrNull(47, model.conditionAdvantage);
    statement.bindStringOrNull(48, model.conditionImmunity);
    statement.bindStringOrNull(49, model.toolProficiencies);
    statement.bindStringOrNull(50, model.languages);
    statement.bindStringOrNull(51, model.age);
    statement.bindStringOrNull(52, model.height);
    statement.bindStringOrNull(53, model.weight);
    statement.bindStringOrNull(54, model.eyes);
    statement.bindStringOrNull(55, model.skin);
    statement.bindStringOrNull(56, model.hair);
    // Placeholder 57 is the WHERE `pk`=? of the update query. Both it and placeholder 1 take
    // model.pk, so the update rewrites the key with the same value and targets the row already
    // holding that key. If no row has this pk, the statement changes nothing.
    statement.bindLong(57, model.pk);
  }

  // Binds the primary key for the delete statement.
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CharacterSheetInfo model) {
    // The delete query has a single placeholder, so only pk is bound. Other field values of the
    // model have no effect on which row is removed.
    statement.bindLong(1, model.pk);
  }

  // Table creation query.
  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without error.
    // Boolean flags are declared INTEGER to hold the 1 and 0 the bind methods write. No column
    // besides the key constraint restricts NULL, which is why the read path handles NULL. Column
    // order here matches allProperties.
    return "CREATE TABLE IF NOT EXISTS `CharacterSheetInfo`(`pk` INTEGER, `name` TEXT, `race` TEXT, `background` TEXT, `alignment` TEXT, `AC` INTEGER, `initiative` INTEGER, `speed` INTEGER, `personalityTraits` TEXT, `ideals` TEXT, `bonds` TEXT, `flaws` TEXT, `strength` INTEGER, `dexterity` INTEGER, `constitution` INTEGER, `intelligence` INTEGER, `wisdom` INTEGER, `charisma` INTEGER, `strProficient` INTEGER, `dexProficient` INTEGER, `conProficient` INTEGER, `intProficient` INTEGER, `wisProficient` INTEGER, `chaProficient` INTEGER, `athleticsProficient` INTEGER, `acrobaticsProficient` INTEGER, `sleightOfHandProficient` INTEGER, `stealthProficient` INTEGER, `arcanaProficient` INTEGER, `historyProficient` INTEGER, `investigationProficient` INTEGER, `natureProficient` INTEGER, `religionProficient` INTEGER, `animalHandlingProficient` INTEGER, `insightProficient` INTEGER, `medicineProficient` INTEGER, `perceptionProficient` INTEGER, `survivalProficient` INTEGER, `deceptionProficient` INTEGER, `intimidationProficient` INTEGER, `performanceProficient` INTEGER, `persuasionProficient` INTEGER, `exp` INTEGER, `damageTypeImmunity` TEXT, `damageTypeResist` TEXT, `damageTypeVulnerability` TEXT, `conditionAdvantage` TEXT, `conditionImmunity` TEXT, `toolProficiencies` TEXT, `languages` TEXT, `age` TEXT, `height` TEXT, `weight` TEXT, `eyes` TEXT, `skin` TEXT, `hair` TEXT, PRIMARY KEY(`pk`))";
  }

  // Insert query.
  @Override
  public final String getCompiledStatementQuery() {
    // Lists the same 56 columns, in the same order, as bindToInsertStatement. The 56 placeholders
    // are filled by position, so a column added here needs a bind call at the same index.
    return "INSERT INTO `CharacterSheetInfo`(`pk`,`name`,`race`,`background`,`alignment`,`AC`,`initiative`,`speed`,`personalityTraits`,`ideals`,`bonds`,`flaws`,`strength`,`dexterity`,`constitution`,`intelligence`,`wisdom`,`charisma`,`strProficient`,`dexProficient`,`conProficient`,`intProficient`,`wisProficient`,`chaProficient`,`athleticsProficient`,`acrobaticsProficient`,`sleightOfHandProficient`,`stealthProficient`,`arcanaProficient`,`historyProficient`,`investigationProficient`,`natureProficient`,`religionProficient`,`animalHandlingProficient`,`insightProficient`,`medicineProficient`,`perceptionProficient`,`survivalProficient`,`deceptionProficient`,`intimidationProficient`,`performanceProficient`,`persuasionProficient`,`exp`,`damageTypeImmunity`,`damageTypeResist`,`damageTypeVulnerability`,`conditionAdvantage`,`conditionImmunity`,`toolProficiencies`,`languages`,`age`,`height`,`weight`,`eyes`,`skin`,`hair`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Update query.
  @Override
  public final String getUpdateStatementQuery() {
    // Has 57 placeholders: 56 in SET and one in WHERE. bindToUpdateStatement fills them, putting
    // pk at both the first and the last.
    return "UPDATE `CharacterSheetInfo` SET `pk`=?,`name`=?,`race`=?,`background`=?,`alignment`=?,`AC`=?,`initiative`=?,`speed`=?,`personalityTraits`=?,`ideals`=?,`bonds`=?,`flaws`=?,`strength`=?,`dexterity`=?,`constitution`=?,`intelligence`=?,`wisdom`=?,`charisma`=?,`strProficient`=?,`dexProficient`=?,`conProficient`=?,`intProficient`=?,`wisProficient`=?,`chaProficient`=?,`athleticsProficient`=?,`acrobaticsProficient`=?,`sleightOfHandProficient`=?,`stealthProficient`=?,`arcanaProficient`=?,`historyProficient`=?,`investigationProficient`=?,`natureProficient`=?,`religionProficient`=?,`animalHandlingProficient`=?,`insightProficient`=?,`medicineProficient`=?,`perceptionProficient`=?,`survivalProficient`=?,`deceptionProficient`=?,`intimidationProficient`=?,`performanceProficient`=?,`persuasionProficient`=?,`exp`=?,`damageTypeImmunity`=?,`damageTypeResist`=?,`damageTypeVulnerability`=?,`conditionAdvantage`=?,`conditionImmunity`=?,`toolProficiencies`=?,`languages`=?,`age`=?,`height`=?,`weight`=?,`eyes`=?,`skin`=?,`hair`=? WHERE `pk`=?";
  }

  // Delete query.
  @Override
  public final String getDeleteStatementQuery() {
    // Its single placeholder is filled by bindToDeleteStatement with model.pk.
    return "DELETE FROM `CharacterSheetInfo` WHERE `pk`=?";
  }

  // Condition matching the model's primary key.
  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(CharacterSheetInfo model) {
    // A new OperatorGroup is built on each call, so callers cannot share or mutate a single cached
    // condition across models.
    final com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // Compares pkProperty with the model's current pk. A model whose pk was changed after loading
    // therefore matches the row with the new value, not the row it came from.
    clause.and(pkProperty.eq(model.pk));
    return clause;
  }

  // Creates an empty model.
  @Override
  public final CharacterSheetInfo newInstance() {
    // loadFromCursor fills the instance returned here. Fields the cursor lacks keep whatever the
    // no-argument constructor of CharacterSheetInfo sets, unless the load step overwrites them
    // with a default.
    return new CharacterSheetInfo();
  }

  // Reads all columns from the cursor; missing or null booleans become false.
  @Override
  public final void loadFromCursor(FlowCursor cursor, CharacterSheetInfo model) {
    // getIntOrDefault looks the column up by name and returns 0 when the column is missing or
    // NULL, so a sparse projection or a NULL cell yields 0 rather than an exception.
    model.pk = cursor.getIntOrDefault("pk");
    // getStringOrDefault yields null for a missing or NULL column, so string fields read back as
    // null where the row held NULL.
    model.name = cursor.getStringOrDefault("name");
    model.race = cursor.getStringOrDefault("race");
    model.background = cursor.getStringOrDefault("background");
    model.alignment = cursor.getStringOrDefault("alignment");
    model.AC = cursor.getIntOrDefault("AC");
    model.initiative = cursor.getIntOrDefault("initiative");
    model.speed = cursor.getIntOrDefault("speed");
    model.personalityTraits = cursor.getStringOrDefault("personalityTraits");
    model.ideals = cursor.getStringOrDefault("ideals");
    model.bonds = cursor.getStringOrDefault("bonds");
    model.flaws = cursor.getStringOrDefault("flaws");
    model.strength = cursor.getIntOrDefault("strength");
    model.dexterity = cursor.getIntOrDefault("dexterity");
    model.constitution = cursor.getIntOrDefault("constitution");
    model.intelligence = cursor.getIntOrDefault("intelligence");
    model.wisdom = cursor.getIntOrDefault("wisdom");
    model.charisma = cursor.getIntOrDefault("charisma");
    // Booleans cannot use a by-name default helper here, so the index is fetched first.
    // getColumnIndex returns -1 when the cursor has no such column, for example when a query
    // selected only some columns. The -1 check must come before isNull, since isNull needs a valid
    // index.
    int index_strProficient = cursor.getColumnIndex("strProficient");
    // Only a column that is present and not NULL is read. getBoolean turns the stored integer back
    // into a flag, so the 1 written by the bind methods reads as true and 0 as false.
    if (index_strProficient != -1 && !cursor.isNull(index_strProficient)) {
      model.strProficient = cursor.getBoolean(index_strProficient);
    } else {
      // An absent column and a NULL cell both map to false. A flag never set in the row therefore
      // loads as not set, and later saves write it as 0.
      model.strProficient = false;
    }
    // The remaining per-ability flags repeat the same lookup, check and false fallback, each with
    // its own index variable.
    int index_dexProficient = cursor.getColumnIndex("dexProficient");
    if (index_dexProficient != -1 && !cursor.isNull(index_dexProficient)) {
      model.dexProficient = cursor.getBoolean(index_dexProficient);
    } else {
      model.dexProficient = false;
    }
    int index_conProficient = cursor.getColumnIndex("conProficient");
    if (index_conProficient != -1 && !cursor.isNull(index_conProficient)) {
      model.conProficient = cursor.getBoolean(index_conProficient);
    } else {
      model.conProficient = false;
    }
    int index_intProficient = cursor.getColumnIndex("intProficient");
    if (index_intProficient != -1 && !cursor.isNull(index_intProficient)) {
      model.intProficient = cursor.getBoolean(index_intProficient);
    } else {
      model.intProficient = false;
    }
    int index_wisProficient = cursor.getColumnIndex("wisProficient");
    if (index_wisProficient != -1 && !cursor.isNull(index_wisProficient)) {
      model.wisProficient = cursor.getBoolean(index_wisProficient);
    } else {
      model.wisProficient = false;
    }
    int index_chaProficient = cursor.getColumnIndex("chaProficient");
    if (index_chaProficient != -1 && !cursor.isNull(index_chaProficient)) {
      model.chaProficient = cursor.getBoolean(index_chaProficient);
    } else {
      model.chaProficient = false;
    }
    // The eighteen flags from athletics to persuasion follow the same pattern. Each pattern is
    // keyed by its own column name, so a typo in one name silently loads false for that flag.
    int index_athleticsProficient = cursor.getColumnIndex("athleticsProficient");
    if (index_athleticsProficient != -1 && !cursor.isNull(index_athleticsProficient)) {
      model.athleticsProficient = cursor.getBoolean(index_athleticsProficient);
    } else {
      model.athleticsProficient = false;
    }
    int index_acrobaticsProficient = cursor.getColumnIndex("acrobaticsProficient");
    if (index_acrobaticsProficient != -1 && !cursor.isNull(index_acrobaticsProficient)) {
      model.acrobaticsProficient = cursor.getBoolean(index_acrobaticsProficient);
    } else {
      model.acrobaticsProficient = false;
    }
    int index_sleightOfHandProficient = cursor.getColumnIndex("sleightOfHandProficient");
    if (index_sleightOfHandProficient != -1 && !cursor.isNull(index_sleightOfHandProficient)) {
      model.sleightOfHandProficient = cursor.getBoolean(index_sleightOfHandProficient);
    } else {
      model.sleightOfHandProficient = false;
    }
    int index_stealthProficient = cursor.getColumnIndex("stealthProficient");
    if (index_stealthProficient != -1 && !cursor.isNull(index_stealthProficient)) {
      model.stealthProficient = cursor.getBoolean(index_stealthProficient);
    } else {
      model.stealthProficient = false;
    }
    int index_arcanaProficient = cursor.getColumnIndex("arcanaProficient");
    if (index_arcanaProficient != -1 && !cursor.isNull(index_arcanaProficient)) {
      model.arcanaProficient = cursor.getBoolean(index_arcanaProficient);
    } else {
      model.arcanaProficient = false;
    }
    int index_historyProficient = cursor.getColumnIndex("historyProficient");
    if (index_historyProficient != -1 && !cursor.isNull(index_historyProficient)) {
      model.historyProficient = cursor.getBoolean(index_historyProficient);
    } else {
      model.historyProficient = false;
    }
    int index_investigationProficient = cursor.getColumnIndex("investigationProficient");
    if (index_investigationProficient != -1 && !cursor.isNull(index_investigationProficient)) {
      model.investigationProficient = cursor.getBoolean(index_investigationProficient);
    } else {
      model.investigationProficient = false;
    }
    int index_natureProficient = cursor.getColumnIndex("natureProficient");
    if (index_natureProficient != -1 && !cursor.isNull(index_natureProficient)) {
      model.natureProficient = cursor.getBoolean(index_natureProficient);
    } else {
      model.natureProficient = false;
    }
    int index_religionProficient = cursor.getColumnIndex("religionProficient");
    if (index_religionProficient != -1 && !cursor.isNull(index_religionProficient)) {
      model.religionProficient = cursor.getBoolean(index_religionProficient);
    } else {
      model.religionProficient = false;
    }
    int index_animalHandlingProficient = cursor.getColumnIndex("animalHandlingProficient");
    if (index_animalHandlingProficient != -1 && !cursor.isNull(index_animalHandlingProficient)) {
      model.animalHandlingProficient = cursor.getBoolean(index_animalHandlingProficient);
    } else {
      model.animalHandlingProficient = false;
    }
    int index_insightProficient = cursor.getColumnIndex("insightProficient");
    if (index_insightProficient != -1 && !cursor.isNull(index_insightProficient)) {
      model.insightProficient = cursor.getBoolean(index_insightProficient);
    } else {
      model.insightProficient = false;
    }
    int index_medicineProficient = cursor.getColumnIndex("medicineProficient");
    if (index_medicineProficient != -1 && !cursor.isNull(index_medicineProficient)) {
      model.medicineProficient = cursor.getBoolean(index_medicineProficient);
    } else {
      model.medicineProficient = false;
    }
    int index_perceptionProficient = cursor.getColumnIndex("perceptionProficient");
    if (index_perceptionProficient != -1 && !cursor.isNull(index_perceptionProficient)) {
      model.perceptionProficient = cursor.getBoolean(index_perceptionProficient);
    } else {
      model.perceptionProficient = false;
    }
    int index_survivalProficient = cursor.getColumnIndex("survivalProficient");
    if (index_survivalProficient != -1 && !cursor.isNull(index_survivalProficient)) {
      model.survivalProficient = cursor.getBoolean(index_survivalProficient);
    } else {
      model.survivalProficient = false;
    }
    int index_deceptionProficient = cursor.getColumnIndex("deceptionProficient");
    if (index_deceptionProficient != -1 && !cursor.isNull(index_deceptionProficient)) {
      model.deceptionProficient = cursor.getBoolean(index_deceptionProficient);
    } else {
      model.deceptionProficient = false;
    }
    int index_intimidationProficient = cursor.getColumnIndex("intimidationProficient");
    if (index_intimidationProficient != -1 && !cursor.isNull(index_intimidationProficient)) {
      model.intimidationProficient = cursor.getBoolean(index_intimidationProficient);
    } else {
      model.intimidationProficient = false;
    }
    int index_performanceProficient = cursor.getColumnIndex("performanceProficient");
    if (index_performanceProficient != -1 && !cursor.isNull(index_performanceProficient)) {
      model.performanceProficient = cursor.getBoolean(index_performanceProficient);
    } else {
      model.performanceProficient = false;
    }
    // The last boolean block. The reads after it return to the by-name helpers.
    int index_persuasionProficient = cursor.getColumnIndex("persuasionProficient");
    if (index_persuasionProficient != -1 && !cursor.isNull(index_persuasionProficient)) {
      model.persuasionProficient = cursor.getBoolean(index_persuasionProficient);
    } else {
      model.persuasionProficient = false;
    }
    // Read through getIntOrDefault like the other integer columns, so a missing or NULL exp loads
    // as 0.
    model.exp = cursor.getIntOrDefault("exp");
    // The text columns from here to the end use getStringOrDefault, leaving a field null when its
    // column is absent or NULL.
    model.damageTypeImmunity = cursor.getStringOrDefault("damageTypeImmunity");
    model.damageTypeResist = cursor.getStringOrDefault("damageTypeResist");
    model.damageTypeVulnerability = cursor.getStringOrDefault("damageTypeVulnerability");
    model.conditionAdvantage = cursor.getStringOrDefault("conditionAdvantage");
    model.conditionImmunity = cursor.getStringOrDefault("conditionImmunity");
    model.toolProficiencies = cursor.getStringOrDefault("toolProficiencies");
    model.languages = cursor.getStringOrDefault("languages");
    model.age = cursor.getStringOrDefault("age");
    model.height = cursor.getStringOrDefault("height");
    model.weight = cursor.getStringOrDefault("weight");
    model.eyes = cursor.getStringOrDefault("eyes");
    model.skin = cursor.getStringOrDefault("skin");
    // The last column in allProperties. Every column from pk to hair is read, in the same order
    // the bind methods write them.
    model.hair = cursor.getStringOrDefault("hair");
  }

  // Whether a row with the model's primary key exists.
  @Override
  public final boolean exists(CharacterSheetInfo model, DatabaseWrapper database) {
    // Builds a COUNT query on the `CharacterSheetInfo` table, filtered by
    // getPrimaryConditionClause for the model's current pk, and runs it against the given
    // database. Only the key matters here, so a model whose other fields differ from the stored
    // row still counts as existing.
    return SQLite.selectCountOf().from(CharacterSheetInfo.class).where(getPrimaryConditionClause(model)).hasData(database);
  }
}
