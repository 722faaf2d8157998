/*
 * A stat bonus that is also tied to an item. It keeps the item's id, names ItemTaken as its item
 * table class, and builds its description text through EquipDescriptionFormatter with itself as
 * the source.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.model.EquipDescriptionFormatter;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ItemSource;

public class Pcm4eItemBonus extends Pcm4eStatBonus implements ItemSource {
    /**
     * Id of the linked item; it stays 0 until setItemId is called.
     */
    int itemId;

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public Class<ItemTaken> getItemTableClass() {
        return ItemTaken.class;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getDescriptionText(EquipListItem eli, boolean plain) {
        return EquipDescriptionFormatter.describeEquip(this, eli, plain);
    }
}
