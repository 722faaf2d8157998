/*
 * Holds the rules data for a superior implement: seven private String fields on top of what
 * ItemRulesElement carries, with plain accessors and a static database query. The @Parcel
 * annotation lets SuperiorImplement$$Parcelable copy these private fields by reflection using
 * their names as strings, so renaming a field also requires changing the matching name string
 * there.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

@Parcel
public class SuperiorImplement extends ItemRulesElement<SuperiorImplement>  {
    private String gold;
    private String weight;
    private String implementGroup;
    private String damageType;
    private String weaponEquiv;
    private String properties;
    private String itemSlot;

    /**
     * Selects rows narrowed to the implement group equal to itemType's getMagicItemType when
     * itemType is non-null, then passes the query to the shared source filter. With a null
     * itemType only the source filter applies, and no ordering is set, so results come back in
     * database order.
     */
    public static List<SuperiorImplement> getSuperiorImplements(MagicItem itemType, int sources) {
        Where selectQuery = new Select().from(SuperiorImplement.class).where();
        if (itemType != null) {
            selectQuery.and(SuperiorImplementTable.IMPLEMENT_GROUP.eq(itemType.getMagicItemType()));
        }
        BaseRulesElement.filterBySources(selectQuery, sources);

        List<SuperiorImplement> list = (List<SuperiorImplement>) selectQuery.queryList();
        return list;
    }

    public String getDamageType() {
        return damageType;
    }

    public String getGold() {
        return gold;
    }

    public String getImplementGroup() {
        return implementGroup;
    }

    public String getItemSlot() {
        return itemSlot;
    }
    public String getProperties() {
        return properties;
    }

    public String getWeaponEquiv() {
        return weaponEquiv;
    }

    public String getWeight() {
        return weight;
    }

    public void setDamageType(String damageType) {
        this.damageType = damageType;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setImplementGroup(String implementGroup) {
        this.implementGroup = implementGroup;
    }

    public void setItemSlot(String itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setWeaponEquiv(String weaponEquiv) {
        this.weaponEquiv = weaponEquiv;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
