package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import android.content.ContentValues;

import rb.l_2;

import yb.i_2;
import yb.j_2;

/**
 * Maps ClassDtV1 to its table; null text values are stored and read back as empty strings.
 */
public final class ClassDtV1Adapter extends wb.e_2<com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1> {
  /**
   * `name` is this table's primary key, as declared in H(). It is the key used by n(), R() and
   * K().
   */
  public static final sb.b_2<String> NAME = new sb.b_2(ClassDtV1.class, "name");

  public static final sb.b_2<Integer> SEGMENTS = new sb.b_2(ClassDtV1.class, "segments");

  public static final sb.b_2<Integer> LIMITED_MOD_CAP = new sb.b_2(ClassDtV1.class, "limitedModCap");

  public static final sb.b_2<String> ARMOR_PROFICIENCIES = new sb.b_2(ClassDtV1.class, "armorProficiencies");

  public static final sb.b_2<String> WEAPON_PROFICIENCIES = new sb.b_2(ClassDtV1.class, "weaponProficiencies");

  public static final sb.b_2<String> HP = new sb.b_2(ClassDtV1.class, "hp");

  public static final sb.b_2<Integer> BASE_SPEED = new sb.b_2(ClassDtV1.class, "baseSpeed");

  public static final sb.b_2<Integer> PD_MOD = new sb.b_2(ClassDtV1.class, "pdMod");

  public static final sb.b_2<Integer> PR_MOD = new sb.b_2(ClassDtV1.class, "prMod");

  public static final sb.b_2<Integer> MD_MOD = new sb.b_2(ClassDtV1.class, "mdMod");

  public static final sb.b_2<Integer> MR_MOD = new sb.b_2(ClassDtV1.class, "mrMod");

  public static final sb.b_2<Integer> PERCEPTION_MOD = new sb.b_2(ClassDtV1.class, "perceptionMod");

  public static final sb.b_2<Integer> MAGIKA_MOD = new sb.b_2(ClassDtV1.class, "magikaMod");

  public static final sb.b_2<String> SPECIAL = new sb.b_2(ClassDtV1.class, "special");

  public static final sb.b_2<String> CLASS_DESCRIPTION = new sb.b_2(ClassDtV1.class, "classDescription");

  public static final sb.a_2[] ALL_COLUMN_PROPERTIES = {NAME,SEGMENTS,LIMITED_MOD_CAP,ARMOR_PROFICIENCIES,WEAPON_PROFICIENCIES,HP,BASE_SPEED,PD_MOD,PR_MOD,MD_MOD,MR_MOD,PERCEPTION_MOD,MAGIKA_MOD,SPECIAL,CLASS_DESCRIPTION};

  public ClassDtV1Adapter(com.raizlabs.android.dbflow.config.c_2 holder) {
    super(holder);
  }

  @Override
  public final Class<ClassDtV1> k() {
    return ClassDtV1.class;
  }

  @Override
  public final String e() {
    return "`ClassDtV1`";
  }

  @Override
  public final ClassDtV1 v() {
    return new ClassDtV1();
  }

  @Override
  public final rb.i_2 n(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    rb.i_2 clause = rb.i_2.E();
    // The row condition is `name` equal to the model's name.
    clause.y(NAME.a(model.getName()));
    return clause;
  }

  @Override
  public final boolean i(
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model,
      i_2 wrapper) {
    return l_2.c().b(ClassDtV1.class).B(n(model)).g(wrapper);
  }

  @Override
  public final void c(yb.g_2 sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model, int start) {
    // A null name is stored as "". All models without a name therefore share the key "", so the
    // table can hold at most one of them.
    if (model.getName() != null) {
      sqLiteStatement.k(1 + start,model.getName());
    } else {
      sqLiteStatement.k(1 + start,"");
    }
    // Integer columns are bound directly. Only the text columns get the "" substitution.
    sqLiteStatement.r(2 + start,model.getSegments());
    sqLiteStatement.r(3 + start,model.getLimitedModCap());
    if (model.getArmorProficiencies() != null) {
      sqLiteStatement.k(4 + start,model.getArmorProficiencies());
    } else {
      sqLiteStatement.k(4 + start,"");
    }
    if (model.getWeaponProficiencies() != null) {
      sqLiteStatement.k(5 + start,model.getWeaponProficiencies());
    } else {
      sqLiteStatement.k(5 + start,"");
    }
    if (model.getHp() != null) {
      sqLiteStatement.k(6 + start,model.getHp());
    } else {
      sqLiteStatement.k(6 + start,"");
    }
    sqLiteStatement.r(7 + start,model.getBaseSpeed());
    sqLiteStatement.r(8 + start,model.getPdMod());
    sqLiteStatement.r(9 + start,model.getPrMod());
    sqLiteStatement.r(10 + start,model.getMdMod());
    sqLiteStatement.r(11 + start,model.getMrMod());
    sqLiteStatement.r(12 + start,model.getPerceptionMod());
    sqLiteStatement.r(13 + start,model.getMagikaMod());
    if (model.getSpecial() != null) {
      sqLiteStatement.k(14 + start,model.getSpecial());
    } else {
      sqLiteStatement.k(14 + start,"");
    }
    if (model.getClassDescription() != null) {
      sqLiteStatement.k(15 + start,model.getClassDescription());
    } else {
      sqLiteStatement.k(15 + start,"");
    }
  }

  @Override
  public final void d(yb.g_2 sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Binds the UPDATE from R(). Positions 1..15 are the SET values in column order, and position
    // 16 is the WHERE key.
    if (model.getName() != null) {
      sqLiteStatement.k(1,model.getName());
    } else {
      sqLiteStatement.k(1,"");
    }
    sqLiteStatement.r(2,model.getSegments());
    sqLiteStatement.r(3,model.getLimitedModCap());
    if (model.getArmorProficiencies() != null) {
      sqLiteStatement.k(4,model.getArmorProficiencies());
    } else {
      sqLiteStatement.k(4,"");
    }
    if (model.getWeaponProficiencies() != null) {
      sqLiteStatement.k(5,model.getWeaponProficiencies());
    } else {
      sqLiteStatement.k(5,"");
    }
    if (model.getHp() != null) {
      sqLiteStatement.k(6,model.getHp());
    } else {
      sqLiteStatement.k(6,"");
    }
    sqLiteStatement.r(7,model.getBaseSpeed());
    sqLiteStatement.r(8,model.getPdMod());
    sqLiteStatement.r(9,model.getPrMod());
    sqLiteStatement.r(10,model.getMdMod());
    sqLiteStatement.r(11,model.getMrMod());
    sqLiteStatement.r(12,model.getPerceptionMod());
    sqLiteStatement.r(13,model.getMagikaMod());
    if (model.getSpecial() != null) {
      sqLiteStatement.k(14,model.getSpecial());
    } else {
      sqLiteStatement.k(14,"");
    }
    if (model.getClassDescription() != null) {
      sqLiteStatement.k(15,model.getClassDescription());
    } else {
      sqLiteStatement.k(15,"");
    }
    // The WHERE key is the model's current name, with the same "" substitution as the SET value.
    // If the name has changed since the row was written, this matches the row with the new name
    // rather than the old one.
    if (model.getName() != null) {
      sqLiteStatement.k(16, model.getName());
    } else {
      sqLiteStatement.k(16,"");
    }
  }

  @Override
  public final void a(yb.g_2 sqLiteStatement,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    if (model.getName() != null) {
      // A null name becomes "" here too, so the delete matches the row that was stored for it.
      sqLiteStatement.k(1, model.getName());
    } else {
      sqLiteStatement.k(1,"");
    }
  }

  @Override
  public final void s(j_2 cursor,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // A null written earlier comes back as "", so after a round trip null and "" cannot be told
    // apart.
    model.setName(cursor.O("name", ""));
    model.setSegments(cursor.i("segments"));
    model.setLimitedModCap(cursor.i("limitedModCap"));
    model.setArmorProficiencies(cursor.O("armorProficiencies", ""));
    model.setWeaponProficiencies(cursor.O("weaponProficiencies", ""));
    model.setHp(cursor.O("hp", ""));
    model.setBaseSpeed(cursor.i("baseSpeed"));
    model.setPdMod(cursor.i("pdMod"));
    model.setPrMod(cursor.i("prMod"));
    model.setMdMod(cursor.i("mdMod"));
    model.setMrMod(cursor.i("mrMod"));
    model.setPerceptionMod(cursor.i("perceptionMod"));
    model.setMagikaMod(cursor.i("magikaMod"));
    model.setSpecial(cursor.O("special", ""));
    model.setClassDescription(cursor.O("classDescription", ""));
  }

  @Override
  public final String G() {
    // There are 15 placeholders, filled by c() in exactly this column order.
    return "INSERT INTO `ClassDtV1`(`name`,`segments`,`limitedModCap`,`armorProficiencies`,`weaponProficiencies`,`hp`,`baseSpeed`,`pdMod`,`prMod`,`mdMod`,`mrMod`,`perceptionMod`,`magikaMod`,`special`,`classDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String H() {
    // IF NOT EXISTS leaves an existing table untouched, so changes to this definition do not reach
    // tables already on the device.
    return "CREATE TABLE IF NOT EXISTS `ClassDtV1`(`name` TEXT, `segments` INTEGER, `limitedModCap` INTEGER, `armorProficiencies` TEXT, `weaponProficiencies` TEXT, `hp` TEXT, `baseSpeed` INTEGER, `pdMod` INTEGER, `prMod` INTEGER, `mdMod` INTEGER, `mrMod` INTEGER, `perceptionMod` INTEGER, `magikaMod` INTEGER, `special` TEXT, `classDescription` TEXT, PRIMARY KEY(`name`))";
  }

  @Override
  public final void b(ContentValues contentValues,
      com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1 model) {
    // Applies the same null-to-"" rule as the statement binders, so both write paths store
    // identical values.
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
  public final String R() {
    // There are 16 placeholders: 15 SET values, then `name` for the WHERE, all bound by d().
    return "UPDATE `ClassDtV1` SET `name`=?,`segments`=?,`limitedModCap`=?,`armorProficiencies`=?,`weaponProficiencies`=?,`hp`=?,`baseSpeed`=?,`pdMod`=?,`prMod`=?,`mdMod`=?,`mrMod`=?,`perceptionMod`=?,`magikaMod`=?,`special`=?,`classDescription`=? WHERE `name`=?";
  }

  @Override
  public final String K() {
    // The single placeholder is bound by a() with the name, or "" when the name is null.
    return "DELETE FROM `ClassDtV1` WHERE `name`=?";
  }
}
