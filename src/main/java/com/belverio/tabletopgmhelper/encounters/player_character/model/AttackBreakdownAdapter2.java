/*
 * Maps AttackBreakdown objects to and from the `AttackBreakdown` SQLite table for DBFlow's model
 * layer. The static Property fields name each column for building queries, and pkProperty supplies
 * the primary-key clause used by exists and by deletes and updates. The bind methods fill either
 * ContentValues or prepared statements whose placeholder positions must line up with the column
 * order in the SQL strings returned at the bottom of the class. loadFromCursor reads a row back
 * into a model, and updateAutoIncrement stores the database-assigned key into pk after an insert.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

public final class AttackBreakdownAdapter2 extends com.raizlabs.android.dbflow.structure.ModelAdapter<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> {

  /**
   * Column descriptor for the primary key; getPrimaryConditionClause builds its `pk = value`
   * clause from it, and exists uses that clause.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> pkProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "pk");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> abilityScoreProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "abilityScore");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> enhancementProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "enhancement");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> proficientProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "proficient");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> offHandProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "offHand");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> damageDiceProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "damageDice");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> bonusDamageProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "bonusDamage");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> attackBonusProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "attackBonus");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Boolean> spellCastingProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "spellCasting");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> encounterIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "encounterId");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> nameProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> descriptionProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "description");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> iconIdProperty = new com.raizlabs.android.dbflow.sql.language.property.Property<>(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class, "iconId");
  /**
   * Lists the thirteen columns in the same order as the creation query and the compiled insert
   * query, starting with pk.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] allProperties = new com.raizlabs.android.dbflow.sql.language.property.IProperty[] {pkProperty, abilityScoreProperty, enhancementProperty, proficientProperty, offHandProperty, damageDiceProperty, bonusDamageProperty, attackBonusProperty, spellCastingProperty, encounterIdProperty, nameProperty, descriptionProperty, iconIdProperty};

  public AttackBreakdownAdapter2(com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    contentValues.put("`pk`", model.pk);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // The delete query has a single placeholder, `pk=?`, so the key is bound at position 1.
    statement.bindLong(1, model.pk);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, int start) {
    statement.bindStringOrNull(start + 1, model.abilityScore);
    statement.bindLong(start + 2, model.enhancement);
    statement.bindLong(start + 3, model.proficient ? 1l : 0l);
    statement.bindLong(start + 4, model.offHand ? 1l : 0l);
    statement.bindStringOrNull(start + 5, model.damageDice);
    statement.bindStringOrNull(start + 6, model.bonusDamage);
    statement.bindLong(start + 7, model.attackBonus);
    statement.bindLong(start + 8, (model.spellCasting ? 1l : 0l));
    statement.bindLong(start + 9, model.getEncounterId());
    statement.bindStringOrNull(start + 10, model.getName());
    statement.bindStringOrNull(start + 11, model.getDescription());
    statement.bindStringOrNull(start + 12, model.getIconId());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    contentValues.put("`abilityScore`", model.abilityScore);
    contentValues.put("`enhancement`", model.enhancement);
    // Booleans go in as 1 or 0 to match the INTEGER columns and the way loadFromCursor reads them
    // back.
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
  public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // Binding pk at position 1 and then shifting the other columns by 1 matches the thirteen
    // placeholders of getCompiledStatementQuery, where pk comes first.
    statement.bindLong(1, model.pk);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // The update query has fourteen placeholders: the thirteen SET values in column order, then
    // the WHERE key at 14. pk is bound both first and last, so the SET writes the same key that
    // the WHERE selects and the row keeps its key.
    statement.bindLong(1, model.pk);
    statement.bindStringOrNull(2, model.abilityScore);
    statement.bindLong(3, model.enhancement);
    statement.bindLong(4, model.proficient ? 1l : 0l);
    statement.bindLong(5, model.offHand ? 1l : 0l);
    statement.bindStringOrNull(6, model.damageDice);
    statement.bindStringOrNull(7, model.bonusDamage);
    statement.bindLong(8, model.attackBonus);
    statement.bindLong(9, (model.spellCasting ? 1l : 0l));
    statement.bindLong(10, model.getEncounterId());
    statement.bindStringOrNull(11, model.getName());
    statement.bindStringOrNull(12, model.getDescription());
    statement.bindStringOrNull(13, model.getIconId());
    statement.bindLong(14, model.pk);
  }

  @Override
  public final boolean exists(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper connection) {
    // A pk of 0 or below is taken as a model that has never been inserted and returns false
    // without querying; otherwise a count query on the primary-key clause decides whether the row
    // is present.
    return model.pk > 0 && com.raizlabs.android.dbflow.sql.language.SQLite.selectCountOf().from(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class).where(getPrimaryConditionClause(model)).hasData(connection);
  }

  @Override
  public final Number getAutoIncrementingId(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // The key that the autoincrement column fills is the pk field itself.
    return model.pk;
  }

  @Override
  public final Class<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> getModelClass() {
    return com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown.class;
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    clause.and(pkProperty.eq(model.pk));
    return clause;
  }

  @Override
  public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model) {
    // The OrDefault reads fall back to a default when the column is missing from the cursor or
    // holds null, so partial projections do not throw.
    model.pk = cursor.getIntOrDefault("pk");
    model.abilityScore = cursor.getStringOrDefault("abilityScore");
    model.enhancement = cursor.getIntOrDefault("enhancement");
    // A column index of -1 means the column is absent from the cursor. In that case, or when the
    // value is null, the flag becomes false; otherwise the stored 1 or 0 is read back as a
    // boolean.
    int index_proficient = cursor.getColumnIndex("proficient");
    if(index_proficient != -1 && !cursor.isNull(index_proficient)) {
      model.proficient = cursor.getBoolean(index_proficient);
    } else {
      model.proficient = false;
    }
    int index_offHand = cursor.getColumnIndex("offHand");
    if(index_offHand != -1 && !cursor.isNull(index_offHand)) {
      model.offHand = cursor.getBoolean(index_offHand);
    } else {
      model.offHand = false;
    }
    model.damageDice = cursor.getStringOrDefault("damageDice");
    model.bonusDamage = cursor.getStringOrDefault("bonusDamage");
    model.attackBonus = cursor.getIntOrDefault("attackBonus");
    int index_spellCasting = cursor.getColumnIndex("spellCasting");
    if(index_spellCasting != -1 && !cursor.isNull(index_spellCasting)) {
      model.spellCasting = cursor.getBoolean(index_spellCasting);
    } else {
      model.spellCasting = false;
    }
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setIconId(cursor.getStringOrDefault("iconId"));
  }

  @Override
  public final com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown newInstance() {
    return new com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown();
  }

  @Override
  public final com.raizlabs.android.dbflow.structure.cache.ModelCache<com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown> createModelCache() {
    // Models loaded through this adapter are cached in a plain map-backed cache provided by
    // DBFlow.
    return new com.raizlabs.android.dbflow.structure.cache.SimpleMapCache<>();
  }

  @Override
  public final void updateAutoIncrement(com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown model, Number id) {
    // After an insert the row id produced by the database is written back into pk, narrowed to
    // int.
    model.pk = id.intValue();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Used together with bindToStatement: it lists pk first and has thirteen placeholders.
    return "INSERT INTO `AttackBreakdown`(`pk`,`abilityScore`,`enhancement`,`proficient`,`offHand`,`damageDice`,`bonusDamage`,`attackBonus`,`spellCasting`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // pk is an AUTOINCREMENT integer key. The boolean fields are stored as INTEGER 1 or 0 and the
    // dice and ability fields as TEXT.
    return "CREATE TABLE IF NOT EXISTS `AttackBreakdown`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `abilityScore` TEXT, `enhancement` INTEGER, `proficient` INTEGER, `offHand` INTEGER, `damageDice` TEXT, `bonusDamage` TEXT, `attackBonus` INTEGER, `spellCasting` INTEGER, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AttackBreakdown` WHERE `pk`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // pk is left out, so SQLite assigns the key. Its twelve placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `AttackBreakdown`(`abilityScore`,`enhancement`,`proficient`,`offHand`,`damageDice`,`bonusDamage`,`attackBonus`,`spellCasting`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Filled by bindToUpdateStatement; the fourteenth placeholder is the key in the WHERE clause.
    return "UPDATE `AttackBreakdown` SET `pk`=?,`abilityScore`=?,`enhancement`=?,`proficient`=?,`offHand`=?,`damageDice`=?,`bonusDamage`=?,`attackBonus`=?,`spellCasting`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
  }

  @Override
  public final String getTableName() {
    return "`AttackBreakdown`";
  }
}
