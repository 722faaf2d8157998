package com.belverio.tabletopgmhelper.dialog.user_input;

import app.dialog.forms.UserInputLists;

import com.annimon.stream.Stream;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.EquipmentListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.ItemType5e;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the edit forms of inventory rows.
 */
public final class UserInputDataFactory {

    private UserInputDataFactory() {
    }

    /**
     * Name, description, type and icon, in that order. The type offers the built-in ItemType5e
     * names followed by the types already given to this character's items; a null item gives an
     * empty form.
     */
    public static UserInputDataList createForItem(EquipmentListItem item, int playerCharacterId) {
        UserInputDataList dataList = UserInputLists.collectionItemData(item);
        List<String> types = new ArrayList<>(Stream.of(ItemType5e.values()).map(ItemType5e::getName).toList());
        types.addAll(Stream.of(new Select(EquipmentListItemAdapter.TYPE)
                        .distinct()
                        .from(EquipmentListItem.class)
                        .where(EquipmentListItemAdapter.ENCOUNTER_ID.eq(playerCharacterId))
                        .and(EquipmentListItemAdapter.TYPE.isNotNull())
                        .queryList())
                .map(EquipmentListItem::getType).toList());
        String defaultType = item == null ? null : item.getType();
        // collectionItemData adds Name, Description and the icon picker, so index 2 places Type
        // before the icon.
        dataList.add(2, new AutoCompleteUserInputData(
                defaultType,
                "Type",
                Stream.of(types).distinct().toList(),
                null,
                false
        ));
        return dataList;
    }
}
