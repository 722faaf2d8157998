/*
 * Describes the equipment slots of the DT inventory and answers two database queries for each
 * slot: the items equipped in it and the unequipped items that may go in it. Each slot carries a
 * label, an icon resource, a maximum count and the item types it accepts. The label is also the
 * value matched against the equipped-slot column, so renaming a label stops saved equipment from
 * matching its slot.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

import equipment.EquipmentSlot;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItemAdapter;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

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
            // Reuses the main-hand list, so both hands accept weapons, curios and shields, and a
            // change to one list applies to both.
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
        // Matches on the label, so an item appears in the slot whose name is stored in its
        // equipped column.
        return new Select()
                .from(DtInventoryItem.class)
                .where(DtInventoryItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .and(DtInventoryItemAdapter.SLOT_EQUIPPED.eq(name))
                .queryList();
    }

    @Override
    public int getIconId() {
        return iconId;
    }

    protected List<ItemTypeDt> getItemTypes() {
        // An empty list means no type restriction; getItemsToEquip then leaves out the type
        // condition.
        return Collections.emptyList();
    }

    @Override
    public int getMaxCount() {
        // Used only by Body; the other three slots override it.
        return 1;
    }

    @Override
    public List<DtInventoryItem> getItemsToEquip(int encounterId) {
        // Starts from this encounter's items that are not equipped in any slot.
        Where<DtInventoryItem> query = new Select()
                .from(DtInventoryItem.class)
                .where(DtInventoryItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .and(DtInventoryItemAdapter.SLOT_EQUIPPED.isNull());

        List<ItemTypeDt> itemTypes = this.getItemTypes();
        if (itemTypes.size() > 0) {
            // Compares with display names such as "Magic Crystal", so stored types must use the
            // same spelling.
            query.and(DtInventoryItemAdapter.TYPE.in(Stream.of(itemTypes).map(ItemTypeDt::getName).toList()));
        }
        // Orders by type descending, then by name ascending.
        return query
                .orderBy(ItemTaken5eTable.typeColumn, false)
                .orderBy(ItemTaken5eTable.nameColumn, true)
                .queryList();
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
