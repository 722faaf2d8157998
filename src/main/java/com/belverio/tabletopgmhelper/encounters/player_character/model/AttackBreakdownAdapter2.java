package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps AttackBreakdown to the AttackBreakdown table. The parameter order in each binder must match
 * the column order in the SQL strings below.
 */
public final class AttackBreakdownAdapter2 extends wb.e_2<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> {

  public static final sb.b_2<Integer> pkProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "pk");

  public static final sb.b_2<String> abilityScoreProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "abilityScore");

  public static final sb.b_2<Integer> enhancementProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "enhancement");

  public static final sb.b_2<Boolean> proficientProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "proficient");

  public static final sb.b_2<Boolean> offHandProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "offHand");

  public static final sb.b_2<String> damageDiceProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "damageDice");

  public static final sb.b_2<String> bonusDamageProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "bonusDamage");

  public static final sb.b_2<Integer> attackBonusProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "attackBonus");

  public static final sb.b_2<Boolean> spellCastingProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "spellCasting");

  public static final sb.b_2<Integer> encounterIdProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "encounterId");

  public static final sb.b_2<String> nameProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "name");

  public static final sb.b_2<String> descriptionProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "description");

  public static final sb.b_2<String> iconIdProperty = new sb.b_2<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "iconId");
  /**
   * Same order as the columns of the full insert and the create statement.
   */
  public static final sb.a_2[] allProperties = new sb.a_2[] {pkProperty, abilityScoreProperty, enhancementProperty, proficientProperty, offHandProperty, damageDiceProperty, bonusDamageProperty, attackBonusProperty, spellCastingProperty, encounterIdProperty, nameProperty, descriptionProperty, iconIdProperty};

  public AttackBreakdownAdapter2(com.raizlabs.android.dbflow.config.c_2 holder) {
    super(holder);
  }

  @Override
  public final void w(ContentValues contentValues, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // pk is added here, and b adds the rest. b alone leaves pk out.
    contentValues.put("`pk`", model.pk);
    b(contentValues, model);
  }

  @Override
  public final void a(yb.g_2 statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // Binds only pk at index 1, which fits the single placeholder of the delete statement.
    statement.r(1, model.pk);
  }

  /**
   * Fills indexes start+1 to start+12. With start = 1 from y, abilityScore lands at 2 and iconId
   * at 13, after pk at 1. That matches the 13 columns of the insert with pk.
   */
  @Override
  public final void c(yb.g_2 statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, int start) {
    statement.b(start + 1, model.abilityScore);
    statement.r(start + 2, model.enhancement);
    // Booleans are stored as INTEGER 1 or 0.
    statement.r(start + 3, model.proficient ? 1l : 0l);
    statement.r(start + 4, model.offHand ? 1l : 0l);
    statement.b(start + 5, model.damageDice);
    statement.b(start + 6, model.bonusDamage);
    statement.r(start + 7, model.attackBonus);
    statement.r(start + 8, (model.spellCasting ? 1l : 0l));
    statement.r(start + 9, model.getEncounterId());
    statement.b(start + 10, model.getName());
    statement.b(start + 11, model.getDescription());
    statement.b(start + 12, model.getIconId());
  }

  @Override
  public final void b(ContentValues contentValues, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    contentValues.put("`abilityScore`", model.abilityScore);
    contentValues.put("`enhancement`", model.enhancement);
    // Same 1/0 encoding as the statement binders, so both insert paths store matching values.
    contentValues.put("`proficient`", model.proficient ? 1 : 0);
    contentValues.put("`offHand`", model.offHand ? 1 : 0);
    contentValues.put("`damageDice`", model.damageDice);
    contentValues.put("`bonusDamage`", model.bonusDamage);
    contentValues.put("`attackBonus`", model.attackBonus);
    contentValues.put("`spellCasting`", (model.spellCasting ? 1 : 0));
    contentValues.put("`encounterId`", model.getEncounterId());
    contentValues.put("`name`", model.getName());
    contentValues.put("`description`", model.getDescription());
    contentValues.put("`iconId`", model.getIconId());
  }

  @Override
  public final void y(yb.g_2 statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // Full insert: pk first, then the other 12 columns.
    statement.r(1, model.pk);
    c(statement, model, 1);
  }

  /**
   * Fills the 14 placeholders of the update: 13 SET values, then pk again at 14 for the WHERE
   * clause.
   */
  @Override
  public final void d(yb.g_2 statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    statement.r(1, model.pk);
    statement.b(2, model.abilityScore);
    statement.r(3, model.enhancement);
    statement.r(4, model.proficient ? 1l : 0l);
    statement.r(5, model.offHand ? 1l : 0l);
    statement.b(6, model.damageDice);
    statement.b(7, model.bonusDamage);
    statement.r(8, model.attackBonus);
    statement.r(9, (model.spellCasting ? 1l : 0l));
    statement.r(10, model.getEncounterId());
    statement.b(11, model.getName());
    statement.b(12, model.getDescription());
    statement.b(13, model.getIconId());
    statement.r(14, model.pk);
  }

  @Override
  public final boolean i(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, yb.i_2 connection) {
    // A pk of 0 or below counts as not stored, and no query is made. Otherwise existence is
    // checked by the pk clause.
    return model.pk > 0 && rb.l_2.c().b(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class).B(n(model)).g(connection);
  }

  @Override
  public final Number E(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    return model.pk;
  }

  @Override
  public final Class<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> k() {
    return com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class;
  }

  @Override
  public final rb.i_2 n(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    rb.i_2 clause = rb.i_2.E();
    clause.y(pkProperty.a(model.pk));
    return clause;
  }

  @Override
  public final void s(yb.j_2 cursor, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    model.pk = cursor.i("pk");
    model.abilityScore = cursor.K("abilityScore");
    model.enhancement = cursor.i("enhancement");
    // A boolean column that is missing from the cursor or NULL becomes false rather than failing.
    int index_proficient = cursor.getColumnIndex("proficient");
    if(index_proficient != -1 && !cursor.isNull(index_proficient)) {
      model.proficient = cursor.d(index_proficient);
    } else {
      model.proficient = false;
    }
    int index_offHand = cursor.getColumnIndex("offHand");
    if(index_offHand != -1 && !cursor.isNull(index_offHand)) {
      model.offHand = cursor.d(index_offHand);
    } else {
      model.offHand = false;
    }
    model.damageDice = cursor.K("damageDice");
    model.bonusDamage = cursor.K("bonusDamage");
    model.attackBonus = cursor.i("attackBonus");
    int index_spellCasting = cursor.getColumnIndex("spellCasting");
    if(index_spellCasting != -1 && !cursor.isNull(index_spellCasting)) {
      model.spellCasting = cursor.d(index_spellCasting);
    } else {
      model.spellCasting = false;
    }
    model.setEncounterId(cursor.i("encounterId"));
    model.setName(cursor.K("name"));
    model.setDescription(cursor.K("description"));
    model.setIconId(cursor.K("iconId"));
  }

  @Override
  public final com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown v() {
    return new com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown();
  }

  @Override
  public final vb.b_2<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> z() {
    return new vb.a_2<>();
  }

  @Override
  public final void b0(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, Number id) {
    // Stores the id assigned on insert back into the model.
    model.pk = id.intValue();
  }

  @Override
  public final String G() {
    // Insert that supplies pk explicitly.
    return "INSERT INTO `AttackBreakdown`(`pk`,`abilityScore`,`enhancement`,`proficient`,`offHand`,`damageDice`,`bonusDamage`,`attackBonus`,`spellCasting`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    // pk is AUTOINCREMENT, and boolean fields live in INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `AttackBreakdown`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `abilityScore` TEXT, `enhancement` INTEGER, `proficient` INTEGER, `offHand` INTEGER, `damageDice` TEXT, `bonusDamage` TEXT, `attackBonus` INTEGER, `spellCasting` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `AttackBreakdown` WHERE `pk`=?";
  }

  @Override
  public final String N() {
    // Insert without pk, so the database assigns it and b0 copies it back.
    return "INSERT INTO `AttackBreakdown`(`abilityScore`,`enhancement`,`proficient`,`offHand`,`damageDice`,`bonusDamage`,`attackBonus`,`spellCasting`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    // pk appears both in SET and in WHERE, which is why d binds it twice.
    return "UPDATE `AttackBreakdown` SET `pk`=?,`abilityScore`=?,`enhancement`=?,`proficient`=?,`offHand`=?,`damageDice`=?,`bonusDamage`=?,`attackBonus`=?,`spellCasting`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String e() {
    return "`AttackBreakdown`";
  }
}
