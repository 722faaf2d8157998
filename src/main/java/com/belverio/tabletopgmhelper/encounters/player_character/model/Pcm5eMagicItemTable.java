package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eMagicItem to the `MagicItems` table, keyed by id. Here custom is the last column,
 * after nodes. The 17 data columns must keep the same order in allProperties, H, N, G, R, b, c and
 * d, since binding is by position.
 */
public final class Pcm5eMagicItemTable extends wb.e_2<Pcm5eMagicItem> {
  public static final sb.b_2<Integer> idProperty = new sb.b_2<Integer>(Pcm5eMagicItem.class, "id");

  public static final sb.b_2<String> nameProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "name");

  public static final sb.b_2<String> sourceProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "source");

  public static final sb.b_2<String> attunementProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "attunement");

  public static final sb.b_2<String> rarityProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "rarity");

  public static final sb.b_2<Integer> attackBonusProperty = new sb.b_2<Integer>(Pcm5eMagicItem.class, "attackBonus");

  public static final sb.b_2<Integer> spellBonusProperty = new sb.b_2<Integer>(Pcm5eMagicItem.class, "spellBonus");

  public static final sb.b_2<Integer> armorBonusProperty = new sb.b_2<Integer>(Pcm5eMagicItem.class, "armorBonus");

  public static final sb.b_2<Integer> saveBonusProperty = new sb.b_2<Integer>(Pcm5eMagicItem.class, "saveBonus");

  public static final sb.b_2<String> saveBonusStatProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "saveBonusStat");

  public static final sb.b_2<String> typeProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "type");

  public static final sb.b_2<String> weaponTypeProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "weaponType");

  public static final sb.b_2<String> statsProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "stats");

  public static final sb.b_2<String> sourcePageProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "sourcePage");

  public static final sb.b_2<String> weightProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "weight");

  public static final sb.b_2<String> costProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "cost");

  public static final sb.b_2<String> nodesProperty = new sb.b_2<String>(Pcm5eMagicItem.class, "nodes");

  public static final sb.b_2<Boolean> customProperty = new sb.b_2<Boolean>(Pcm5eMagicItem.class, "custom");

  /**
   * Same order as the columns in H(), ending with customProperty.
   */
  public static final sb.a_2[] allProperties = new sb.a_2[] {idProperty,nameProperty,sourceProperty,attunementProperty,rarityProperty,attackBonusProperty,spellBonusProperty,armorBonusProperty,saveBonusProperty,saveBonusStatProperty,typeProperty,weaponTypeProperty,statsProperty,sourcePageProperty,weightProperty,costProperty,nodesProperty,customProperty};

  public Pcm5eMagicItemTable(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eMagicItem> k() {
    return Pcm5eMagicItem.class;
  }

  @Override
  public final String e() {
    // The table name differs from the class name. All SQL below reads it through e().
    return "`MagicItems`";
  }

  @Override
  public final Number E(final Pcm5eMagicItem model) {
    return Integer.valueOf(model.id);
  }

  @Override
  public final void s(yb.j_2 cursor, Pcm5eMagicItem model) {
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.setAttunement(cursor.K("attunement"));
    model.setRarity(cursor.K("rarity"));
    // Unlike nodes, the four bonus columns are read with null rather than a string as the second
    // argument.
    model.setAttackBonus(cursor.t("attackBonus"              ,null));
    model.setSpellBonus(cursor.t("spellBonus"              ,null));
    model.setArmorBonus(cursor.t("armorBonus"              ,null));
    model.setSaveBonus(cursor.t("saveBonus"              ,null));
    model.setSaveBonusStat(cursor.K("saveBonusStat"));
    model.setType(cursor.K("type"));
    model.setWeaponType(cursor.K("weaponType"));
    model.setStats(cursor.K("stats"));
    model.setSourcePage(cursor.K("sourcePage"));
    model.setWeight(cursor.K("weight"));
    model.setCost(cursor.K("cost"));
    // The writers store a null nodes value as "", so rows written by this class never hold a null
    // here.
    model.setNodesJson(cursor.O("nodes"              , ""));
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("custom");
      // A missing column and a NULL value both give false.
      if (i != -1) {
        if (cursor.isNull(i)) {
          model.setCustom(false);
        } else {
          model.setCustom(cursor.d(i));
        }
      } else {
        model.setCustom(false);
      }
    }
  }

  @Override
  public final boolean i(final Pcm5eMagicItem model, final yb.i_2 wrapper) {
    // id is tested first, so no query runs for an id of 0 or below, and such a model counts as
    // absent.
    return model.id > 0 && rb.l_2.c().b(Pcm5eMagicItem.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(final Pcm5eMagicItem model) {
    final rb.i_2 clause = rb.i_2.E();
    clause.y(idProperty.a(model.id));
    return clause;
  }

  @Override
  public final void a(yb.g_2 statement, Pcm5eMagicItem model) {
    // Binds only the key, for the single placeholder of K().
    statement.r(1, model.id);
  }

  /**
   * Binds the 17 non-key columns at start+1 to start+17. Start 0 fits N(). y() binds id first and
   * passes 1, filling positions 2 to 18 of G().
   */
  @Override
  public final void c(yb.g_2 statement, Pcm5eMagicItem model, int start) {
    statement.b(start + 1, model.name);
    statement.b(start + 2, model.source);
    statement.b(start + 3, model.getAttunement());
    statement.b(start + 4, model.getRarity());
    // The four bonuses are bound through a different call than the int columns such as the custom
    // flag. Keep that when adding a bonus column.
    statement.c(start + 5, model.getAttackBonus());
    statement.c(start + 6, model.getSpellBonus());
    statement.c(start + 7, model.getArmorBonus());
    statement.c(start + 8, model.getSaveBonus());
    statement.b(start + 9, model.getSaveBonusStat());
    statement.b(start + 10, model.getType());
    statement.b(start + 11, model.getWeaponType());
    statement.b(start + 12, model.getStats());
    statement.b(start + 13, model.getSourcePage());
    statement.b(start + 14, model.getWeight());
    statement.b(start + 15, model.getCost());
    // A null nodes value is bound as "", so this path never writes NULL to it.
    if (model.getNodesJson() != null) {statement.k(start + 16, model.getNodesJson());} else {statement.k(start + 16, "");}
    {
      final boolean v = model.isCustom();
      // custom is last here, at start+17. It is stored as 1 or 0.
      statement.r(start + 17, v ? 1 : 0);
    }
  }

  @Override
  public final void w(final ContentValues values, final Pcm5eMagicItem model) {
    // Only this variant writes the key. b() covers the 17 other columns.
    values.put("`id`", model.id);

    b(values, model);
  }

  @Override
  public final void b(final ContentValues values, final Pcm5eMagicItem model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`attunement`", model.getAttunement());
    values.put("`rarity`", model.getRarity());
    // Each bonus goes into ContentValues as returned by its getter, with no fallback, unlike nodes
    // below.
    values.put("`attackBonus`", model.getAttackBonus());
    values.put("`spellBonus`", model.getSpellBonus());
    values.put("`armorBonus`", model.getArmorBonus());
    values.put("`saveBonus`", model.getSaveBonus());
    values.put("`saveBonusStat`", model.getSaveBonusStat());
    values.put("`type`", model.getType());
    values.put("`weaponType`", model.getWeaponType());
    values.put("`stats`", model.getStats());
    values.put("`sourcePage`", model.getSourcePage());
    values.put("`weight`", model.getWeight());
    values.put("`cost`", model.getCost());
    values.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
    {
      final boolean v = model.isCustom();
      values.put("`custom`", v ? 1 : 0);
    }
  }

  @Override
  public final void y(yb.g_2 statement, Pcm5eMagicItem model) {
    statement.r(1, model.id);
    c(statement, model, 1);
  }

  @Override
  public final void d(yb.g_2 statement, Pcm5eMagicItem model) {
    // Positions 1 to 18 follow R()'s SET list, custom at 18.
    statement.r(1, model.id);
    statement.b(2, model.name);
    statement.b(3, model.source);
    statement.b(4, model.getAttunement());
    statement.b(5, model.getRarity());
    statement.c(6, model.getAttackBonus());
    statement.c(7, model.getSpellBonus());
    statement.c(8, model.getArmorBonus());
    statement.c(9, model.getSaveBonus());
    statement.b(10, model.getSaveBonusStat());
    statement.b(11, model.getType());
    statement.b(12, model.getWeaponType());
    statement.b(13, model.getStats());
    statement.b(14, model.getSourcePage());
    statement.b(15, model.getWeight());
    statement.b(16, model.getCost());
    if (model.getNodesJson() != null) {statement.k(17, model.getNodesJson());} else {statement.k(17, "");}
    {
      final boolean v = model.isCustom();
      statement.r(18, v ? 1 : 0);
    }
    // The WHERE id at 19 reuses model.id from position 1, so an update never changes the key.
    statement.r(19, model.id);
  }

  @Override
  public final String H() {
    final StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
    builder.append(e());
    builder.append("(");
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
    builder.append("`id` INTEGER PRIMARY KEY AUTOINCREMENT, ");
    builder.append("`name` TEXT, ");
    builder.append("`source` TEXT, ");
    builder.append("`attunement` TEXT, ");
    builder.append("`rarity` TEXT, ");
    builder.append("`attackBonus` INTEGER, ");
    builder.append("`spellBonus` INTEGER, ");
    builder.append("`armorBonus` INTEGER, ");
    builder.append("`saveBonus` INTEGER, ");
    builder.append("`saveBonusStat` TEXT, ");
    builder.append("`type` TEXT, ");
    builder.append("`weaponType` TEXT, ");
    builder.append("`stats` TEXT, ");
    builder.append("`sourcePage` TEXT, ");
    builder.append("`weight` TEXT, ");
    builder.append("`cost` TEXT, ");
    builder.append("`nodes` TEXT, ");
    builder.append("`custom` INTEGER");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eMagicItem v() {
    return new Pcm5eMagicItem();
  }

  @Override
  public final vb.b_2<Pcm5eMagicItem> z() {
    return new vb.a_2<Pcm5eMagicItem>();
  }

  @Override
  public final String N() {
    // id is left out so the database assigns it. There are 17 placeholders, one per listed column.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`attunement`,");
    builder.append("`rarity`,");
    builder.append("`attackBonus`,");
    builder.append("`spellBonus`,");
    builder.append("`armorBonus`,");
    builder.append("`saveBonus`,");
    builder.append("`saveBonusStat`,");
    builder.append("`type`,");
    builder.append("`weaponType`,");
    builder.append("`stats`,");
    builder.append("`sourcePage`,");
    builder.append("`weight`,");
    builder.append("`cost`,");
    builder.append("`nodes`,");
    builder.append("`custom`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String G() {
    // Includes id, giving 18 placeholders in the order that y() binds.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`id`,");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`attunement`,");
    builder.append("`rarity`,");
    builder.append("`attackBonus`,");
    builder.append("`spellBonus`,");
    builder.append("`armorBonus`,");
    builder.append("`saveBonus`,");
    builder.append("`saveBonusStat`,");
    builder.append("`type`,");
    builder.append("`weaponType`,");
    builder.append("`stats`,");
    builder.append("`sourcePage`,");
    builder.append("`weight`,");
    builder.append("`cost`,");
    builder.append("`nodes`,");
    builder.append("`custom`");
    builder.append(")");
    builder.append(" VALUES (");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?,");
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String R() {
    // 18 SET placeholders plus the WHERE id make the 19 values bound in d().
    final StringBuilder builder = new StringBuilder("UPDATE ");
    builder.append(e());
    builder.append(" SET ");
    builder.append("`id`=?,");
    builder.append("`name`=?,");
    builder.append("`source`=?,");
    builder.append("`attunement`=?,");
    builder.append("`rarity`=?,");
    builder.append("`attackBonus`=?,");
    builder.append("`spellBonus`=?,");
    builder.append("`armorBonus`=?,");
    builder.append("`saveBonus`=?,");
    builder.append("`saveBonusStat`=?,");
    builder.append("`type`=?,");
    builder.append("`weaponType`=?,");
    builder.append("`stats`=?,");
    builder.append("`sourcePage`=?,");
    builder.append("`weight`=?,");
    builder.append("`cost`=?,");
    builder.append("`nodes`=?,");
    builder.append("`custom`=?");
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final String K() {
    final StringBuilder builder = new StringBuilder("DELETE FROM ");
    builder.append(e());
    builder.append(" WHERE ");
    builder.append("`id`=?");
    return builder.toString();
  }

  @Override
  public final void b0(final Pcm5eMagicItem model, final Number id) {
    // The id field is an int, so the number is narrowed with intValue().
    model.id = id.intValue();
  }
}
