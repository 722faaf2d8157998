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
  public static final Property<Integer> encounterId = new Property<>(Pcm5eCoin.class, "encounterId");
  
  public static final Property<String> type = new Property<>(Pcm5eCoin.class, "type");
  
  public static final Property<Integer> amount = new Property<>(Pcm5eCoin.class, "amount");
  
  public static final Property<Boolean> visible = new Property<>(Pcm5eCoin.class, "visible");
  
  public static final IProperty[] allColumnProperties = new IProperty[]{encounterId,type,amount,visible};

  public CoinTable(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void a(DatabaseStatement databaseStatement, Pcm5eCoin model) {
    databaseStatement.r(1, model.getEncounterId());
    databaseStatement.b(2, model.getType());
  }

  @Override
  public final void c(DatabaseStatement databaseStatement, Pcm5eCoin model, int start) {
    databaseStatement.r(start + 1, model.getEncounterId());
    databaseStatement.b(start + 2, model.getType());
    databaseStatement.r(start + 3, model.getAmount());
    databaseStatement.r(start + 4, model.isVisible() ? 1L : 0L);
  }

  @Override
  public final void b(ContentValues contentValues, Pcm5eCoin model) {
    contentValues.put("`encounterId`", model.getEncounterId());
    contentValues.put("`type`", model.getType());
    contentValues.put("`amount`", model.getAmount());
    contentValues.put("`visible`", model.isVisible() ? 1 : 0);
  }

  @Override
  public final void d(DatabaseStatement databaseStatement, Pcm5eCoin model) {
    databaseStatement.r(1, model.getEncounterId());
    databaseStatement.b(2, model.getType());
    databaseStatement.r(3, model.getAmount());
    databaseStatement.r(4, model.isVisible() ? 1L : 0L);
    databaseStatement.r(5, model.getEncounterId());
    databaseStatement.b(6, model.getType());
  }

  @Override
  public final boolean i(Pcm5eCoin model, DatabaseWrapper wrapper) {
    return SQLite.c().b(Pcm5eCoin.class).B(n(model)).g(wrapper);

  }

  @Override
  public final OperatorGroup n(Pcm5eCoin model) {
    OperatorGroup conditionGroup = OperatorGroup.E();
    conditionGroup.y(encounterId.a(model.getEncounterId()));
    conditionGroup.y(type.a(model.getType()));
    return conditionGroup;
  }

  @Override
  public final void s(FlowCursor cursor, Pcm5eCoin model) {
    model.setEncounterId(cursor.i("encounterId"));
    model.setType(cursor.K("type"));
    model.setAmount(cursor.i("amount"));
    int index_visible = cursor.getColumnIndex("visible");
    if(index_visible != -1 && !cursor.isNull(index_visible)) {
      model.setVisible(cursor.d(index_visible));
    } else {
      model.setVisible(false);
    }
  }

  @Override
  public final Pcm5eCoin v() {
    return new Pcm5eCoin();
  }

  @Override
  public final Class<Pcm5eCoin> k() {
    return Pcm5eCoin.class;
  }

  @Override
  public final String G() {
    return "INSERT INTO `Pcm5eCoin`(`encounterId`,`type`,`amount`,`visible`) VALUES (?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `Pcm5eCoin`(`encounterId` INTEGER, `type` TEXT, `amount` INTEGER, `visible` INTEGER, PRIMARY KEY(`encounterId`, `type`))";
  }

  @Override
  public final String K() {
    return "DELETE FROM `Pcm5eCoin` WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final String R() {
    return "UPDATE `Pcm5eCoin` SET `encounterId`=?,`type`=?,`amount`=?,`visible`=? WHERE `encounterId`=? AND `type`=?";
  }

  @Override
  public final String e() {
    return "`Pcm5eCoin`";
  }
}
