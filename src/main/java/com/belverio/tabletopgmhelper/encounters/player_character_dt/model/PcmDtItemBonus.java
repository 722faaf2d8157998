/*
 * Stat bonus tied to an inventory item. It stores the item's id, names DtInventoryItem as the
 * table holding that item, and builds its description by passing itself and the item to
 * EquipDescriptionFormatter.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.model.EquipDescriptionFormatter;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.ItemSource;

public class PcmDtItemBonus extends PcmDtStatBonus implements ItemSource
{
    int itemId;

    @Override
    public int getItemId()
    {
        return itemId;
    }

    @Override
    public Class<DtInventoryItem> getItemTableClass()
    {
        return DtInventoryItem.class;
    }

    @Override
    public void setItemId(int itemId)
    {
        this.itemId = itemId;
    }

    @Override
    public String getDescriptionText(EquipListItem item, boolean stillOwn)
    {
        return EquipDescriptionFormatter.describeEquip(this, item, stillOwn);
    }
}
