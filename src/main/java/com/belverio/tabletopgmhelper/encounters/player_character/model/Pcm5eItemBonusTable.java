package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;

/**
 * Maps Pcm5eItemBonus to its table, keyed by pk. Column order is repeated in allProperties, H, N,
 * G, R, b, c and d, and statements bind by position, so keep them all in step.
 */
public final class Pcm5eItemBonusTable extends wb.e_2<Pcm5eItemBonus> {
  public static final sb.b_2<Integer> pkProperty = new sb.b_2<Integer>(Pcm5eItemBonus.class, "pk");

  public static final sb.b_2<Integer> itemIdProperty = new sb.b_2<Integer>(Pcm5eItemBonus.class, "itemId");

  public static final sb.b_2<Boolean> requiresAttunementProperty = new sb.b_2<Boolean>(Pcm5eItemBonus.class, "requiresAttunement");

  public static final sb.b_2<Integer> bonusProperty = new sb.b_2<Integer>(Pcm5eItemBonus.class, "bonus");

  public static final sb.b_2<String> dependencyProperty = new sb.b_2<String>(Pcm5eItemBonus.class, "dependency");

  public static final sb.b_2<Integer> encounterIdProperty = new sb.b_2<Integer>(Pcm5eItemBonus.class, "encounterId");

  public static final sb.b_2<String> nameProperty = new sb.b_2<String>(Pcm5eItemBonus.class, "name");

  public static final sb.b_2<String> descriptionProperty = new sb.b_2<String>(Pcm5eItemBonus.class, "description");

  public static final sb.b_2<String> iconIdProperty = new sb.b_2<String>(Pcm5eItemBonus.class, "iconId");

  /**
   * Same order as the columns in H().
   */
  public static final sb.a_2[] allProperties = new sb.a_2[] {pkProperty,itemIdProperty,requiresAttunementProperty,bonusProperty,dependencyProperty,encounterIdProperty,nameProperty,descriptionProperty,iconIdProperty};

  public Pcm5eItemBonusTable(com.raizlabs.android.dbflow.config.c_2 databaseHolder) {
    super(databaseHolder);
  }

  @Override
  public final Class<Pcm5eItemBonus> k() {
    return Pcm5eItemBonus.class;
  }

  @Override
  public final String e() {
    return "`Pcm5eItemBonus`";
  }

  @Override
  public final Number E(final Pcm5eItemBonus model) {
    return Integer.valueOf(model.pk);
  }

  @Override
  public final void s(yb.j_2 cursor, Pcm5eItemBonus model) {
    model.pk = cursor.i("pk");
    // This line and the next cursor reads name one column each. The column names must match those
    // in H().
    model.itemId = cursor.i("itemId");
    {
      // The column may be missing from the cursor.
      final int i = cursor.getColumnIndex("requiresAttunement");
      if (i != -1) {
        if (cursor.isNull(i)) {
          model.requiresAttunement = false;
        } else {
          model.requiresAttunement = cursor.d(i);
        }
      } else {
        model.requiresAttunement = false;
      }
    }
    model.setBonus(cursor.i("bonus"));
    model.setDependency(cursor.K("dependency"));
    model.setEncounterId(cursor.i("encounterId"));
    model.setName(cursor.K("name"));
    model.setDescription(cursor.K("description"));
    model.setIconId(cursor.K("iconId"));
  }

  @Override
  public final boolean i(final Pcm5eItemBonus model, final yb.i_2 wrapper) {
    // pk is tested first, so no query runs for a pk of 0 or below, and such a model counts as
    // absent.
    return model.pk > 0 && rb.l_2.c().b(Pcm5eItemBonus.class).B(n(model)).g(wrapper);
  }

  @Override
  public final rb.i_2 n(final Pcm5eItemBonus model) {
    final rb.i_2 clause = rb.i_2.E();
    clause.y(pkProperty.a(model.pk));
    return clause;
  }

  @Override
  public final void a(yb.g_2 statement, Pcm5eItemBonus model) {
    // Binds only pk, for the single placeholder of K().
    statement.r(1, model.pk);
  }

  /**
   * Binds the eight non-key columns at start+1 to start+8. Start 0 fits N(). y() binds pk first
   * and passes 1, which fits G().
   */
  @Override
  public final void c(yb.g_2 statement, Pcm5eItemBonus model, int start) {
    statement.r(start + 1, model.itemId);
    {
      final boolean v = model.requiresAttunement;
      // Stored as 1 or 0 in the INTEGER column.
      statement.r(start + 2, v ? 1 : 0);
    }
    statement.r(start + 3, model.getBonus());
    statement.b(start + 4, model.getDependency());
    statement.r(start + 5, model.getEncounterId());
    statement.b(start + 6, model.getName());
    statement.b(start + 7, model.getDescription());
    statement.b(start + 8, model.getIconId());
  }

  @Override
  public final void w(final ContentValues values, final Pcm5eItemBonus model) {
    // Only this variant writes the key. b() covers the other eight columns.
    values.put("`pk`", model.pk);

    b(values, model);
  }

  @Override
  public final void b(final ContentValues values, final Pcm5eItemBonus model) {
    values.put("`itemId`", model.itemId);
    {
      final boolean v = model.requiresAttunement;
      // The flag goes into ContentValues as 1 or 0, the same as on the statement path.
      values.put("`requiresAttunement`", v ? 1 : 0);
    }
    values.put("`bonus`", model.getBonus());
    values.put("`dependency`", model.getDependency());
    values.put("`encounterId`", model.getEncounterId());
    values.put("`name`", model.getName());
    values.put("`description`", model.getDescription());
    values.put("`iconId`", model.getIconId());
  }

  @Override
  public final void y(yb.g_2 statement, Pcm5eItemBonus model) {
    statement.r(1, model.pk);
    c(statement, model, 1);
  }

  @Override
  public final void d(yb.g_2 statement, Pcm5eItemBonus model) {
    // Positions 1 to 9 follow R()'s SET list.
    statement.r(1, model.pk);
    statement.r(2, model.itemId);
    {
      final boolean v = model.requiresAttunement;
      statement.r(3, v ? 1 : 0);
    }
    statement.r(4, model.getBonus());
    statement.b(5, model.getDependency());
    statement.r(6, model.getEncounterId());
    statement.b(7, model.getName());
    statement.b(8, model.getDescription());
    statement.b(9, model.getIconId());
    // The WHERE pk uses the same value as position 1, so an update keeps the key unchanged.
    statement.r(10, model.pk);
  }

  @Override
  public final String H() {
    final StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
    builder.append(e());
    builder.append("(");
    // AUTOINCREMENT keeps SQLite from reusing the pk of a deleted row.
    builder.append("`pk` INTEGER PRIMARY KEY AUTOINCREMENT, ");
    builder.append("`itemId` INTEGER, ");
    builder.append("`requiresAttunement` INTEGER, ");
    builder.append("`bonus` INTEGER, ");
    builder.append("`dependency` TEXT, ");
    builder.append("`encounterId` INTEGER, ");
    builder.append("`name` TEXT, ");
    builder.append("`description` TEXT, ");
    builder.append("`iconId` TEXT");
    builder.append(")");
    return builder.toString();
  }

  @Override
  public final Pcm5eItemBonus v() {
    return new Pcm5eItemBonus();
  }

  @Override
  public final vb.b_2<Pcm5eItemBonus> z() {
    return new vb.a_2<Pcm5eItemBonus>();
  }

  @Override
  public final String N() {
    // pk is left out so the database assigns it.
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`itemId`,");
    builder.append("`requiresAttunement`,");
    builder.append("`bonus`,");
    builder.append("`dependency`,");
    builder.append("`encounterId`,");
    builder.append("`name`,");
    builder.append("`description`,");
    builder.append("`iconId`");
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
    // Includes pk, for inserts that keep the model's own key. Bound by y().
    final StringBuilder builder = new StringBuilder("INSERT INTO ");
    builder.append(e());
    builder.append("(");
    builder.append("`pk`,");
    builder.append("`itemId`,");
    builder.append("`requiresAttunement`,");
    builder.append("`bonus`,");
    builder.append("`dependency`,");
    builder.append("`encounterId`,");
    builder.append("`name`,");
    builder.append("`description`,");
    builder.append("`iconId`");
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
    builder.append("`pk`=?,");
    builder.append("`itemId`=?,");
    builder.append("`requiresAttunement`=?,");
    builder.append("`bonus`=?,");
    builder.append("`dependency`=?,");
    builder.append("`encounterId`=?,");
    builder.append("`name`=?,");
    builder.append("`description`=?,");
    builder.append("`iconId`=?");
    builder.append(" WHERE ");
    builder.append("`pk`=?");
    return builder.toString();
  }

  @Override
  public final String K() {
    final StringBuilder builder = new StringBuilder("DELETE FROM ");
    builder.append(e());
    builder.append(" WHERE ");
    builder.append("`pk`=?");
    return builder.toString();
  }

  @Override
  public final void b0(final Pcm5eItemBonus model, final Number id) {
    // The pk field is an int, so the number is narrowed with intValue().
    model.pk = id.intValue();
  }
}
