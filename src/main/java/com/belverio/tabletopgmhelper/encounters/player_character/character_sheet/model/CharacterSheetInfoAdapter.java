package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps {@link CharacterSheetInfo} to and from rows of the `CharacterSheetInfo` table.
 */
public final class CharacterSheetInfoAdapter extends e_2<CharacterSheetInfo> {

  /**
   * Each property's name string has to equal the column name used in the queries. n uses
   * pkProperty to build the key condition.
   */
  public static final b_2<Integer> pkProperty =
      new b_2<>(CharacterSheetInfo.class, "pk");

  public static final b_2<String> nameProperty =
      new b_2<>(CharacterSheetInfo.class, "name");

  public static final b_2<String> raceProperty =
      new b_2<>(CharacterSheetInfo.class, "race");

  public static final b_2<String> backgroundProperty =
      new b_2<>(CharacterSheetInfo.class, "background");

  public static final b_2<String> alignmentProperty =
      new b_2<>(CharacterSheetInfo.class, "alignment");

  /**
   * The column is spelled `AC` in upper case, the same as in the queries and the model field,
   * unlike the other column names.
   */
  public static final b_2<Integer> acProperty =
      new b_2<>(CharacterSheetInfo.class, "AC");

  public static final b_2<Integer> initiativeProperty =
      new b_2<>(CharacterSheetInfo.class, "initiative");

  public static final b_2<Integer> speedProperty =
      new b_2<>(CharacterSheetInfo.class, "speed");

  public static final b_2<String> personalityTraitsProperty =
      new b_2<>(CharacterSheetInfo.class, "personalityTraits");

  public static final b_2<String> idealsProperty =
      new b_2<>(CharacterSheetInfo.class, "ideals");

  public static final b_2<String> bondsProperty =
      new b_2<>(CharacterSheetInfo.class, "bonds");

  public static final b_2<String> flawsProperty =
      new b_2<>(CharacterSheetInfo.class, "flaws");

  public static final b_2<Integer> strengthProperty =
      new b_2<>(CharacterSheetInfo.class, "strength");

  public static final b_2<Integer> dexterityProperty =
      new b_2<>(CharacterSheetInfo.class, "dexterity");

  public static final b_2<Integer> constitutionProperty =
      new b_2<>(CharacterSheetInfo.class, "constitution");

  public static final b_2<Integer> intelligenceProperty =
      new b_2<>(CharacterSheetInfo.class, "intelligence");

  public static final b_2<Integer> wisdomProperty =
      new b_2<>(CharacterSheetInfo.class, "wisdom");

  public static final b_2<Integer> charismaProperty =
      new b_2<>(CharacterSheetInfo.class, "charisma");

  public static final b_2<Boolean> strProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "strProficient");

  public static final b_2<Boolean> dexProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "dexProficient");

  public static final b_2<Boolean> conProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "conProficient");

  public static final b_2<Boolean> intProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "intProficient");

  public static final b_2<Boolean> wisProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "wisProficient");

  public static final b_2<Boolean> chaProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "chaProficient");

  public static final b_2<Boolean> athleticsProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "athleticsProficient");

  public static final b_2<Boolean> acrobaticsProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "acrobaticsProficient");

  public static final b_2<Boolean> sleightOfHandProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "sleightOfHandProficient");

  public static final b_2<Boolean> stealthProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "stealthProficient");

  public static final b_2<Boolean> arcanaProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "arcanaProficient");

  public static final b_2<Boolean> historyProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "historyProficient");

  public static final b_2<Boolean> investigationProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "investigationProficient");

  public static final b_2<Boolean> natureProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "natureProficient");

  public static final b_2<Boolean> religionProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "religionProficient");

  public static final b_2<Boolean> animalHandlingProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "animalHandlingProficient");

  public static final b_2<Boolean> insightProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "insightProficient");

  public static final b_2<Boolean> medicineProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "medicineProficient");

  public static final b_2<Boolean> perceptionProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "perceptionProficient");

  public static final b_2<Boolean> survivalProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "survivalProficient");

  public static final b_2<Boolean> deceptionProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "deceptionProficient");

  public static final b_2<Boolean> intimidationProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "intimidationProficient");

  public static final b_2<Boolean> performanceProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "performanceProficient");

  public static final b_2<Boolean> persuasionProficientProperty =
      new b_2<>(CharacterSheetInfo.class, "persuasionProficient");

  public static final b_2<Integer> expProperty =
      new b_2<>(CharacterSheetInfo.class, "exp");

  public static final b_2<String> damageTypeImmunityProperty =
      new b_2<>(CharacterSheetInfo.class, "damageTypeImmunity");

  public static final b_2<String> damageTypeResistProperty =
      new b_2<>(CharacterSheetInfo.class, "damageTypeResist");

  public static final b_2<String> damageTypeVulnerabilityProperty =
      new b_2<>(CharacterSheetInfo.class, "damageTypeVulnerability");

  public static final b_2<String> conditionAdvantageProperty =
      new b_2<>(CharacterSheetInfo.class, "conditionAdvantage");

  public static final b_2<String> conditionImmunityProperty =
      new b_2<>(CharacterSheetInfo.class, "conditionImmunity");

  public static final b_2<String> toolProficienciesProperty =
      new b_2<>(CharacterSheetInfo.class, "toolProficiencies");

  public static final b_2<String> languagesProperty =
      new b_2<>(CharacterSheetInfo.class, "languages");

  public static final b_2<String> ageProperty =
      new b_2<>(CharacterSheetInfo.class, "age");

  public static final b_2<String> heightProperty =
      new b_2<>(CharacterSheetInfo.class, "height");

  public static final b_2<String> weightProperty =
      new b_2<>(CharacterSheetInfo.class, "weight");

  public static final b_2<String> eyesProperty =
      new b_2<>(CharacterSheetInfo.class, "eyes");

  public static final b_2<String> skinProperty =
      new b_2<>(CharacterSheetInfo.class, "skin");

  public static final b_2<String> hairProperty =
      new b_2<>(CharacterSheetInfo.class, "hair");

  /**
   * Holds all 56 properties in the same order as the table's columns, from pk first to hair last.
   * Keep it in step with the queries and binding positions when columns change.
   */
  public static final a_2[] allProperties = new a_2[] {pkProperty, nameProperty, raceProperty, backgroundProperty, alignmentProperty, acProperty, initiativeProperty, speedProperty, personalityTraitsProperty, idealsProperty, bondsProperty, flawsProperty, strengthProperty, dexterityProperty, constitutionProperty, intelligenceProperty, wisdomProperty, charismaProperty, strProficientProperty, dexProficientProperty, conProficientProperty, intProficientProperty, wisProficientProperty, chaProficientProperty, athleticsProficientProperty, acrobaticsProficientProperty, sleightOfHandProficientProperty, stealthProficientProperty, arcanaProficientProperty, historyProficientProperty, investigationProficientProperty, natureProficientProperty, religionProficientProperty, animalHandlingProficientProperty, insightProficientProperty, medicineProficientProperty, perceptionProficientProperty, survivalProficientProperty, deceptionProficientProperty, intimidationProficientProperty, performanceProficientProperty, persuasionProficientProperty, expProperty, damageTypeImmunityProperty, damageTypeResistProperty, damageTypeVulnerabilityProperty, conditionAdvantageProperty, conditionImmunityProperty, toolProficienciesProperty, languagesProperty, ageProperty, heightProperty, weightProperty, eyesProperty, skinProperty, hairProperty};

  public CharacterSheetInfoAdapter(c_2 holder) {
    // The holder is passed unchanged to the superclass constructor.
    super(holder);
  }

  // Model class handled by this adapter.
  @Override
  public final Class<CharacterSheetInfo> k() {
    // CharacterSheetInfo is the model type every other method in this adapter reads or writes.
    return CharacterSheetInfo.class;
  }

  // Quoted table name.
  @Override
  public final String e() {
    // The backticks make the table name be read as an identifier. It must match the name used in
    // the create, insert, update and delete queries.
    return "`CharacterSheetInfo`";
  }

  // Binds all columns for the insert statement, shifted by start.
  @Override
  public final void c(g_2 statement, CharacterSheetInfo model,
      int start) {
    // Positions 1 to 56 follow the column order of the insert query, and every position is shifted
    // by start. With start 0, pk goes to 1 and hair to 56. With start 56, pk goes to 57 and hair
    // to 112. Adding, removing or reordering a column means changing this method, d, b, s,
    // allProperties and all four query strings together.
    statement.r(1 + start, model.pk);
    statement.b(2 + start, model.name);
    statement.b(3 + start, model.race);
    statement.b(4 + start, model.background);
    statement.b(5 + start, model.alignment);
    // AC, initiative and speed are bound as integers at positions 6 to 8, after the four text
    // fields.
    statement.r(6 + start, model.AC);
    statement.r(7 + start, model.initiative);
    statement.r(8 + start, model.speed);
    statement.b(9 + start, model.personalityTraits);
    statement.b(10 + start, model.ideals);
    statement.b(11 + start, model.bonds);
    statement.b(12 + start, model.flaws);
    // The six ability scores take positions 13 to 18 in the fixed order strength, dexterity,
    // constitution, intelligence, wisdom, charisma. The save flags at 19 to 24 follow the same
    // order.
    statement.r(13 + start, model.strength);
    statement.r(14 + start, model.dexterity);
    statement.r(15 + start, model.constitution);
    statement.r(16 + start, model.intelligence);
    statement.r(17 + start, model.wisdom);
    statement.r(18 + start, model.charisma);
    // Booleans are bound as 1L or 0L to match the INTEGER column type. Reading them back in s
    // turns the stored value into the boolean field again.
    statement.r(19 + start, model.strProficient ? 1L : 0L);
    statement.r(20 + start, model.dexProficient ? 1L : 0L);
    statement.r(21 + start, model.conProficient ? 1L : 0L);
    statement.r(22 + start, model.intProficient ? 1L : 0L);
    statement.r(23 + start, model.wisProficient ? 1L : 0L);
    statement.r(24 + start, model.chaProficient ? 1L : 0L);
    // The skill flags take positions 25 to 42. Their order must match the insert column list
    // exactly, not any grouping used elsewhere.
    statement.r(25 + start, model.athleticsProficient ? 1L : 0L);
    statement.r(26 + start, model.acrobaticsProficient ? 1L : 0L);
    statement.r(27 + start, model.sleightOfHandProficient ? 1L : 0L);
    statement.r(28 + start, model.stealthProficient ? 1L : 0L);
    statement.r(29 + start, model.arcanaProficient ? 1L : 0L);
    statement.r(30 + start, model.historyProficient ? 1L : 0L);
    statement.r(31 + start, model.investigationProficient ? 1L : 0L);
    statement.r(32 + start, model.natureProficient ? 1L : 0L);
    statement.r(33 + start, model.religionProficient ? 1L : 0L);
    statement.r(34 + start, model.animalHandlingProficient ? 1L : 0L);
    statement.r(35 + start, model.insightProficient ? 1L : 0L);
    statement.r(36 + start, model.medicineProficient ? 1L : 0L);
    statement.r(37 + start, model.perceptionProficient ? 1L : 0L);
    statement.r(38 + start, model.survivalProficient ? 1L : 0L);
    statement.r(39 + start, model.deceptionProficient ? 1L : 0L);
    statement.r(40 + start, model.intimidationProficient ? 1L : 0L);
    statement.r(41 + start, model.performanceProficient ? 1L : 0L);
    statement.r(42 + start, model.persuasionProficient ? 1L : 0L);
    // exp is an integer column that sits between the last proficiency flag (42) and the first text
    // column (44). Moving it breaks the position mapping for every column after it.
    statement.r(43 + start, model.exp);
    // The text columns from damageTypeImmunity to hair take positions 44 to 56, the last columns
    // in the table.
    statement.b(44 + start, model.damageTypeImmunity);
    statement.b(45 + start, model.damageTypeResist);
    statement.b(46 + start, model.damageTypeVulnerability);
    statement.b(47 + start, model.conditionAdvantage);
    statement.b(48 + start, model.conditionImmunity);
    statement.b(49 + start, model.toolProficiencies);
    statement.b(50 + start, model.languages);
    statement.b(51 + start, model.age);
    statement.b(52 + start, model.height);
    statement.b(53 + start, model.weight);
    statement.b(54 + start, model.eyes);
    statement.b(55 + start, model.skin);
    statement.b(56 + start, model.hair);
  }

  // Copies all columns into content values; booleans are stored as 1 or 0.
  @Override
  public final void b(ContentValues contentValues, CharacterSheetInfo model) {
    // Keys are backtick-quoted the same way as in the queries. Each key must name a column from
    // the create query exactly.
    contentValues.put("`pk`", model.pk);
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
    // These are the same 1 and 0 values that c and d bind, so a row written through content values
    // matches one written through a statement.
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
    contentValues.put("`hair`", model.hair);
  }

  // Binds all columns for the update statement, then the primary key for its WHERE clause.
  @Override
  public final void d(g_2 statement, CharacterSheetInfo model) {
    // Unlike c, positions here are not shifted, because the update query always starts its
    // placeholders at 1.
    statement.r(1, model.pk);
    statement.b(2, model.name);
    statement.b(3, model.race);
    statement.b(4, model.background);
    statement.b(5, model.alignment);
    statement.r(6, model.AC);
    statement.r(7, model.initiative);
    statement.r(8, model.speed);
    statement.b(9, model.personalityTraits);
    statement.b(10, model.ideals);
    statement.b(11, model.bonds);
    statement.b(12, model.flaws);
    statement.r(13, model.strength);
    statement.r(14, model.dexterity);
    statement.r(15, model.constitution);
    statement.r(16, model.intelligence);
    statement.r(17, model.wisdom);
    statement.r(18, model.charisma);
    // The flags are bound as 1L or 0L here too, the same as in c, so an update stores values the
    // same way an insert does.
    statement.r(19, model.strProficient ? 1L : 0L);
    statement.r(20, model.dexProficient ? 1L : 0L);
    statement.r(21, model.conProficient ? 1L : 0L);
    statement.r(22, model.intProficient ? 1L : 0L);
    statement.r(23, model.wisProficient ? 1L : 0L);
    statement.r(24, model.chaProficient ? 1L : 0L);
    statement.r(25, model.athleticsProficient ? 1L : 0L);
    statement.r(26, model.acrobaticsProficient ? 1L : 0L);
    statement.r(27, model.sleightOfHandProficient ? 1L : 0L);
    statement.r(28, model.stealthProficient ? 1L : 0L);
    statement.r(29, model.arcanaProficient ? 1L : 0L);
    statement.r(30, model.historyProficient ? 1L : 0L);
    statement.r(31, model.investigationProficient ? 1L : 0L);
    statement.r(32, model.natureProficient ? 1L : 0L);
    statement.r(33, model.religionProficient ? 1L : 0L);
    statement.r(34, model.animalHandlingProficient ? 1L : 0L);
    statement.r(35, model.insightProficient ? 1L : 0L);
    statement.r(36, model.medicineProficient ? 1L : 0L);
    statement.r(37, model.perceptionProficient ? 1L : 0L);
    statement.r(38, model.survivalProficient ? 1L : 0L);
    statement.r(39, model.deceptionProficient ? 1L : 0L);
    statement.r(40, model.intimidationProficient ? 1L : 0L);
    statement.r(41, model.performanceProficient ? 1L : 0L);
    statement.r(42, model.persuasionProficient ? 1L : 0L);
    statement.r(43, model.exp);
    statement.b(44, model.damageTypeImmunity);
    statement.b(45, model.damageTypeResist);
    statement.b(46, model.damageTypeVulnerability);
    statement.b(47, model.conditionAdvantage);
    statement.b(48, model.conditionImmunity);
    statement.b(49, model.toolProficiencies);
    statement.b(50, model.languages);
    statement.b(51, model.age);
    statement.b(52, model.height);
    statement.b(53, model.weight);
    statement.b(54, model.eyes);
    statement.b(55, model.skin);
    statement.b(56, model.hair);
    // Position 57 is the placeholder in the WHERE clause of the update query. The SET list already
    // holds pk at position 1, so pk is bound twice: once as the new value and once to find the
    // row. Binding only 56 values would leave the WHERE placeholder unbound.
    statement.r(57, model.pk);
  }

  // Binds the primary key for the delete statement.
  @Override
  public final void a(g_2 statement, CharacterSheetInfo model) {
    // The delete query has a single placeholder, the pk in its WHERE clause.
    statement.r(1, model.pk);
  }

  // Table creation query.
  @Override
  public final String H() {
    // IF NOT EXISTS leaves a table that already exists unchanged. A column added to this statement
    // therefore does not reach an existing table through this query alone. Booleans are stored in
    // INTEGER columns, and `pk` is the single-column primary key that update, delete and the
    // existence check all match on.
    return "CREATE TABLE IF NOT EXISTS `CharacterSheetInfo`(`pk` INTEGER, `name` TEXT, `race` TEXT, `background` TEXT, `alignment` TEXT, `AC` INTEGER, `initiative` INTEGER, `speed` INTEGER, `personalityTraits` TEXT, `ideals` TEXT, `bonds` TEXT, `flaws` TEXT, `strength` INTEGER, `dexterity` INTEGER, `constitution` INTEGER, `intelligence` INTEGER, `wisdom` INTEGER, `charisma` INTEGER, `strProficient` INTEGER, `dexProficient` INTEGER, `conProficient` INTEGER, `intProficient` INTEGER, `wisProficient` INTEGER, `chaProficient` INTEGER, `athleticsProficient` INTEGER, `acrobaticsProficient` INTEGER, `sleightOfHandProficient` INTEGER, `stealthProficient` INTEGER, `arcanaProficient` INTEGER, `historyProficient` INTEGER, `investigationProficient` INTEGER, `natureProficient` INTEGER, `religionProficient` INTEGER, `animalHandlingProficient` INTEGER, `insightProficient` INTEGER, `medicineProficient` INTEGER, `perceptionProficient` INTEGER, `survivalProficient` INTEGER, `deceptionProficient` INTEGER, `intimidationProficient` INTEGER, `performanceProficient` INTEGER, `persuasionProficient` INTEGER, `exp` INTEGER, `damageTypeImmunity` TEXT, `damageTypeResist` TEXT, `damageTypeVulnerability` TEXT, `conditionAdvantage` TEXT, `conditionImmunity` TEXT, `toolProficiencies` TEXT, `languages` TEXT, `age` TEXT, `height` TEXT, `weight` TEXT, `eyes` TEXT, `skin` TEXT, `hair` TEXT, PRIMARY KEY(`pk`))";
  }

  // Insert query.
  @Override
  public final String G() {
    // There are exactly 56 placeholders, one for each listed column, in the order c binds them. A
    // missing or extra placeholder shifts every later value into the wrong column or leaves one
    // unbound.
    return "INSERT INTO `CharacterSheetInfo`(`pk`,`name`,`race`,`background`,`alignment`,`AC`,`initiative`,`speed`,`personalityTraits`,`ideals`,`bonds`,`flaws`,`strength`,`dexterity`,`constitution`,`intelligence`,`wisdom`,`charisma`,`strProficient`,`dexProficient`,`conProficient`,`intProficient`,`wisProficient`,`chaProficient`,`athleticsProficient`,`acrobaticsProficient`,`sleightOfHandProficient`,`stealthProficient`,`arcanaProficient`,`historyProficient`,`investigationProficient`,`natureProficient`,`religionProficient`,`animalHandlingProficient`,`insightProficient`,`medicineProficient`,`perceptionProficient`,`survivalProficient`,`deceptionProficient`,`intimidationProficient`,`performanceProficient`,`persuasionProficient`,`exp`,`damageTypeImmunity`,`damageTypeResist`,`damageTypeVulnerability`,`conditionAdvantage`,`conditionImmunity`,`toolProficiencies`,`languages`,`age`,`height`,`weight`,`eyes`,`skin`,`hair`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Update query.
  @Override
  public final String R() {
    // There are 57 placeholders: 56 in SET in the same order as the insert columns, then one for
    // `pk` in WHERE. d binds them by these exact positions, so any edit here must be matched
    // there.
    return "UPDATE `CharacterSheetInfo` SET `pk`=?,`name`=?,`race`=?,`background`=?,`alignment`=?,`AC`=?,`initiative`=?,`speed`=?,`personalityTraits`=?,`ideals`=?,`bonds`=?,`flaws`=?,`strength`=?,`dexterity`=?,`constitution`=?,`intelligence`=?,`wisdom`=?,`charisma`=?,`strProficient`=?,`dexProficient`=?,`conProficient`=?,`intProficient`=?,`wisProficient`=?,`chaProficient`=?,`athleticsProficient`=?,`acrobaticsProficient`=?,`sleightOfHandProficient`=?,`stealthProficient`=?,`arcanaProficient`=?,`historyProficient`=?,`investigationProficient`=?,`natureProficient`=?,`religionProficient`=?,`animalHandlingProficient`=?,`insightProficient`=?,`medicineProficient`=?,`perceptionProficient`=?,`survivalProficient`=?,`deceptionProficient`=?,`intimidationProficient`=?,`performanceProficient`=?,`persuasionProficient`=?,`exp`=?,`damageTypeImmunity`=?,`damageTypeResist`=?,`damageTypeVulnerability`=?,`conditionAdvantage`=?,`conditionImmunity`=?,`toolProficiencies`=?,`languages`=?,`age`=?,`height`=?,`weight`=?,`eyes`=?,`skin`=?,`hair`=? WHERE `pk`=?";
  }

  // Delete query.
  @Override
  public final String K() {
    // Rows are removed by primary key only. Two models with the same pk address the same row.
    return "DELETE FROM `CharacterSheetInfo` WHERE `pk`=?";
  }

  // Condition matching the model's primary key.
  @Override
  public final rb.i_2 n(CharacterSheetInfo model) {
    // The condition matches on pk alone, the same key that the update and delete queries use in
    // their WHERE clauses.
    final rb.i_2 clause = rb.i_2.E();
    clause.y(pkProperty.a(model.pk));
    return clause;
  }

  // Creates an empty model.
  @Override
  public final CharacterSheetInfo v() {
    // s fills this model afterwards from a cursor row, overwriting every mapped field.
    return new CharacterSheetInfo();
  }

  // Reads all columns from the cursor; missing or null booleans become false.
  @Override
  public final void s(j_2 cursor, CharacterSheetInfo model) {
    // pk, the abilities, AC, initiative, speed and exp are read by column name, as are all the
    // text columns. Only the proficiency flags get the explicit missing-column and NULL handling
    // below.
    model.pk = cursor.i("pk");
    model.name = cursor.K("name");
    model.race = cursor.K("race");
    model.background = cursor.K("background");
    model.alignment = cursor.K("alignment");
    model.AC = cursor.i("AC");
    model.initiative = cursor.i("initiative");
    model.speed = cursor.i("speed");
    model.personalityTraits = cursor.K("personalityTraits");
    model.ideals = cursor.K("ideals");
    model.bonds = cursor.K("bonds");
    model.flaws = cursor.K("flaws");
    model.strength = cursor.i("strength");
    model.dexterity = cursor.i("dexterity");
    model.constitution = cursor.i("constitution");
    model.intelligence = cursor.i("intelligence");
    model.wisdom = cursor.i("wisdom");
    model.charisma = cursor.i("charisma");
    // A column index of -1 means the cursor has no such column. Together with the null check, this
    // lets a row without this flag, or with NULL in it, load as false instead of failing. The same
    // pattern repeats for every proficiency flag below.
    int index_strProficient = cursor.getColumnIndex("strProficient");
    if (index_strProficient != -1 && !cursor.isNull(index_strProficient)) {
      model.strProficient = cursor.d(index_strProficient);
    } else {
      // An absent or NULL flag becomes false, so a sheet with no stored value reads as not
      // proficient.
      model.strProficient = false;
    }
    int index_dexProficient = cursor.getColumnIndex("dexProficient");
    if (index_dexProficient != -1 && !cursor.isNull(index_dexProficient)) {
      model.dexProficient = cursor.d(index_dexProficient);
    } else {
      model.dexProficient = false;
    }
    int index_conProficient = cursor.getColumnIndex("conProficient");
    if (index_conProficient != -1 && !cursor.isNull(index_conProficient)) {
      model.conProficient = cursor.d(index_conProficient);
    } else {
      model.conProficient = false;
    }
    int index_intProficient = cursor.getColumnIndex("intProficient");
    if (index_intProficient != -1 && !cursor.isNull(index_intProficient)) {
      model.intProficient = cursor.d(index_intProficient);
    } else {
      model.intProficient = false;
    }
    int index_wisProficient = cursor.getColumnIndex("wisProficient");
    if (index_wisProficient != -1 && !cursor.isNull(index_wisProficient)) {
      model.wisProficient = cursor.d(index_wisProficient);
    } else {
      model.wisProficient = false;
    }
    int index_chaProficient = cursor.getColumnIndex("chaProficient");
    if (index_chaProficient != -1 && !cursor.isNull(index_chaProficient)) {
      model.chaProficient = cursor.d(index_chaProficient);
    } else {
      model.chaProficient = false;
    }
    int index_athleticsProficient = cursor.getColumnIndex("athleticsProficient");
    if (index_athleticsProficient != -1 && !cursor.isNull(index_athleticsProficient)) {
      model.athleticsProficient = cursor.d(index_athleticsProficient);
    } else {
      model.athleticsProficient = false;
    }
    int index_acrobaticsProficient = cursor.getColumnIndex("acrobaticsProficient");
    if (index_acrobaticsProficient != -1 && !cursor.isNull(index_acrobaticsProficient)) {
      model.acrobaticsProficient = cursor.d(index_acrobaticsProficient);
    } else {
      model.acrobaticsProficient = false;
    }
    int index_sleightOfHandProficient = cursor.getColumnIndex("sleightOfHandProficient");
    if (index_sleightOfHandProficient != -1 && !cursor.isNull(index_sleightOfHandProficient)) {
      model.sleightOfHandProficient = cursor.d(index_sleightOfHandProficient);
    } else {
      model.sleightOfHandProficient = false;
    }
    int index_stealthProficient = cursor.getColumnIndex("stealthProficient");
    if (index_stealthProficient != -1 && !cursor.isNull(index_stealthProficient)) {
      model.stealthProficient = cursor.d(index_stealthProficient);
    } else {
      model.stealthProficient = false;
    }
    int index_arcanaProficient = cursor.getColumnIndex("arcanaProficient");
    if (index_arcanaProficient != -1 && !cursor.isNull(index_arcanaProficient)) {
      model.arcanaProficient = cursor.d(index_arcanaProficient);
    } else {
      model.arcanaProficient = false;
    }
    int index_historyProficient = cursor.getColumnIndex("historyProficient");
    if (index_historyProficient != -1 && !cursor.isNull(index_historyProficient)) {
      model.historyProficient = cursor.d(index_historyProficient);
    } else {
      model.historyProficient = false;
    }
    int index_investigationProficient = cursor.getColumnIndex("investigationProficient");
    if (index_investigationProficient != -1 && !cursor.isNull(index_investigationProficient)) {
      model.investigationProficient = cursor.d(index_investigationProficient);
    } else {
      model.investigationProficient = false;
    }
    int index_natureProficient = cursor.getColumnIndex("natureProficient");
    if (index_natureProficient != -1 && !cursor.isNull(index_natureProficient)) {
      model.natureProficient = cursor.d(index_natureProficient);
    } else {
      model.natureProficient = false;
    }
    int index_religionProficient = cursor.getColumnIndex("religionProficient");
    if (index_religionProficient != -1 && !cursor.isNull(index_religionProficient)) {
      model.religionProficient = cursor.d(index_religionProficient);
    } else {
      model.religionProficient = false;
    }
    int index_animalHandlingProficient = cursor.getColumnIndex("animalHandlingProficient");
    if (index_animalHandlingProficient != -1 && !cursor.isNull(index_animalHandlingProficient)) {
      model.animalHandlingProficient = cursor.d(index_animalHandlingProficient);
    } else {
      model.animalHandlingProficient = false;
    }
    int index_insightProficient = cursor.getColumnIndex("insightProficient");
    if (index_insightProficient != -1 && !cursor.isNull(index_insightProficient)) {
      model.insightProficient = cursor.d(index_insightProficient);
    } else {
      model.insightProficient = false;
    }
    int index_medicineProficient = cursor.getColumnIndex("medicineProficient");
    if (index_medicineProficient != -1 && !cursor.isNull(index_medicineProficient)) {
      model.medicineProficient = cursor.d(index_medicineProficient);
    } else {
      model.medicineProficient = false;
    }
    int index_perceptionProficient = cursor.getColumnIndex("perceptionProficient");
    if (index_perceptionProficient != -1 && !cursor.isNull(index_perceptionProficient)) {
      model.perceptionProficient = cursor.d(index_perceptionProficient);
    } else {
      model.perceptionProficient = false;
    }
    int index_survivalProficient = cursor.getColumnIndex("survivalProficient");
    if (index_survivalProficient != -1 && !cursor.isNull(index_survivalProficient)) {
      model.survivalProficient = cursor.d(index_survivalProficient);
    } else {
      model.survivalProficient = false;
    }
    int index_deceptionProficient = cursor.getColumnIndex("deceptionProficient");
    if (index_deceptionProficient != -1 && !cursor.isNull(index_deceptionProficient)) {
      model.deceptionProficient = cursor.d(index_deceptionProficient);
    } else {
      model.deceptionProficient = false;
    }
    int index_intimidationProficient = cursor.getColumnIndex("intimidationProficient");
    if (index_intimidationProficient != -1 && !cursor.isNull(index_intimidationProficient)) {
      model.intimidationProficient = cursor.d(index_intimidationProficient);
    } else {
      model.intimidationProficient = false;
    }
    int index_performanceProficient = cursor.getColumnIndex("performanceProficient");
    if (index_performanceProficient != -1 && !cursor.isNull(index_performanceProficient)) {
      model.performanceProficient = cursor.d(index_performanceProficient);
    } else {
      model.performanceProficient = false;
    }
    int index_persuasionProficient = cursor.getColumnIndex("persuasionProficient");
    if (index_persuasionProficient != -1 && !cursor.isNull(index_persuasionProficient)) {
      model.persuasionProficient = cursor.d(index_persuasionProficient);
    } else {
      model.persuasionProficient = false;
    }
    // exp is read after all the flags, but reading is done by column name, so order here does not
    // have to match the binding positions.
    model.exp = cursor.i("exp");
    model.damageTypeImmunity = cursor.K("damageTypeImmunity");
    model.damageTypeResist = cursor.K("damageTypeResist");
    model.damageTypeVulnerability = cursor.K("damageTypeVulnerability");
    model.conditionAdvantage = cursor.K("conditionAdvantage");
    model.conditionImmunity = cursor.K("conditionImmunity");
    model.toolProficiencies = cursor.K("toolProficiencies");
    model.languages = cursor.K("languages");
    model.age = cursor.K("age");
    model.height = cursor.K("height");
    model.weight = cursor.K("weight");
    model.eyes = cursor.K("eyes");
    model.skin = cursor.K("skin");
    model.hair = cursor.K("hair");
  }

  // Whether a row with the model's primary key exists.
  @Override
  public final boolean i(CharacterSheetInfo model, i_2 database) {
    // Uses the same pk-only condition as n. A row counts as existing exactly when one with this
    // model's pk is present, whatever its other columns hold.
    return l_2.c().b(CharacterSheetInfo.class).B(n(model)).g(database);
  }
}
