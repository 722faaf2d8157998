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
 * Maps WeaponBreakdown objects to and from the `WeaponBreakdown` table. Every statement binding,
 * ContentValues key and SQL column list here must keep the same order: pk first, then
 * weaponItemTakenId through iconId.
 */
public final class WeaponBreakdownAdapter extends e_2<WeaponBreakdown> {
    public static final b_2<Integer> pkProperty;

    static {
        pkProperty = new b_2<>(WeaponBreakdown.class, "pk");

        weaponItemTakenIdProperty = new b_2<>(WeaponBreakdown.class, "weaponItemTakenId");

        typeProperty = new b_2<>(WeaponBreakdown.class, "type");

        abilityScoreProperty = new b_2<>(WeaponBreakdown.class, "abilityScore");

        enhancementProperty = new b_2<>(WeaponBreakdown.class, "enhancement");

        enhOverriddenProperty = new b_2<>(WeaponBreakdown.class, "enhOverridden");

        weaponProficiencyBonusProperty = new b_2<>(WeaponBreakdown.class, "weaponProficiencyBonus");

        attackFeatBonusProperty = new b_2<>(WeaponBreakdown.class, "attackFeatBonus");

        attackFeatPerTierProperty = new b_2<>(WeaponBreakdown.class, "attackFeatPerTier");

        damageFeatBonusProperty = new b_2<>(WeaponBreakdown.class, "damageFeatBonus");

        damageFeatPerTierProperty = new b_2<>(WeaponBreakdown.class, "damageFeatPerTier");

        attackMiscBonusProperty = new b_2<>(WeaponBreakdown.class, "attackMiscBonus");

        damageMiscBonusProperty = new b_2<>(WeaponBreakdown.class, "damageMiscBonus");

        damageAbilityScoreOverriddenProperty = new b_2<>(WeaponBreakdown.class, "damageAbilityScoreOverridden");

        damageAbilityScoreProperty = new b_2<>(WeaponBreakdown.class, "damageAbilityScore");

        isProficientProperty = new b_2<>(WeaponBreakdown.class, "isProficient");

        offHandProperty = new b_2<>(WeaponBreakdown.class, "offHand");

        implementForcedProperty = new b_2<>(WeaponBreakdown.class, "implementForced");

        userDescriptionProperty = new b_2<>(WeaponBreakdown.class, "userDescription");

        encounterIdProperty = new b_2<>(WeaponBreakdown.class, "encounterId");

        nameProperty = new b_2<>(WeaponBreakdown.class, "name");

        descriptionProperty = new b_2<>(WeaponBreakdown.class, "description");

        iconIdProperty = new b_2<>(WeaponBreakdown.class, "iconId");

        // Qualified names, since the fields are declared below this block.
        allProperties = new a_2[]{WeaponBreakdownAdapter.pkProperty, WeaponBreakdownAdapter.weaponItemTakenIdProperty, WeaponBreakdownAdapter.typeProperty, WeaponBreakdownAdapter.abilityScoreProperty, WeaponBreakdownAdapter.enhancementProperty, WeaponBreakdownAdapter.enhOverriddenProperty, WeaponBreakdownAdapter.weaponProficiencyBonusProperty, WeaponBreakdownAdapter.attackFeatBonusProperty, WeaponBreakdownAdapter.attackFeatPerTierProperty, WeaponBreakdownAdapter.damageFeatBonusProperty, WeaponBreakdownAdapter.damageFeatPerTierProperty, WeaponBreakdownAdapter.attackMiscBonusProperty, WeaponBreakdownAdapter.damageMiscBonusProperty, WeaponBreakdownAdapter.damageAbilityScoreOverriddenProperty, WeaponBreakdownAdapter.damageAbilityScoreProperty, WeaponBreakdownAdapter.isProficientProperty, WeaponBreakdownAdapter.offHandProperty, WeaponBreakdownAdapter.implementForcedProperty, WeaponBreakdownAdapter.userDescriptionProperty, WeaponBreakdownAdapter.encounterIdProperty, WeaponBreakdownAdapter.nameProperty, WeaponBreakdownAdapter.descriptionProperty, WeaponBreakdownAdapter.iconIdProperty};

    }

    public static final b_2<Integer> weaponItemTakenIdProperty;

    public static final b_2<String> typeProperty;

    public static final b_2<String> abilityScoreProperty;

    public static final b_2<Integer> enhancementProperty;

    public static final b_2<Boolean> enhOverriddenProperty;

    public static final b_2<Integer> weaponProficiencyBonusProperty;

    public static final b_2<Integer> attackFeatBonusProperty;

    public static final b_2<Boolean> attackFeatPerTierProperty;

    public static final b_2<Integer> damageFeatBonusProperty;

    public static final b_2<Boolean> damageFeatPerTierProperty;

    public static final b_2<Integer> attackMiscBonusProperty;

    public static final b_2<Integer> damageMiscBonusProperty;

    public static final b_2<Boolean> damageAbilityScoreOverriddenProperty;

    public static final b_2<String> damageAbilityScoreProperty;

    public static final b_2<Boolean> isProficientProperty;

    public static final b_2<Boolean> offHandProperty;

    public static final b_2<Boolean> implementForcedProperty;

    public static final b_2<String> userDescriptionProperty;

    public static final b_2<Integer> encounterIdProperty;

    public static final b_2<String> nameProperty;

    public static final b_2<String> descriptionProperty;

    public static final b_2<String> iconIdProperty;

    /**
     * Holds the 23 column properties in table column order, with pk first.
     */
    public static final a_2[] allProperties;

    public WeaponBreakdownAdapter(c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Does the same as b, plus the key. b leaves pk out so it can also serve writes where the
     * database picks the key.
     */
    @Override
    public final void w(ContentValues contentValues, WeaponBreakdown model) {
        contentValues.put("`pk`", model.pk);
        b(contentValues, model);
    }

    /**
     * Binds only the key, at index 1, which is the single placeholder in the DELETE from K().
     */
    @Override
    public final void a(g_2 statement, WeaponBreakdown model) {
        statement.r(1, model.pk);
    }

    /**
     * Binds the 22 non-key columns at start+1 through start+22. With start 0 this fills N(), where
     * pk is left to AUTOINCREMENT. With start 1 (the call from y) it fills positions 2 to 23 of
     * G(). Booleans are bound as 1 or 0 to match the INTEGER columns.
     */
    @Override
    public final void c(g_2 statement, WeaponBreakdown model, int start) {
        statement.r(start + 1, model.weaponItemTakenId);
        statement.b(start + 2, model.type);
        statement.b(start + 3, model.abilityScore);
        statement.r(start + 4, model.enhancement);
        statement.r(start + 5, model.enhOverridden ? 1L : 0L);
        statement.r(start + 6, model.weaponProficiencyBonus);
        statement.r(start + 7, model.attackFeatBonus);
        statement.r(start + 8, model.attackFeatPerTier ? 1L : 0L);
        statement.r(start + 9, model.damageFeatBonus);
        statement.r(start + 10, model.damageFeatPerTier ? 1L : 0L);
        statement.r(start + 11, model.attackMiscBonus);
        statement.r(start + 12, model.damageMiscBonus);
        statement.r(start + 13, model.damageAbilityScoreOverridden ? 1L : 0L);
        statement.b(start + 14, model.damageAbilityScore);
        statement.r(start + 15, model.isProficient ? 1L : 0L);
        statement.r(start + 16, model.offHand ? 1L : 0L);
        statement.r(start + 17, model.implementForced ? 1L : 0L);
        statement.b(start + 18, model.userDescription);
        statement.r(start + 19, model.getEncounterId());
        statement.b(start + 20, model.getName());
        statement.b(start + 21, model.getDescription());
        statement.b(start + 22, model.getIconId());
    }

    /**
     * Writes the 22 non-key columns. Booleans become 1 or 0, the same form s reads back.
     */
    @Override
    public final void b(ContentValues contentValues, WeaponBreakdown model) {
        contentValues.put("`weaponItemTakenId`", model.weaponItemTakenId);
        contentValues.put("`type`", model.type);
        contentValues.put("`abilityScore`", model.abilityScore);
        contentValues.put("`enhancement`", model.enhancement);
        contentValues.put("`enhOverridden`", model.enhOverridden ? 1 : 0);
        contentValues.put("`weaponProficiencyBonus`", model.weaponProficiencyBonus);
        contentValues.put("`attackFeatBonus`", model.attackFeatBonus);
        contentValues.put("`attackFeatPerTier`", model.attackFeatPerTier ? 1 : 0);
        contentValues.put("`damageFeatBonus`", model.damageFeatBonus);
        contentValues.put("`damageFeatPerTier`", model.damageFeatPerTier ? 1 : 0);
        contentValues.put("`attackMiscBonus`", model.attackMiscBonus);
        contentValues.put("`damageMiscBonus`", model.damageMiscBonus);
        contentValues.put("`damageAbilityScoreOverridden`", model.damageAbilityScoreOverridden ? 1 : 0);
        contentValues.put("`damageAbilityScore`", model.damageAbilityScore);
        contentValues.put("`isProficient`", model.isProficient ? 1 : 0);
        contentValues.put("`offHand`", model.offHand ? 1 : 0);
        contentValues.put("`implementForced`", model.implementForced ? 1 : 0);
        contentValues.put("`userDescription`", model.userDescription);
        contentValues.put("`encounterId`", model.getEncounterId());
        contentValues.put("`name`", model.getName());
        contentValues.put("`description`", model.getDescription());
        contentValues.put("`iconId`", model.getIconId());
    }

    /**
     * pk takes position 1, so the remaining columns shift by one to fill the 23 placeholders of
     * G().
     */
    @Override
    public final void y(g_2 statement, WeaponBreakdown model) {
        statement.r(1, model.pk);
        c(statement, model, 1);
    }

    /**
     * Fills the 24 placeholders of R(): the 23 SET values, then pk again at 24 for the WHERE. Both
     * come from model.pk, so this UPDATE rewrites a row under its own key and never changes it.
     */
    @Override
    public final void d(g_2 statement, WeaponBreakdown model) {
        statement.r(1, model.pk);
        statement.r(2, model.weaponItemTakenId);
        statement.b(3, model.type);
        statement.b(4, model.abilityScore);
        statement.r(5, model.enhancement);
        statement.r(6, model.enhOverridden ? 1L : 0L);
        statement.r(7, model.weaponProficiencyBonus);
        statement.r(8, model.attackFeatBonus);
        statement.r(9, model.attackFeatPerTier ? 1L : 0L);
        statement.r(10, model.damageFeatBonus);
        statement.r(11, model.damageFeatPerTier ? 1L : 0L);
        statement.r(12, model.attackMiscBonus);
        statement.r(13, model.damageMiscBonus);
        statement.r(14, model.damageAbilityScoreOverridden ? 1L : 0L);
        statement.b(15, model.damageAbilityScore);
        statement.r(16, model.isProficient ? 1L : 0L);
        statement.r(17, model.offHand ? 1L : 0L);
        statement.r(18, model.implementForced ? 1L : 0L);
        statement.b(19, model.userDescription);
        statement.r(20, model.getEncounterId());
        statement.b(21, model.getName());
        statement.b(22, model.getDescription());
        statement.b(23, model.getIconId());
        statement.r(24, model.pk);
    }

    /**
     * A key of 0 or less returns false without querying. SQLite AUTOINCREMENT hands out keys
     * starting at 1, so such a key cannot name a stored row.
     */
    @Override
    public final boolean i(WeaponBreakdown model, i_2 wrapper) {
        return model.pk > 0 && rb.l_2.c()
                .b(WeaponBreakdown.class).B(n(model)).g(wrapper);
    }

    @Override
    public final Number E(WeaponBreakdown model) {
        return model.pk;
    }

    @Override
    public final Class<WeaponBreakdown> k() {
        return WeaponBreakdown.class;
    }

    /**
     * Matches on pk alone. i uses this clause to look the row up.
     */
    @Override
    public final rb.i_2 n(WeaponBreakdown model) {
        rb.i_2 clause = rb.i_2.E();
        clause.y(pkProperty.a(model.pk));
        return clause;
    }

    /**
     * A boolean column that is missing from the cursor (index -1) or NULL reads as false. Rows
     * from queries that omit these columns, or that hold NULL in them, still load.
     */
    @Override
    public final void s(j_2 cursor, WeaponBreakdown model) {
        model.pk = cursor.i("pk");
        model.weaponItemTakenId = cursor.i("weaponItemTakenId");
        model.type = cursor.K("type");
        model.abilityScore = cursor.K("abilityScore");
        model.enhancement = cursor.i("enhancement");
        int index_enhOverridden = cursor.getColumnIndex("enhOverridden");
        if (index_enhOverridden != -1 && !cursor.isNull(index_enhOverridden)) {
            model.enhOverridden = cursor.d(index_enhOverridden);
        } else {
            model.enhOverridden = false;
        }
        model.weaponProficiencyBonus = cursor.i("weaponProficiencyBonus");
        model.attackFeatBonus = cursor.i("attackFeatBonus");
        int index_attackFeatPerTier = cursor.getColumnIndex("attackFeatPerTier");
        if (index_attackFeatPerTier != -1 && !cursor.isNull(index_attackFeatPerTier)) {
            model.attackFeatPerTier = cursor.d(index_attackFeatPerTier);
        } else {
            model.attackFeatPerTier = false;
        }
        model.damageFeatBonus = cursor.i("damageFeatBonus");
        int index_damageFeatPerTier = cursor.getColumnIndex("damageFeatPerTier");
        if (index_damageFeatPerTier != -1 && !cursor.isNull(index_damageFeatPerTier)) {
            model.damageFeatPerTier = cursor.d(index_damageFeatPerTier);
        } else {
            model.damageFeatPerTier = false;
        }
        model.attackMiscBonus = cursor.i("attackMiscBonus");
        model.damageMiscBonus = cursor.i("damageMiscBonus");
        int index_damageAbilityScoreOverridden = cursor.getColumnIndex("damageAbilityScoreOverridden");
        if (index_damageAbilityScoreOverridden != -1 && !cursor.isNull(index_damageAbilityScoreOverridden)) {
            model.damageAbilityScoreOverridden = cursor.d(index_damageAbilityScoreOverridden);
        } else {
            model.damageAbilityScoreOverridden = false;
        }
        model.damageAbilityScore = cursor.K("damageAbilityScore");
        int index_isProficient = cursor.getColumnIndex("isProficient");
        if (index_isProficient != -1 && !cursor.isNull(index_isProficient)) {
            model.isProficient = cursor.d(index_isProficient);
        } else {
            model.isProficient = false;
        }
        int index_offHand = cursor.getColumnIndex("offHand");
        if (index_offHand != -1 && !cursor.isNull(index_offHand)) {
            model.offHand = cursor.d(index_offHand);
        } else {
            model.offHand = false;
        }
        int index_implementForced = cursor.getColumnIndex("implementForced");
        if (index_implementForced != -1 && !cursor.isNull(index_implementForced)) {
            model.implementForced = cursor.d(index_implementForced);
        } else {
            model.implementForced = false;
        }
        model.userDescription = cursor.K("userDescription");
        model.setEncounterId(cursor.i("encounterId"));
        model.setName(cursor.K("name"));
        model.setDescription(cursor.K("description"));
        model.setIconId(cursor.K("iconId"));
    }

    @Override
    public final WeaponBreakdown v() {
        return new WeaponBreakdown();
    }

    /**
     * Stores the key the database assigned. intValue keeps only the low 32 bits, so the row id
     * must fit in an int for the model to hold it.
     */
    @Override
    public final void b0(WeaponBreakdown model, Number id) {
        model.pk = id.intValue();
    }

    @Override
    public final vb.b_2<WeaponBreakdown> z() {
        return new vb.a_2<>();
    }

    /**
     * Includes pk, so the key comes from the model. The column order must match the bindings in y.
     */
    @Override
    public final String G() {
        return "INSERT INTO `WeaponBreakdown`(`pk`,`weaponItemTakenId`,`type`,`abilityScore`,`enhancement`,`enhOverridden`,`weaponProficiencyBonus`,`attackFeatBonus`,`attackFeatPerTier`,`damageFeatBonus`,`damageFeatPerTier`,`attackMiscBonus`,`damageMiscBonus`,`damageAbilityScoreOverridden`,`damageAbilityScore`,`isProficient`,`offHand`,`implementForced`,`userDescription`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Booleans are stored as INTEGER 0 or 1. With AUTOINCREMENT, keys of deleted rows are never
     * handed out again.
     */
    @Override
    public final String H() {
        return "CREATE TABLE IF NOT EXISTS `WeaponBreakdown`(`pk` INTEGER PRIMARY KEY AUTOINCREMENT, `weaponItemTakenId` INTEGER, `type` TEXT, `abilityScore` TEXT, `enhancement` INTEGER, `enhOverridden` INTEGER, `weaponProficiencyBonus` INTEGER, `attackFeatBonus` INTEGER, `attackFeatPerTier` INTEGER, `damageFeatBonus` INTEGER, `damageFeatPerTier` INTEGER, `attackMiscBonus` INTEGER, `damageMiscBonus` INTEGER, `damageAbilityScoreOverridden` INTEGER, `damageAbilityScore` TEXT, `isProficient` INTEGER, `offHand` INTEGER, `implementForced` INTEGER, `userDescription` TEXT, `encounterId` INTEGER, `name` TEXT, `description` TEXT, `iconId` TEXT)";
    }

    @Override
    public final String K() {
        return "DELETE FROM `WeaponBreakdown` WHERE `pk`=?";
    }

    /**
     * Leaves out pk so SQLite assigns it. The placeholder order must match c with start 0.
     */
    @Override
    public final String N() {
        return "INSERT INTO `WeaponBreakdown`(`weaponItemTakenId`,`type`,`abilityScore`,`enhancement`,`enhOverridden`,`weaponProficiencyBonus`,`attackFeatBonus`,`attackFeatPerTier`,`damageFeatBonus`,`damageFeatPerTier`,`attackMiscBonus`,`damageMiscBonus`,`damageAbilityScoreOverridden`,`damageAbilityScore`,`isProficient`,`offHand`,`implementForced`,`userDescription`,`encounterId`,`name`,`description`,`iconId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * The trailing pk placeholder is the WHERE key, which d binds at position 24.
     */
    @Override
    public final String R() {
        return "UPDATE `WeaponBreakdown` SET `pk`=?,`weaponItemTakenId`=?,`type`=?,`abilityScore`=?,`enhancement`=?,`enhOverridden`=?,`weaponProficiencyBonus`=?,`attackFeatBonus`=?,`attackFeatPerTier`=?,`damageFeatBonus`=?,`damageFeatPerTier`=?,`attackMiscBonus`=?,`damageMiscBonus`=?,`damageAbilityScoreOverridden`=?,`damageAbilityScore`=?,`isProficient`=?,`offHand`=?,`implementForced`=?,`userDescription`=?,`encounterId`=?,`name`=?,`description`=?,`iconId`=? WHERE `pk`=?";
    }

    @Override
    public final String e() {
        return "`WeaponBreakdown`";
    }
}
