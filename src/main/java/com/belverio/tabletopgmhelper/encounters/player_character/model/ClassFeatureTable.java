package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.content.ContentValues;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow model adapter for the {@code classfeature} table.
 */
public final class ClassFeatureTable extends ModelAdapter<Pcm5eClassFeature> {
  public static final Property<Integer> id = new Property<>(Pcm5eClassFeature.class, "id");
  
  public static final Property<String> name = new Property<>(Pcm5eClassFeature.class, "name");
  
  public static final Property<String> source = new Property<>(Pcm5eClassFeature.class, "source");
  
  public static final Property<String> className = new Property<>(Pcm5eClassFeature.class, "className");
  
  public static final Property<Integer> level = new Property<>(Pcm5eClassFeature.class, "level");
  
  public static final Property<String> features = new Property<>(Pcm5eClassFeature.class, "features");
  
  public static final Property<String> featuresTypeName = new Property<>(Pcm5eClassFeature.class, "featuresTypeName");
  
  public static final Property<String> optionalInfo = new Property<>(Pcm5eClassFeature.class, "optionalInfo");
  
  public static final Property<String> sourcePage = new Property<>(Pcm5eClassFeature.class, "sourcePage");
  
  public static final Property<Boolean> custom = new Property<>(Pcm5eClassFeature.class, "custom");
  
  public static final Property<String> nodes = new Property<>(Pcm5eClassFeature.class, "nodes");
  
  public static final IProperty[] allColumnProperties = new IProperty[]{id,name,source,className,level,features,featuresTypeName,optionalInfo,sourcePage,custom,nodes};

  public ClassFeatureTable(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final void w(ContentValues contentValues, Pcm5eClassFeature model) {
    contentValues.put("`id`", model.id);
     b(contentValues, model);
  }

  @Override
  public final void a(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.r(1, model.id);
  }

  @Override
  public final void c(DatabaseStatement databaseStatement, Pcm5eClassFeature model, int start) {
    databaseStatement.b(start + 1, model.name);
    databaseStatement.b(start + 2, model.source);
    if(model.getClassName() != null) {
      databaseStatement.k(start + 3, model.getClassName());
    } else {
      databaseStatement.k(start + 3, "");
    }
    databaseStatement.r(start + 4, model.getLevel());
    databaseStatement.b(start + 5, model.getSubfeaturesJson());
    databaseStatement.b(start + 6, model.getFeaturesTypeName());
    databaseStatement.b(start + 7, model.getOptionalInfoJson());
    databaseStatement.b(start + 8, model.getSourcePage());
    databaseStatement.r(start + 9, model.isCustom() ? 1L : 0L);
    if(model.getNodesJson() != null) {
      databaseStatement.k(start + 10, model.getNodesJson());
    } else {
      databaseStatement.k(start + 10, "");
    }
  }

  @Override
  public final void b(ContentValues contentValues, Pcm5eClassFeature model) {
    contentValues.put("`name`", model.name);
    contentValues.put("`source`", model.source);
    contentValues.put("`className`", model.getClassName() != null ? model.getClassName() : "");
    contentValues.put("`level`", model.getLevel());
    contentValues.put("`features`", model.getSubfeaturesJson());
    contentValues.put("`featuresTypeName`", model.getFeaturesTypeName());
    contentValues.put("`optionalInfo`", model.getOptionalInfoJson());
    contentValues.put("`sourcePage`", model.getSourcePage());
    contentValues.put("`custom`", model.isCustom() ? 1 : 0);
    contentValues.put("`nodes`", model.getNodesJson() != null ? model.getNodesJson() : "");
  }

  @Override
  public final void y(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.r(1, model.id);
    c(databaseStatement, model, 1);
  }

  @Override
  public final void d(DatabaseStatement databaseStatement, Pcm5eClassFeature model) {
    databaseStatement.r(1, model.id);
    databaseStatement.b(2, model.name);
    databaseStatement.b(3, model.source);
    if(model.getClassName() != null) {
      databaseStatement.k(4, model.getClassName());
    } else {
      databaseStatement.k(4, "");
    }
    databaseStatement.r(5, model.getLevel());
    databaseStatement.b(6, model.getSubfeaturesJson());
    databaseStatement.b(7, model.getFeaturesTypeName());
    databaseStatement.b(8, model.getOptionalInfoJson());
    databaseStatement.b(9, model.getSourcePage());
    databaseStatement.r(10, model.isCustom() ? 1L : 0L);
    if(model.getNodesJson() != null) {
      databaseStatement.k(11, model.getNodesJson());
    } else {
      databaseStatement.k(11, "");
    }
    databaseStatement.r(12, model.id);
  }

  @Override
  public final boolean i(Pcm5eClassFeature model, DatabaseWrapper wrapper) {
    return model.id > 0 && SQLite.c().b(Pcm5eClassFeature.class).B(n(model)).g(wrapper);

  }

  @Override
  public final Number E(Pcm5eClassFeature model) {
    return model.id;
  }

  @Override
  public final Class<Pcm5eClassFeature> k() {
    return Pcm5eClassFeature.class;
  }

  @Override
  public final OperatorGroup n(Pcm5eClassFeature model) {
    OperatorGroup conditionGroup = OperatorGroup.E();
    conditionGroup.y(id.a(model.id));
    return conditionGroup;
  }

  @Override
  public final void s(FlowCursor cursor, Pcm5eClassFeature model) {
    model.id = cursor.i("id");
    model.name = cursor.K("name");
    model.source = cursor.K("source");
    model.setClassName(cursor.O("className", ""));
    model.setLevel(cursor.i("level"));
    model.setSubfeaturesJson(cursor.K("features"));
    model.setFeaturesTypeName(cursor.K("featuresTypeName"));
    model.setOptionalInfoJson(cursor.K("optionalInfo"));
    model.setSourcePage(cursor.K("sourcePage"));
    int index_custom = cursor.getColumnIndex("custom");
    if(index_custom != -1 && !cursor.isNull(index_custom)) {
      model.setCustom(cursor.d(index_custom));
    } else {
      model.setCustom(false);
    }
    model.setNodesJson(cursor.O("nodes", ""));
  }

  @Override
  public final Pcm5eClassFeature v() {
    return new Pcm5eClassFeature();
  }

  @Override
  public final void b0(Pcm5eClassFeature model, Number id) {
    model.id = id.intValue();
  }

  @Override
  public final ModelSaver<Pcm5eClassFeature> z() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final String G() {
    return "INSERT INTO `classfeature`(`id`,`name`,`source`,`className`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    return "CREATE TABLE IF NOT EXISTS `classfeature`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `source` TEXT, `className` TEXT, `level` INTEGER, `features` TEXT, `featuresTypeName` TEXT, `optionalInfo` TEXT, `sourcePage` TEXT, `custom` INTEGER, `nodes` TEXT)";
  }

  @Override
  public final String K() {
    return "DELETE FROM `classfeature` WHERE `id`=?";
  }

  @Override
  public final String N() {
    return "INSERT INTO `classfeature`(`name`,`source`,`className`,`level`,`features`,`featuresTypeName`,`optionalInfo`,`sourcePage`,`custom`,`nodes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String R() {
    return "UPDATE `classfeature` SET `id`=?,`name`=?,`source`=?,`className`=?,`level`=?,`features`=?,`featuresTypeName`=?,`optionalInfo`=?,`sourcePage`=?,`custom`=?,`nodes`=? WHERE `id`=?";
  }

  @Override
  public final String e() {
    return "`classfeature`";
  }
}
