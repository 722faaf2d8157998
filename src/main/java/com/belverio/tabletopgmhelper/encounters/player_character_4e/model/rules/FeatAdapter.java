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
 * Maps {@link Feat} to the `Feat` table.
 */
public final class FeatAdapter extends e_2<Feat> {

  public static final b_2<Integer> ID = new b_2<>(Feat.class, "id");

  public static final b_2<String> NAME = new b_2<>(Feat.class, "name");

  public static final b_2<String> SOURCE = new b_2<>(Feat.class, "source");

  public static final b_2<String> INTERNAL_ID = new b_2<>(Feat.class, "internalId");

  public static final b_2<String> TIER = new b_2<>(Feat.class, "tier");

  public static final b_2<String> PREREQS = new b_2<>(Feat.class, "prereqs");

  public static final b_2<String> SPECIAL = new b_2<>(Feat.class, "special");

  public static final b_2<String> DESCRIPTION = new b_2<>(Feat.class, "description");

  /**
   * Same order as the columns created in H(). Keep the two in step when a column changes.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = {ID, NAME, SOURCE, INTERNAL_ID, TIER, PREREQS, SPECIAL, DESCRIPTION};

  @Override
  public final Class<Feat> k() {
    return Feat.class;
  }

  public FeatAdapter(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Number E(Feat model) {
    return model.id;
  }

  @Override
  public final void s(j_2 cursor,
      Feat model) {
    // Column names must match those in H(). A rename on only one side leaves the field unread.
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.internalId = cursor.K("internalId");
    model.setTier(cursor.K("tier"));
    model.setPrereqs(cursor.K("prereqs"));
    model.setSpecial(cursor.K("special"));
    model.setDescription(cursor.K("description"));
  }

  @Override
  public final boolean i(Feat model,
      i_2 wrapper) {
    // An id of 0 or below returns false without a query, because AUTOINCREMENT keys start at 1.
    return model.id > 0 && rb.l_2.c().b(Feat.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(Feat model) {
    rb.i_2 clause = rb.i_2.E();
    clause.y(ID.a(model.id));
    return clause;
  }

  @Override
  public final void a(g_2 statement,
      Feat model) {
    statement.r(1, model.id);
  }

  @Override
  public final void d(g_2 statement,
      Feat model) {
    // Positions 1–8 follow the SET list of R(), and position 9 is its WHERE `id`. Both use
    // model.id, so the key is written back unchanged.
    statement.r(1, model.id);
    statement.b(2, model.name);
    statement.b(3, model.source);
    statement.b(4, model.internalId);
    statement.b(5, model.getTier());
    statement.b(6, model.getPrereqs());
    statement.b(7, model.getSpecial());
    statement.b(8, model.getDescription());
    statement.r(9, model.id);
  }

  @Override
  public final void c(g_2 statement,
      Feat model, int start) {
    // Offsets follow N(), which has no `id`. With start 1, name lands at 2 and description at 8.
    statement.b(start + 1, model.name);
    statement.b(start + 2, model.source);
    statement.b(start + 3, model.internalId);
    statement.b(start + 4, model.getTier());
    statement.b(start + 5, model.getPrereqs());
    statement.b(start + 6, model.getSpecial());
    statement.b(start + 7, model.getDescription());
  }

  @Override
  public final void w(ContentValues values,
      Feat model) {
    // Only this variant writes `id`. b() leaves it out so AUTOINCREMENT can pick the key.
    values.put("`id`", model.id);
    b(values, model);
  }

  @Override
  public final void b(ContentValues values,
      Feat model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`internalId`", model.internalId);
    values.put("`tier`", model.getTier());
    values.put("`prereqs`", model.getPrereqs());
    values.put("`special`", model.getSpecial());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void y(g_2 statement,
      Feat model) {
    // Filling id at 1 and the rest from 2 to 8 matches the column order of G().
    statement.r(1, model.id);
    c(statement, model, 1);
  }

  @Override
  public final Feat v() {
    return new Feat();
  }

  @Override
  public final void b0(Feat model, Number id) {
    // intValue() keeps only the low 32 bits when the Number holds a larger long.
    model.id = id.intValue();
  }

  @Override
  public final vb.b_2<Feat> z() {
    return new vb.a_2<>();
  }

  @Override
  public final String G() {
    return "INSERT INTO `Feat`(`id`,`name`,`source`,`internalId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `Feat`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `internalId` TEXT, `tier` TEXT, `prereqs` TEXT, `special` TEXT, `description` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `Feat` WHERE `id`=?";
  }

  @Override
  public final String N() {
    // Seven placeholders with no `id`, in the same order as the offsets in c().
    return "INSERT INTO `Feat`(`name`,`source`,`internalId`,`tier`,`prereqs`,`special`,`description`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    return "UPDATE `Feat` SET `id`=?,`name`=?,`source`=?,`internalId`=?,`tier`=?,`prereqs`=?,`special`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String e() {
    return "`Feat`";
  }
}
