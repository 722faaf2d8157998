/*
 * Stores ClassDtV1 objects in one SQLite table keyed by the text column name. Each row holds
 * integer limits, speed and modifiers, plus text for proficiencies, hp, specials and the
 * description. It reaches the model only through getters and setters. Inserts pair
 * getCompiledStatementQuery with bindToInsertStatement or use bindToInsertValues, updates pair
 * getUpdateStatementQuery with bindToUpdateStatement, deletes pair getDeleteStatementQuery with
 * bindToDeleteStatement, and loadFromCursor fills an instance made by newInstance. The SQL
 * strings, the bind methods and ALL_COLUMN_PROPERTIES all keep the same 15 columns in one order,
 * since binding is positional.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Maps ClassDtV1 to its table; null text values are stored and read back as empty strings.
 */
public final class ClassDtV1Adapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1> {
  /**
   * Key property: getPrimaryConditionClause, the UPDATE WHERE and the DELETE WHERE all match on
   * name, so a class is identified by its name alone.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> NAME = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "name");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> SEGMENTS = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "segments");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> LIMITED_MOD_CAP = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "limitedModCap");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> ARMOR_PROFICIENCIES = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "armorProficiencies");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> WEAPON_PROFICIENCIES = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "weaponProficiencies");

  /**
   * HP is text rather than a number, both here and in getCreationQuery.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> HP = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "hp");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> BASE_SPEED = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "baseSpeed");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PD_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "pdMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PR_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "prMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> MD_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "mdMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> MR_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "mrMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> PERCEPTION_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "perceptionMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<Integer> MAGIKA_MOD = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "magikaMod");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> SPECIAL = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "special");

  public static final com.raizlabs.android.dbflow.sql.language.property.Property<String> CLASS_DESCRIPTION = new com.raizlabs.android.dbflow.sql.language.property.Property(ClassDtV1.class, "classDescription");

  /**
   * Keeps the same 15-column order as the INSERT and UPDATE strings, name first and
   * classDescription last.
   */
  public static final com.raizlabs.android.dbflow.sql.language.property.IProperty[] ALL_COLUMN_PROPERTIES = {NAME,SEGMENTS,LIMITED_MOD_CAP,ARMOR_PROFICIENCIES,WEAPON_PROFICIENCIES,HP,BASE_SPEED,PD_MOD,PR_MOD,MD_MOD,MR_MOD,PERCEPTION_MOD,MAGIKA_MOD,SPECIAL,CLASS_DESCRIPTION};

  public ClassDtV1Adapter(com.raizlabs.android.dbflow.config.DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<ClassDtV1> getModelClass() {
    return ClassDtV1.class;
  }

  @Override
  public final String getTableName() {
    return "`ClassDtV1`";
  }

  @Override
  public final ClassDtV1 newInstance() {
    return new ClassDtV1();
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.language.OperatorGroup getPrimaryConditionClause(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    com.raizlabs.android.dbflow.sql.language.OperatorGroup clause = com.raizlabs.android.dbflow.sql.language.OperatorGroup.clause();
    // The condition is name equal to getName(); exists builds its query on it.
    clause.and(NAME.eq(model.getName()));
    return clause;
  }

  @Override
  public final boolean exists(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model,
      DatabaseWrapper wrapper) {
    // Runs a count query with the name condition against the given wrapper and reports whether a
    // row with that name is present.
    return SQLite.selectCountOf().from(ClassDtV1.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model, int start) {
    // Fills placeholders 1 + start through 15 + start. With start 0, name goes to 1 and
    // classDescription to 15, matching getCompiledStatementQuery. Because a null name is bound as
    // "", a null name and an empty name are stored under the same key.
    if (model.getName() != null) {
      sqLiteStatement.bindString(1 + start,model.getName());
    } else {
      sqLiteStatement.bindString(1 + start,"");
    }
    // Integer values are bound with bindLong at positions 2, 3 and 7 to 13.
    sqLiteStatement.bindLong(2 + start,model.getSegments());
    sqLiteStatement.bindLong(3 + start,model.getLimitedModCap());
    if (model.getArmorProficiencies() != null) {
      sqLiteStatement.bindString(4 + start,model.getArmorProficiencies());
    } else {
      sqLiteStatement.bindString(4 + start,"");
    }
    if (model.getWeaponProficiencies() != null) {
      sqLiteStatement.bindString(5 + start,model.getWeaponProficiencies());
    } else {
      sqLiteStatement.bindString(5 + start,"");
    }
    if (model.getHp() != null) {
      sqLiteStatement.bindString(6 + start,model.getHp());
    } else {
      sqLiteStatement.bindString(6 + start,"");
    }
    sqLiteStatement.bindLong(7 + start,model.getBaseSpeed());
    sqLiteStatement.bindLong(8 + start,model.getPdMod());
    sqLiteStatement.bindLong(9 + start,model.getPrMod());
    sqLiteStatement.bindLong(10 + start,model.getMdMod());
    sqLiteStatement.bindLong(11 + start,model.getMrMod());
    sqLiteStatement.bindLong(12 + start,model.getPerceptionMod());
    sqLiteStatement.bindLong(13 + start,model.getMagikaMod());
    if (model.getSpecial() != null) {
      sqLiteStatement.bindString(14 + start,model.getSpecial());
    } else {
      sqLiteStatement.bindString(14 + start,"");
    }
    if (model.getClassDescription() != null) {
      sqLiteStatement.bindString(15 + start,model.getClassDescription());
    } else {
      sqLiteStatement.bindString(15 + start,"");
    }
  }

  @Override
  public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Positions 1 to 15 match the SET list of getUpdateStatementQuery; name is both set here and
    // bound again at 16 for the WHERE clause.
    if (model.getName() != null) {
      sqLiteStatement.bindString(1,model.getName());
    } else {
      sqLiteStatement.bindString(1,"");
    }
    sqLiteStatement.bindLong(2,model.getSegments());
    sqLiteStatement.bindLong(3,model.getLimitedModCap());
    if (model.getArmorProficiencies() != null) {
      sqLiteStatement.bindString(4,model.getArmorProficiencies());
    } else {
      sqLiteStatement.bindString(4,"");
    }
    if (model.getWeaponProficiencies() != null) {
      sqLiteStatement.bindString(5,model.getWeaponProficiencies());
    } else {
      sqLiteStatement.bindString(5,"");
    }
    if (model.getHp() != null) {
      sqLiteStatement.bindString(6,model.getHp());
    } else {
      sqLiteStatement.bindString(6,"");
    }
    sqLiteStatement.bindLong(7,model.getBaseSpeed());
    sqLiteStatement.bindLong(8,model.getPdMod());
    sqLiteStatement.bindLong(9,model.getPrMod());
    sqLiteStatement.bindLong(10,model.getMdMod());
    sqLiteStatement.bindLong(11,model.getMrMod());
    sqLiteStatement.bindLong(12,model.getPerceptionMod());
    sqLiteStatement.bindLong(13,model.getMagikaMod());
    if (model.getSpecial() != null) {
      sqLiteStatement.bindString(14,model.getSpecial());
    } else {
      sqLiteStatement.bindString(14,"");
    }
    if (model.getClassDescription() != null) {
      sqLiteStatement.bindString(15,model.getClassDescription());
    } else {
      sqLiteStatement.bindString(15,"");
    }
    // The WHERE name comes from the same getName() as the SET value, with the same ""
    // substitution, so it matches the key that insert stored. Changing a name and then updating
    // targets a row under the new name rather than renaming the old one.
    if (model.getName() != null) {
      sqLiteStatement.bindString(16, model.getName());
    } else {
      sqLiteStatement.bindString(16,"");
    }
  }

  @Override
  public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Binds the name into the DELETE's single placeholder with the same substitution as insert, so
    // a model with a null name deletes the row stored under "".
    if (model.getName() != null) {
      sqLiteStatement.bindString(1, model.getName());
    } else {
      sqLiteStatement.bindString(1,"");
    }
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Each setter gets the value of its named column. Text columns pass "" explicitly as the
    // fallback, while getIntOrDefault without an argument supplies its own default when the column
    // is absent or NULL.
    model.setName(cursor.getStringOrDefault("name", ""));
    model.setSegments(cursor.getIntOrDefault("segments"));
    model.setLimitedModCap(cursor.getIntOrDefault("limitedModCap"));
    model.setArmorProficiencies(cursor.getStringOrDefault("armorProficiencies", ""));
    model.setWeaponProficiencies(cursor.getStringOrDefault("weaponProficiencies", ""));
    model.setHp(cursor.getStringOrDefault("hp", ""));
    model.setBaseSpeed(cursor.getIntOrDefault("baseSpeed"));
    model.setPdMod(cursor.getIntOrDefault("pdMod"));
    model.setPrMod(cursor.getIntOrDefault("prMod"));
    model.setMdMod(cursor.getIntOrDefault("mdMod"));
    model.setMrMod(cursor.getIntOrDefault("mrMod"));
    model.setPerceptionMod(cursor.getIntOrDefault("perceptionMod"));
    model.setMagikaMod(cursor.getIntOrDefault("magikaMod"));
    model.setSpecial(cursor.getStringOrDefault("special", ""));
    model.setClassDescription(cursor.getStringOrDefault("classDescription", ""));
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names 15 columns with 15 placeholders, in the order bindToInsertStatement fills them.
    return "INSERT INTO `ClassDtV1`(`name`,`segments`,`limitedModCap`,`armorProficiencies`,`weaponProficiencies`,`hp`,`baseSpeed`,`pdMod`,`prMod`,`mdMod`,`mrMod`,`perceptionMod`,`magikaMod`,`special`,`classDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // name is TEXT and the primary key, so inserting a second class with the same name conflicts.
    // IF NOT EXISTS keeps an existing table as it is.
    return "CREATE TABLE IF NOT EXISTS `ClassDtV1`(`name` TEXT, `segments` INTEGER, `limitedModCap` INTEGER, `armorProficiencies` TEXT, `weaponProficiencies` TEXT, `hp` TEXT, `baseSpeed` INTEGER, `pdMod` INTEGER, `prMod` INTEGER, `mdMod` INTEGER, `mrMod` INTEGER, `perceptionMod` INTEGER, `magikaMod` INTEGER, `special` TEXT, `classDescription` TEXT, PRIMARY KEY(`name`))";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Gives the ContentValues form of the insert, with the same substitution for null text and
    // backquoted column names as keys.
    contentValues.put("`name`",model.getName() != null ? model.getName() : "");
    contentValues.put("`segments`",model.getSegments());
    contentValues.put("`limitedModCap`",model.getLimitedModCap());
    contentValues.put("`armorProficiencies`",model.getArmorProficiencies() != null ? model.getArmorProficiencies() : "");
    contentValues.put("`weaponProficiencies`",model.getWeaponProficiencies() != null ? model.getWeaponProficiencies() : "");
    contentValues.put("`hp`",model.getHp() != null ? model.getHp() : "");
    contentValues.put("`baseSpeed`",model.getBaseSpeed());
    contentValues.put("`pdMod`",model.getPdMod());
    contentValues.put("`prMod`",model.getPrMod());
    contentValues.put("`mdMod`",model.getMdMod());
    contentValues.put("`mrMod`",model.getMrMod());
    contentValues.put("`perceptionMod`",model.getPerceptionMod());
    contentValues.put("`magikaMod`",model.getMagikaMod());
    contentValues.put("`special`",model.getSpecial() != null ? model.getSpecial() : "");
    contentValues.put("`classDescription`",model.getClassDescription() != null ? model.getClassDescription() : "");
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has 16 placeholders: 15 in SET and name again for WHERE, all filled by
    // bindToUpdateStatement.
    return "UPDATE `ClassDtV1` SET `name`=?,`segments`=?,`limitedModCap`=?,`armorProficiencies`=?,`weaponProficiencies`=?,`hp`=?,`baseSpeed`=?,`pdMod`=?,`prMod`=?,`mdMod`=?,`mrMod`=?,`perceptionMod`=?,`magikaMod`=?,`special`=?,`classDescription`=? WHERE `name`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Has one placeholder, the name bound by bindToDeleteStatement.
    return "DELETE FROM `ClassDtV1` WHERE `name`=?";
  }
}
