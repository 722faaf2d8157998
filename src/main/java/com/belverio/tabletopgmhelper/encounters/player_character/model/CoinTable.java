/*
 * Maps Pcm5eCoin objects to and from rows of the Pcm5eCoin table for DBFlow, where a row is
 * identified by the pair of encounter id and coin type rather than by a generated id. Inserts bind
 * all four columns, key included, while updates, deletes and existence checks all locate the row
 * through that pair. The visible flag travels as integer 1 or 0 and reads back as false when its
 * column is absent or NULL.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow model adapter for the {@code Pcm5eCoin} table, keyed by encounter id and coin type.
 */
public final class CoinTable extends ModelAdapter<Pcm5eCoin> {
  /**
   * Typed column references; getPrimaryConditionClause combines encounterId and type from these.
   */
  public static final Property<Integer> encounterId = new Property<>(Pcm5eCoin.class, "encounterId");
  
  public static final Property<String> type = new Property<>(Pcm5eCoin.class, "type");
  
  public static final Property<Integer> amount = new Property<>(Pcm5eCoin.class, "amount");
  
  public static final Property<Boolean> visible = new Property<>(Pcm5eCoin.class, "visible");
  
  public static final IProperty[] allColumnProperties = new IProperty[]{encounterId,type,amount,visible};

  public CoinTable(DatabaseDefinition holder) {
    super(holder);
  }

  /**
   * Binds the two key parts in the order of the WHERE clause in getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, Pcm5eCoin model) {
    databaseStatement.bindLong(1, model.getEncounterId());
    databaseStatement.bindStringOrNull(2, model.getType());
  }

  /**
   * Binds all four columns, key included, at start+1 to start+4, which fills
   * getCompiledStatementQuery when start is 0.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, Pcm5eCoin model, int start) {
    databaseStatement.bindLong(start + 1, model.getEncounterId());
    databaseStatement.bindStringOrNull(start + 2, model.getType());
    databaseStatement.bindLong(start + 3, model.getAmount());
    databaseStatement.bindLong(start + 4, model.isVisible() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Pcm5eCoin model) {
    contentValues.put("`encounterId`", model.getEncounterId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`amount`", model.getAmount());
    contentValues.put("`visible`", model.isVisible() ? 1 : 0);
  }

  /**
   * Positions 1 to 4 are the SET values and 5 to 6 the WHERE key, both read from the model, so an
   * update never changes the key. For encounterId 3 and type "a" it sets encounterId=3 and
   * type="a" on the row already having those values. A null type is bound as NULL, and `type`=NULL
   * matches no row in SQL.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, Pcm5eCoin model) {
    databaseStatement.bindLong(1, model.getEncounterId());
    databaseStatement.bindStringOrNull(2, model.getType());
    databaseStatement.bindLong(3, model.getAmount());
    databaseStatement.bindLong(4, model.isVisible() ? 1L : 0L);
    databaseStatement.bindLong(5, model.getEncounterId());
    databaseStatement.bindStringOrNull(6, model.getType());
  }

  /**
   * Always runs the count query, since a caller-supplied composite key has no unsaved marker like
   * an id of 0.
   */
  @Override
  public final boolean exists(Pcm5eCoin model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(Pcm5eCoin.class).where(getPrimaryConditionClause(model)).hasData(wrapper);

  }

  /**
   * Both key parts are ANDed, so a row matches only when encounter id and type are both equal.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Pcm5eCoin model) {
    OperatorGroup conditionGroup = OperatorGroup.clause();
    conditionGroup.and(encounterId.eq(model.getEncounterId()));
    conditionGroup.and(type.eq(model.getType()));
    return conditionGroup;
  }

  /**
   * Reads columns by name; visible defaults to false when its column is missing or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Pcm5eCoin model) {
    model.setEncounterId(cursor.getIntOrDefault("encounterId"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setAmount(cursor.getIntOrDefault("amount"));
    int index_visible = cursor.getColumnIndex("visible");
    if(index_visible != -1 && !cursor.isNull(index_visible)) {
      model.setVisible(cursor.getBoolean(index_visible));
    } else {
      model.setVisible(false);
    }
  }

  @Override
  public final Pcm5eCoin newInstance() {
    return new Pcm5eCoin();
  }

  @Override
  public final Class<Pcm5eCoin> getModelClass() {
    return Pcm5eCoin.class;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Pcm5eCoin`(`encounterId`,`type`,`amount`,`visible`) VALUES (?,?,?,?)";
  }

  /**
   * The composite PRIMARY KEY makes SQLite reject a second row with the same encounter id and
   * type.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Pcm5eCoin`(`encounterId` INTEGER, `type` TEXT, `amount` INTEGER, `visible` INTEGER, PRIMARY KEY(`encounterId`, `type`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pcm5eCoin` WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Pcm5eCoin` SET `encounterId`=?,`type`=?,`amount`=?,`visible`=? WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final String getTableName() {
    return "`Pcm5eCoin`";
  }
}
