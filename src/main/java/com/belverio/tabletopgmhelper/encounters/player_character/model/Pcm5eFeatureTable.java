package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eFeature to the `feature` table. The column order is repeated by hand in allProperties,
 * H, N, G, R, b, c and d. Statements bind by position, so a column that is added or moved must
 * change in all of them together.
 */
public final class Pcm5eFeatureTable extends wb.e_2<Pcm5eFeature> {
  public static final sb.b_2<Integer> idProperty = new sb.b_2<Integer>(Pcm5eFeature.class, "id");

  public static final sb.b_2<String> nameProperty = new sb.b_2<String>(Pcm5eFeature.class, "name");

  public static final sb.b_2<String> sourceProperty = new sb.b_2<String>(Pcm5eFeature.class, "source");

  public static final sb.b_2<String> prerequisitesProperty = new sb.b_2<String>(Pcm5eFeature.class, "prerequisites");

  public static final sb.b_2<String> typeProperty = new sb.b_2<String>(Pcm5eFeature.class, "type");

  public static final sb.b_2<Integer> levelProperty = new sb.b_2<Integer>(Pcm5eFeature.class, "level");

  public static final sb.b_2<String> sourcePageProperty = new sb.b_2<String>(Pcm5eFeature.class, "sourcePage");

  public static final sb.b_2<Boolean> customProperty = new sb.b_2<Boolean>(Pcm5eFeature.class, "custom");

  public static final sb.b_2<String> nodesProperty = new sb.b_2<String>(Pcm5eFeature.class, "nodes");

  /**
   * Same order as the columns in H(). Keep the two lists aligned.
   */
  public static final sb.a_2[] allProperties = new sb.a_2[] {idProperty,nameProperty,sourceProperty,prerequisitesProperty,typeProperty,levelProperty,sourcePageProperty,customProperty,nodesProperty};

  public Pcm5eFeatureTable(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eFeature> k() {
    return Pcm5eFeature.class;
  }

  @Override
  public final String e() {
    // The table name differs from the class name. All SQL below gets it through e(), backticks
    // included.
    return "`feature`";
  }

  @Override
  public final Number E(final Pcm5eFeature model) {
    return Integer.valueOf(model.id);
  }

  @Override
  public final void s(yb.j_2 cursor, Pcm5eFeature model) {
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.setPrerequisites(cursor.K("prerequisites"));
    // The writers below store a null type as "", so rows written by this class never hold a null
    // type.
    model.setType(cursor.O("type"              , ""));
    model.setLevel(cursor.i("level"));
    model.setSourcePage(cursor.K("sourcePage"));
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("custom");
      // A missing column and a NULL value both give false. custom is true only when a stored value
      // says so.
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
    // The writers store a null nodes value as "", as with type.
    model.setNodesJson(cursor.O("nodes"              , ""));
  }

  @Override
  public final boolean i(final Pcm5eFeature model, final yb.i_2 wrapper) {
    // The id test runs first, so no query runs for an id of 0 or below, and such a model counts as
    // absent. Positive ids are looked up with the clause from n().
    return model.id > 0 && rb.l_2.c().b(Pcm5eFeature.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(final Pcm5eFeature model) {
    final rb.i_2 clause = rb.i_2.E();
    clause.y(idProperty.a(model.id));
    return clause;
  }

  @Override
  public final void a(yb.g_2 statement, Pcm5eFeature model) {
    // Binds only the key at index 1, the single placeholder of the DELETE in K().
    statement.r(1, model.id);
  }

  /**
   * Binds the eight non-key columns at start+1 to start+8. With start 0 they fill N()'s
   * placeholders. y() binds id first and passes 1, so they fill positions 2 to 9 of G().
   */
  @Override
  public final void c(yb.g_2 statement, Pcm5eFeature model, int start) {
    statement.b(start + 1, model.name);
    statement.b(start + 2, model.source);
    statement.b(start + 3, model.getPrerequisites());
    // A null type is bound as "", so this path never writes NULL here.
    if (model.getType() != null) {statement.k(start + 4, model.getType());} else {statement.k(start + 4, "");}
    statement.r(start + 5, model.getLevel());
    statement.b(start + 6, model.getSourcePage());
    {
      final boolean v = model.isCustom();
      // Stored as 1 or 0 in the INTEGER `custom` column.
      statement.r(start + 7, v ? 1 : 0);
    }
    if (model.getNodesJson() != null) {statement.k(start + 8, model.getNodesJson());} else {statement.k(start + 8, "");}
  }

  @Override
  public final void w(final ContentValues values, final Pcm5eFeature model) {
    // Only this variant includes the key. b() alone writes every column except id.
    values.put("`id`", model.id);

    b(values, model);
  }

  @Override
  public final void b(final ContentValues values, final Pcm5eFeature model) {
    values.put("`name`", model.name);
    values.put("`source`", model.source);
    values.put("`prerequisites`", model.getPrerequisites());
    values.put("`type`", model.getType() != null ? model.getType() : "");
    values.put("`level`", model.getLevel());
    values.put("`sourcePage`", model.getSourcePage());
    {
      final boolean v = model.isCustom();
      values.put("`custom`", v ? 1 : 0);
    }
    values.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
  }

  @Override
  public final void y(yb.g_2 statement, Pcm5eFeature model) {
    statement.r(1, model.id);
    c(statement, model, 1);
  }

  @Override
  public final void d(yb.g_2 statement, Pcm5eFeature model) {
    statement.r(1, model.id);
    statement.b(2, model.name);
    statement.b(3, model.source);
    statement.b(4, model.getPrerequisites());
    // Positions 1 to 9 follow the SET list of R().
    if (model.getType() != null) {statement.k(5, model.getType());} else {statement.k(5, "");}
    statement.r(6, model.getLevel());
    statement.b(7, model.getSourcePage());
    {
      final boolean v = model.isCustom();
      statement.r(8, v ? 1 : 0);
    }
    if (model.getNodesJson() != null) {statement.k(9, model.getNodesJson());} else {statement.k(9, "");}
    // The WHERE id uses the same model.id as position 1, so an update never changes the key.
    statement.r(10, model.id);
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
    builder.append("`prerequisites` TEXT, ");
    builder.append("`type` TEXT, ");
    builder.append("`level` INTEGER, ");
    builder.append("`sourcePage` TEXT, ");
    builder.append("`custom` INTEGER, ");
    builder.append("`nodes` TEXT");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eFeature v() {
    return new Pcm5eFeature();
  }

  @Override
  public final vb.b_2<Pcm5eFeature> z() {
    return new vb.a_2<Pcm5eFeature>();
  }

  @Override
  public final String N() {
    // Leaves out id so the database assigns it. Eight placeholders, one per listed column.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`prerequisites`,");
    builder.append("`type`,");
    builder.append("`level`,");
    builder.append("`sourcePage`,");
    builder.append("`custom`,");
    builder.append("`nodes`");
    builder.append(")");
    builder.append(" VALUES (");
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
    // Includes id, with nine placeholders in the same order that y() binds.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`id`,");
    builder.append("`name`,");
    builder.append("`source`,");
    builder.append("`prerequisites`,");
    builder.append("`type`,");
    builder.append("`level`,");
    builder.append("`sourcePage`,");
    builder.append("`custom`,");
    builder.append("`nodes`");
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
    builder.append("?");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final String R() {
    final StringBuilder builder = new StringBuilder("UPDATE ");
    builder.append(e());
    builder.append(" SET ");
    builder.append("`id`=?,");
    builder.append("`name`=?,");
    builder.append("`source`=?,");
    builder.append("`prerequisites`=?,");
    builder.append("`type`=?,");
    builder.append("`level`=?,");
    builder.append("`sourcePage`=?,");
    builder.append("`custom`=?,");
    builder.append("`nodes`=?");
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
  public final void b0(final Pcm5eFeature model, final Number id) {
    // The key field is an int, so the number is narrowed with intValue().
    model.id = id.intValue();
  }
}
