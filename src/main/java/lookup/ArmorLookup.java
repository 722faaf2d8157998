package lookup;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ArmorTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SuperiorImplementTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Weapon;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponTable;

import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * Finds a 4e armor, weapon or implement in the rules tables, and tells shields apart. The find
 * methods get either the name shown to the user or the internal id kept in ItemTaken, so both
 * columns are matched; they return null when nothing matches.
 */
public final class ArmorLookup {

    private ArmorLookup() {
    }

    public static Armor findArmor(String nameOrInternalId) {
        return new Select()
                .from(Armor.class)
                .where(ArmorTable.nameProperty.eq(nameOrInternalId))
                .or(ArmorTable.internalIdProperty.eq(nameOrInternalId))
                .querySingle();
    }

    public static Weapon findWeapon(String nameOrInternalId) {
        return new Select()
                .from(Weapon.class)
                .where(WeaponTable.nameProperty.eq(nameOrInternalId))
                .or(WeaponTable.internalIdProperty.eq(nameOrInternalId))
                .querySingle();
    }

    public static SuperiorImplement findImplement(String nameOrInternalId) {
        return new Select()
                .from(SuperiorImplement.class)
                .where(SuperiorImplementTable.NAME.eq(nameOrInternalId))
                .or(SuperiorImplementTable.INTERNAL_ID.eq(nameOrInternalId))
                .querySingle();
    }

    /**
     * A taken item is a shield when "Shield" appears in its name (plain armor) or in its
     * description, which holds the base item's name for magic items. Case is ignored, as in the
     * "%Shield%" queries of SlotType4e.
     */
    public static boolean isShield(ItemTaken item) {
        return containsShield(item.getName()) || containsShield(item.getDescription());
    }

    private static boolean containsShield(String text) {
        return text != null && text.toLowerCase().contains("shield");
    }
}
