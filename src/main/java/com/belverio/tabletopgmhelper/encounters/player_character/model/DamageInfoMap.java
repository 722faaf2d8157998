/*
 * Groups damage text by damage type, keeping types in the order first seen because it extends
 * LinkedHashMap. addDice and addBonus parse one entry with DamageTypeInput and add its value to
 * that type's FeatureTextBuilder, as a bullet or as a note respectively. Any lookup through get
 * inserts the key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list.DamageTypeInput;

import java.util.LinkedHashMap;

public class DamageInfoMap extends LinkedHashMap<String, FeatureTextBuilder> {
    // creates and stores an empty entry for a missing key
    @Override
    public FeatureTextBuilder get(Object key) {
        FeatureTextBuilder existingValue = super.get(key);
        if (existingValue == null) {
            existingValue = new FeatureTextBuilder();
            put((String) key, existingValue);
        }
        return existingValue;
    }

    public void addDice(String damageType) {
        DamageTypeInput input = new DamageTypeInput(damageType);
        this.get(input.getDamageType()).addBullet(input.getValue());
    }

    public void addBonus(String damageType) {
        DamageTypeInput input = new DamageTypeInput(damageType);
        this.get(input.getDamageType()).addNote(input.getValue());
    }
}
