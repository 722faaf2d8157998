/*
 * An equipment entry marked @Deprecated that adds a free-text type, an attuned flag and a list
 * position to EquipListItem, plus a summary for display. getFromRepo reads one encounter's entries
 * sorted by order.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.OrderedListItem;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
@Deprecated
public class EquipmentListItem extends EquipListItem implements OrderedListItem {
    private static final long serialVersionUID = -8308072661767463873L;

    String type;
    boolean attuned;
    int order = -1; // default

    /**
     * Loads one encounter's entries through DBFlow, sorted by order ascending.
     */
    public static List<EquipmentListItem> getFromRepo(int encounterId) {
        return new com.raizlabs.android.dbflow.sql.language.Select().from(EquipmentListItem.class)
                .where(EquipmentListItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .orderBy(EquipmentListItemAdapter.ORDER, true)
                .queryList();
    }

    /**
     * Builds up to two lines: "Type: X" unless type is blank, then the equipped slot and
     * attunement joined by " | ". A slot of "Hand" with attuned set gives "Equipped in Hand |
     * Attuned". With a blank type, the text starts with a newline before the second line. With
     * nothing set, it is empty.
     */
    public String getInfoText() {
        StringBuilder sb = new StringBuilder();

        if (!TextFormatUtils.isBlank(type)) {
            sb.append("Type: ");
            sb.append(type);
        }

        StringBuilder equippedAttunedBuilder = new StringBuilder();

        if (getSlotEquipped() != null) {
            equippedAttunedBuilder.append("Equipped in ");
            equippedAttunedBuilder.append(getSlotEquipped());
        }

        if (attuned) {
            if (equippedAttunedBuilder.length() > 0) {
                equippedAttunedBuilder.append(" | ");
            }
            equippedAttunedBuilder.append("Attuned");
        }

        if (equippedAttunedBuilder.length() > 0) {
            sb.append("\n");
            sb.append(equippedAttunedBuilder.toString());
        }

        return sb.toString();
    }

    @Override
    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public boolean isAttuned() {
        return attuned;
    }

    public void setAttuned(boolean attuned) {
        this.attuned = attuned;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }
}
