package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.c_2;

import rb.l_2;

import sb.b_2;

import wb.e_2;

import yb.g_2;
import yb.i_2;
import yb.j_2;

public final class ClassListItemTable extends e_2<ClassListItem> {
  public static final b_2<Integer> PK = new b_2<Integer>(ClassListItem.class, "pk");

  public static final b_2<String> NAME = new b_2<String>(ClassListItem.class, "name");

  public static final b_2<String> CLASS_ID = new b_2<String>(ClassListItem.class, "classId");

  /**
   * Holds ClassType display names, which ClassListItem.getAllOfType and ClassType.appendStatement
   * match by exact string.
   */
  public static final b_2<String> TYPE = new b_2<String>(ClassListItem.class, "type");

  public static final sb.a_2[] ALL_COLUMN_PROPERTIES = {PK,NAME,CLASS_ID,TYPE};

  public ClassListItemTable(c_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ClassListItem> k() {
    return ClassListItem.class;
  }

  @Override
  public final Number E(ClassListItem model) {
    return model.getPk();
  }

  @Override
  public final rb.i_2 n(ClassListItem model) {
    rb.i_2 clause = rb.i_2.E();
    // Rows are identified by pk alone, so two rows with the same name and type are still separate
    // rows.
    clause.y(PK.a(model.getPk()));
    return clause;
  }

  @Override
  public final String e() {
    return "`ClassListItem`";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `ClassListItem`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `classId` TEXT, `type` TEXT)";
  }

  @Override
  public final void w(ContentValues contentValues, ClassListItem model) {
    contentValues.put("`pk`", model.getPk());

    b(contentValues, model);
  }

  @Override
  public final void a(g_2 statement, ClassListItem model) {
    // Binds the single parameter of the DELETE in K().
    statement.r(1, model.getPk());
  }

  @Override
  public final void c(g_2 statement, ClassListItem model, int start) {
    // Parameters are placed at start+1 to start+3. With start 0 they fill the three parameters of
    // N(), and with start 1 they fill parameters 2 to 4 of G().
    statement.b(start + 1, model.getName());
    statement.b(start + 2, model.getClassId());
    statement.b(start + 3, model.getType());
  }

  @Override
  public final void b(ContentValues contentValues, ClassListItem model) {
    contentValues.put("`name`", model.getName());
    contentValues.put("`classId`", model.getClassId());
    contentValues.put("`type`", model.getType());
  }

  @Override
  public final void y(g_2 statement, ClassListItem model) {
    // pk goes in parameter 1 and the other columns follow from parameter 2, matching the column
    // list in G().
    statement.r(1, model.getPk());
    c(statement, model, 1);
  }

  @Override
  public final void d(g_2 statement, ClassListItem model) {
    statement.r(1, model.getPk());
    statement.b(2, model.getName());
    statement.b(3, model.getClassId());
    statement.b(4, model.getType());
    // Parameter 5 is the WHERE pk of R(), so an update can only reach the row that has this
    // model's current pk.
    statement.r(5, model.getPk());
  }

  @Override
  public final boolean i(ClassListItem model, i_2 transaction) {
    // A pk of 0 or below means the row was never saved, so the query is not run and the result is
    // false.
    return model.getPk() > 0 && l_2.c().b(ClassListItem.class).B(n(model)).g(transaction);
  }

  @Override
  public final String K() {
    return "DELETE FROM `ClassListItem` WHERE `pk`=?";
  }

  @Override
  public final String G() {
    return "INSERT INTO `ClassListItem`(`pk`,`name`,`classId`,`type`) VALUES (?,?,?,?)";
  }

  @Override
  public final String N() {
    return "INSERT INTO `ClassListItem`(`name`,`classId`,`type`) VALUES (?,?,?)";
  }

  @Override
  public final String R() {
    return "UPDATE `ClassListItem` SET `pk`=?,`name`=?,`classId`=?,`type`=? WHERE `pk`=?";
  }

  @Override
  public final void s(j_2 cursor, ClassListItem model) {
    model.setPk(cursor.i("pk"));
    model.setName(cursor.K("name"));
    model.setClassId(cursor.K("classId"));
    model.setType(cursor.K("type"));
  }

  @Override
  public final ClassListItem v() {
    return new ClassListItem();
  }

  @Override
  public final void b0(ClassListItem model, Number id) {
    // The generated key is narrowed with intValue because pk is an int.
    model.setPk(id.intValue());
  }

  @Override
  public final vb.b_2<ClassListItem> z() {
    return new vb.a_2<ClassListItem>();
  }
}
