package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

import equipment.EquipmentSlot;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItemAdapter;

import e2.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rb.m_2;
import rb.p_2;

/**
 * Equipment slots for the inventory. The label doubles as the value queried in SLOT_EQUIPPED, so
 * renaming a label stops the query matching items saved under the old one.
 */
public enum SlotTypeDt implements EquipmentSlot<DtInventoryItem> {
    MAIN_HAND("Main Hand", R.drawable.ic_swords_black_24dp) {
        @Override
        protected List<ItemTypeDt> getItemTypes() {
            return Arrays.asList(ItemTypeDt.WEAPON, ItemTypeDt.CURIO, ItemTypeDt.SHIELD);
        }

        @Override
        public int getMaxCount() {
            return 5;
        }
    }, OFF_HAND("Off Hand", R.drawable.icon_73) {
        @Override
        protected List<ItemTypeDt> getItemTypes() {
            // Reuses MAIN_HAND's list so both hands accept the same item types.
            return MAIN_HAND.getItemTypes();
        }

        @Override
        public int getMaxCount() {
            return 5;
        }
    }, BODY("Body", R.drawable.icon_78) {
        @Override
        protected List<ItemTypeDt> getItemTypes() {
            return Collections.singletonList(ItemTypeDt.ARMOR);
        }
    }, OTHER("Other", R.drawable.ic_no_icon) {
        @Override
        public int getMaxCount() {
            return 20;
        }
    };

    private final String name;
    private final int iconId;

    @Override
    public List<DtInventoryItem> getEquippedItems(int encounterId) {
        return new m_2()
                .b(DtInventoryItem.class)
                .B(DtInventoryItemAdapter.ENCOUNTER_ID.a(encounterId))
                .x(DtInventoryItemAdapter.SLOT_EQUIPPED.a(name))
                .v();
    }

    @Override
    public int getIconId() {
        return iconId;
    }

    /**
     * An empty list means no type restriction; see getItemsToEquip.
     */
    protected List<ItemTypeDt> getItemTypes() {
        return Collections.emptyList();
    }

    /**
     * One item per slot by default. The hands allow 5 and OTHER allows 20.
     */
    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public List<DtInventoryItem> getItemsToEquip(int encounterId) {
        p_2<DtInventoryItem> query = new m_2()
                .b(DtInventoryItem.class)
                .B(DtInventoryItemAdapter.ENCOUNTER_ID.a(encounterId))
                .x(DtInventoryItemAdapter.SLOT_EQUIPPED.m());

        // The type condition is added only for slots that list types. With none, every unequipped
        // item of the encounter qualifies.
        List<ItemTypeDt> itemTypes = this.getItemTypes();
        if (itemTypes.size() > 0) {
            query.x(DtInventoryItemAdapter.TYPE.g(h_2.r(itemTypes).n(ItemTypeDt::getName).z()));
        }
        // Ordered by the type column first, then by name.
        return query
                .E(ItemTaken5eTable.typeColumn, false)
                .E(ItemTaken5eTable.nameColumn, true)
                .v();
    }

    @Override
    public String getLabel() {
        return name;
    }

    SlotTypeDt(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
