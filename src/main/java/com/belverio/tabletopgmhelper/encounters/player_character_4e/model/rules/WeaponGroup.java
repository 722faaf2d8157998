/*
 * Weapon group rules element with an implement flag, readable as the full list from the database
 * and parcelable through Parceler.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;
import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class WeaponGroup extends RulesElement {
    private boolean isImplement;

    /**
     * Uses the DBFlow Select API with no where clause, so it returns every stored WeaponGroup row.
     */
    public static List<WeaponGroup> getAll() {
        return new Select()
                .from(WeaponGroup.class)
                .queryList();
    }

    public boolean isImplement() {
        return isImplement;
    }

    public void setImplement(boolean implement) {
        isImplement = implement;
    }
}
