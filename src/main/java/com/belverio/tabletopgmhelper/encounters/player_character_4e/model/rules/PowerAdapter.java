package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import sb.a_2;
import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

/**
 * Maps {@link Power} to the `Power` table.
 */
public final class PowerAdapter extends e_2<Power> {

  public static final b_2<Integer> ID = new b_2<>(Power.class, "id");

  public static final b_2<String> NAME = new b_2<>(Power.class, "name");

  public static final b_2<String> SOURCE = new b_2<>(Power.class, "source");

  public static final b_2<String> INTERNAL_ID = new b_2<>(Power.class, "internalId");

  public static final b_2<String> NODES = new b_2<>(Power.class, "nodes");

  public static final b_2<String> FLAVOR = new b_2<>(Power.class, "flavor");

  public static final b_2<String> POWER_USAGE = new b_2<>(Power.class, "powerUsage");

  public static final b_2<String> DISPLAY = new b_2<>(Power.class, "display");

  public static final b_2<String> KEYWORDS = new b_2<>(Power.class, "keywords");

  public static final b_2<String> ACTION_TYPE = new b_2<>(Power.class, "actionType");

  public static final b_2<String> ATTACK_TYPE = new b_2<>(Power.class, "attackType");

  public static final b_2<String> POWER_TYPE = new b_2<>(Power.class, "powerType");

  public static final b_2<Integer> LEVEL = new b_2<>(Power.class, "level");

  public static final b_2<String> CLASS_ID = new b_2<>(Power.class, "classId");

  /**
   * Same order as the columns in the CREATE TABLE statement from H(). Keep the two in step when a
   * column is added or moved.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, NODES, FLAVOR, POWER_USAGE, DISPLAY, KEYWORDS, ACTION_TYPE, ATTACK_TYPE, POWER_TYPE, LEVEL, CLASS_ID};

  @Override
  public final Class<Power> k() {
    return Power.class;
  }

  public PowerAdapter(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number E(Power model) {
    return model.id;
  }

  @Override
  public final void s(j_2 cursor,
      Power model) {
    // The column names read here must match those created in H(). The `nodes` column fills
    // nodesJson, not a field called nodes.
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.internalId = cursor.K("internalId");
    model.nodesJson = cursor.K("nodes");
    model.setFlavor(cursor.K("flavor"));
    model.setPowerUsage(cursor.K("powerUsage"));
    model.setDisplay(cursor.K("display"));
    model.setKeywords(cursor.K("keywords"));
    model.setActionType(cursor.K("actionType"));
    model.setAttackType(cursor.K("attackType"));
    model.setPowerType(cursor.K("powerType"));
    model.setLevel(cursor.i("level"));
    model.setClassId(cursor.K("classId"));
  }

  @Override
  public final boolean i(Power model,
      i_2 wrapper) {
    // An id of 0 or below returns false without running a query. SQLite AUTOINCREMENT keys start
    // at 1, so such an id cannot match a stored row.
    return model.id > 0 && rb.l_2.c().b(Power.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(Power model) {
    rb.i_2 clause = rb.i_2.E();
    clause.y(ID.a(model.id));
    return clause;
  }

  @Override
  public final void a(g_2 statement,
      Power model) {
    // Position 1 is the only placeholder in the DELETE statement from K().
    statement.r(1, model.id);
  }

  @Override
  public final void d(g_2 statement,
      Power model) {
    // Positions 1–14 follow the SET list of R(), and position 15 is its WHERE `id`. Both take
    // model.id, so an update rewrites the key to the value it already has.
    statement.r(1, model.id);
    statement.b(2, model.name);
    statement.b(3, model.source);
    statement.b(4, model.internalId);
    statement.b(5, model.nodesJson);
    statement.b(6, model.getFlavor());
    statement.b(7, model.getPowerUsage());
    statement.b(8, model.getDisplay());
    statement.b(9, model.getKeywords());
    statement.b(10, model.getActionType());
    statement.b(11, model.getAttackType());
    statement.b(12, model.getPowerType());
    statement.r(13, model.getLevel());
    statement.b(14, model.getClassId());
    statement.r(15, model.id);
  }

  @Override
  public final void c(g_2 statement,
      Power model, int start) {
    // Offsets follow the column order of N(), which leaves out `id`. start is the last index
    // already used: with start 1, name lands at 2 and classId at 14.
    statement.b(start + 1, model.name);
    statement.b(start + 2, model.source);
    statement.b(start + 3, model.internalId);
    statement.b(start + 4, model.nodesJson);
    statement.b(start + 5, model.getFlavor());
    statement.b(start + 6, model.getPowerUsage());
    statement.b(start + 7, model.getDisplay());
    statement.b(start + 8, model.getKeywords());
    statement.b(start + 9, model.getActionType());
    statement.b(start + 10, model.getAttackType());
    statement.b(start + 11, model.getPowerType());
    statement.r(start + 12, model.getLevel());
    statement.b(start + 13, model.getClassId());
  }

  @Override
  public final void w(ContentValues values,
      Power model) {
    // Only this variant writes `id`. b() leaves it out, so values from b() alone let AUTOINCREMENT
    // choose the key.
    values.put("`id`", model.id);
    b(values, model);
  }

  @Override
  public final void b(ContentValues values,
      Power model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`nodes`", model.nodesJson);
    values.put("`flavor`", model.getFlavor());
    values.put("`powerUsage`", model.getPowerUsage());
    values.put("`display`", model.getDisplay());
    values.put("`keywords`", model.getKeywords());
    values.put("`actionType`", model.getActionType());
    values.put("`attackType`", model.getAttackType());
    values.put("`powerType`", model.getPowerType());
    values.put("`level`", model.getLevel());
    values.put("`classId`", model.getClassId());
  }

  @Override
  public final void y(g_2 statement,
      Power model) {
    // With id at position 1 and start 1, the other columns fill 2–14, matching G(), which lists
    // `id` first.
    statement.r(1, model.id);
    c(statement, model, 1);
  }

  @Override
  public final Power v() {
    return new Power();
  }

  @Override
  public final void b0(Power model, Number id) {
    // intValue() keeps only the low 32 bits when the Number holds a larger long.
    model.id = id.intValue();
  }

  @Override
  public final vb.b_2<Power> z() {
    return new vb.a_2<>();
  }

  @Override
  public final String G() {
    // Fourteen placeholders, bound by y(). The column order must match the offsets in c().
    return "INSERT INTO `Power`(`id`,`name`,`source`,`internalId`,`nodes`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `Power`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `nodes` TEXT, `flavor` TEXT, `powerUsage` TEXT, `display` TEXT, `keywords` TEXT, `actionType` TEXT, `attackType` TEXT, `powerType` TEXT, `level` INTEGER, `classId` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `Power` WHERE `id`=?";
  }

  @Override
  public final String N() {
    // Thirteen placeholders with no `id`. Offsets from c() with start 0 fill positions 1–13.
    return "INSERT INTO `Power`(`name`,`source`,`internalId`,`nodes`,`flavor`,`powerUsage`,`display`,`keywords`,`actionType`,`attackType`,`powerType`,`level`,`classId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    // Fifteen placeholders, bound by d(): fourteen SET values, then the WHERE key.
    return "UPDATE `Power` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`nodes`=?,`flavor`=?,`powerUsage`=?,`display`=?,`keywords`=?,`actionType`=?,`attackType`=?,`powerType`=?,`level`=?,`classId`=? WHERE `id`=?";
  }

  @Override
  public final String e() {
    return "`Power`";
  }
}
