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
 * Maps {@link Race5e} to the `Race` table.
 */
public final class Race5eAdapter extends e_2<Race5e> {

  public static final b_2<Integer> ID = new b_2<>(Race5e.class, "id");

  public static final b_2<String> NAME = new b_2<>(Race5e.class, "name");

  public static final b_2<String> SOURCE = new b_2<>(Race5e.class, "source");

  public static final b_2<String> NODES = new b_2<>(Race5e.class, "nodes");

  public static final b_2<String> ABILITY_SCORES = new b_2<>(Race5e.class, "abilityScores");

  public static final b_2<String> SIZE = new b_2<>(Race5e.class, "size");

  public static final b_2<String> SPEED = new b_2<>(Race5e.class, "speed");

  /**
   * Same order as the columns created in H(). Keep the two in step.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, NODES, ABILITY_SCORES, SIZE, SPEED};

  @Override
  public final Class<Race5e> k() {
    return Race5e.class;
  }

  public Race5eAdapter(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number E(Race5e model) {
    return model.id;
  }

  @Override
  public final void s(j_2 cursor,
      Race5e model) {
    // Column names must match H(). The `nodes` column fills nodesJson.
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.nodesJson = cursor.K("nodes");
    model.abilityScores = cursor.K("abilityScores");
    model.size = cursor.K("size");
    model.speed = cursor.K("speed");
  }

  @Override
  public final boolean i(Race5e model,
      i_2 wrapper) {
    // An id of 0 or below returns false without a query, because AUTOINCREMENT keys start at 1.
    return model.id > 0 && rb.l_2.c().b(Race5e.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(Race5e model) {
    rb.i_2 clause = rb.i_2.E();
    clause.y(ID.a(model.id));
    return clause;
  }

  @Override
  public final void a(g_2 statement,
      Race5e model) {
    statement.r(1, model.id);
  }

  @Override
  public final void d(g_2 statement,
      Race5e model) {
    // Positions 1–7 follow the SET list of R(), and position 8 is its WHERE `id`. Both take
    // model.id.
    statement.r(1, model.id);
    statement.b(2, model.name);
    statement.b(3, model.source);
    statement.b(4, model.nodesJson);
    statement.b(5, model.abilityScores);
    statement.b(6, model.size);
    statement.b(7, model.speed);
    statement.r(8, model.id);
  }

  @Override
  public final void c(g_2 statement,
      Race5e model, int start) {
    // Offsets follow N(), which has no `id`. With start 1, name lands at 2 and speed at 7.
    statement.b(start + 1, model.name);
    statement.b(start + 2, model.source);
    statement.b(start + 3, model.nodesJson);
    statement.b(start + 4, model.abilityScores);
    statement.b(start + 5, model.size);
    statement.b(start + 6, model.speed);
  }

  @Override
  public final void w(ContentValues values,
      Race5e model) {
    // Only this variant writes `id`. b() leaves it out so AUTOINCREMENT can pick the key.
    values.put("`id`", model.id);
    b(values, model);
  }

  @Override
  public final void b(ContentValues values,
      Race5e model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`nodes`", model.nodesJson);
    values.put("`abilityScores`", model.abilityScores);
    values.put("`size`", model.size);
    values.put("`speed`", model.speed);
  }

  @Override
  public final void y(g_2 statement,
      Race5e model) {
    statement.r(1, model.id);
    c(statement, model, 1);
  }

  @Override
  public final Race5e v() {
    return new Race5e();
  }

  @Override
  public final void b0(Race5e model, Number id) {
    // intValue() keeps only the low 32 bits when the Number holds a larger long.
    model.id = id.intValue();
  }

  @Override
  public final vb.b_2<Race5e> z() {
    return new vb.a_2<>();
  }

  @Override
  public final String G() {
    return "INSERT INTO `Race`(`id`,`name`,`source`,`nodes`,`abilityScores`,`size`,`speed`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `Race`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `nodes` TEXT, `abilityScores` TEXT, `size` TEXT, `speed` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `Race` WHERE `id`=?";
  }

  @Override
  public final String N() {
    return "INSERT INTO `Race`(`name`,`source`,`nodes`,`abilityScores`,`size`,`speed`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    return "UPDATE `Race` SET `id`=?,`name`=?,`source`=?,`nodes`=?,`abilityScores`=?,`size`=?,`speed`=? WHERE `id`=?";
  }

  @Override
  public final String e() {
    // The table is `Race`, not the class name. Every SQL string here uses the same name and must
    // change with it.
    return "`Race`";
  }
}
