/*
 * Maps Pcm4eCoin objects to and from the `Pcm4eCoin` table, whose rows are keyed by the pair of
 * encounterId and type rather than by an assigned id. The primary condition clause, the delete
 * statement and the WHERE part of the update all bind both key columns. exists always runs a count
 * query on those two columns. The boolean visible is stored as an INTEGER 0 or 1 and read back
 * with a null-safe check.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class Pcm4eCoinAdapter extends ModelAdapter<Pcm4eCoin> {
  /**
   * First half of the composite key; together with type it picks one row, so each encounter holds
   * at most one row per type.
   */
  public static final Property<Integer> encounterId = new Property<>(Pcm4eCoin.class, "encounterId");

  public static final Property<String> type = new Property<>(Pcm4eCoin.class, "type");

  public static final Property<Integer> amount = new Property<>(Pcm4eCoin.class, "amount");

  public static final Property<Boolean> visible = new Property<>(Pcm4eCoin.class, "visible");

  /**
   * Column order shared by the SQL strings and the bind methods below.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {encounterId,type,amount,visible};

  public Pcm4eCoinAdapter(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<Pcm4eCoin> getModelClass() {
    return Pcm4eCoin.class;
  }

  @Override
  public final String getTableName() {
    return "`Pcm4eCoin`";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm4eCoin model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Both key columns are ANDed, so a model matches only a row with the same encounterId and
    // type.
    clause.and(encounterId.eq(model.getEncounterId()));
    clause.and(type.eq(model.getType()));
    return clause;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pcm4eCoin model) {
    values.put("`encounterId`", model.getEncounterId());
    values.put("`type`", model.getType());
    values.put("`amount`", model.getAmount());
    // visible is written as 1 or 0, the same encoding loadFromCursor reads back.
    values.put("`visible`", model.isVisible() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pcm4eCoin model,
      int start) {
    // With start 0 these fill the four placeholders of getCompiledStatementQuery in column order.
    statement.bindLong(1 + start, model.getEncounterId());
    statement.bindStringOrNull(2 + start, model.getType());
    statement.bindLong(3 + start, model.getAmount());
    statement.bindLong(4 + start, model.isVisible() ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pcm4eCoin model) {
    // Parameters 1 to 4 fill the SET list and 5 and 6 fill the WHERE key. Both sets come from the
    // model's current encounterId and type, so the row updated is the one keyed by those current
    // values.
    statement.bindLong(1, model.getEncounterId());
    statement.bindStringOrNull(2, model.getType());
    statement.bindLong(3, model.getAmount());
    statement.bindLong(4, model.isVisible() ? 1L : 0L);
    statement.bindLong(5, model.getEncounterId());
    statement.bindStringOrNull(6, model.getType());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pcm4eCoin model) {
    // Binds both key columns in the order getDeleteStatementQuery expects them.
    statement.bindLong(1, model.getEncounterId());
    statement.bindStringOrNull(2, model.getType());
  }

  @Override
  public final boolean exists(Pcm4eCoin model, DatabaseWrapper wrapper) {
    // With no pre-check on the key, every call runs the count query for the model's encounterId
    // and type.
    return SQLite.selectCountOf().from(Pcm4eCoin.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm4eCoin model) {
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setAmount(cursor.getIntOrDefault("amount"));
    // A missing or NULL column reads as false.
    int visibleIndex = cursor.getColumnIndex("visible");
    if (visibleIndex != -1 && !cursor.isNull(visibleIndex)) {
      model.setVisible(cursor.getBoolean(visibleIndex));
    } else {
      model.setVisible(false);
    }
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY makes a second insert with the same encounterId and type fail
    // under SQLite's default conflict handling.
    return "CREATE TABLE IF NOT EXISTS `Pcm4eCoin`(`encounterId` INTEGER, `type` TEXT, `amount` INTEGER, `visible` INTEGER, PRIMARY KEY(`encounterId`, `type`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pcm4eCoin`(`encounterId`,`type`,`amount`,`visible`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pcm4eCoin` SET `encounterId`=?,`type`=?,`amount`=?,`visible`=? WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm4eCoin` WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final Pcm4eCoin newInstance() {
    return new Pcm4eCoin();
  }
}
