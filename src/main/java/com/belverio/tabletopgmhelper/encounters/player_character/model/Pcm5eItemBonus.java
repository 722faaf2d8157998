/*
 * Adds item linkage to a stat bonus: it stores the id of the item granting the bonus and whether
 * attunement is needed. It names ItemTaken5e as the table holding that item, and it builds its
 * description with EquipDescriptionFormatter, adding an attunement note when required.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.model.EquipDescriptionFormatter;
import com.belverio.tabletopgmhelper.model.ItemSource;

public class Pcm5eItemBonus extends Pcm5eStatBonus implements ItemSource<ItemTaken5e> {
    int itemId;
    boolean requiresAttunement;

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public Class<ItemTaken5e> getItemTableClass() {
        return ItemTaken5e.class;
    }

    public boolean isRequiresAttunement() {
        return requiresAttunement;
    }

    @Override
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setRequiresAttunement(boolean requiresAttunement) {
        this.requiresAttunement = requiresAttunement;
    }

    @Override
    public String getDescriptionText(ItemTaken5e item, boolean multiLine) {
        // The note is appended to the formatter's text. With multiLine true it goes on its own
        // line ("…\nRequires attunement to item"); with multiLine false it follows the description
        // directly, with no separator.
        if (requiresAttunement) {
            return EquipDescriptionFormatter.describeEquip(this, item, multiLine) +
                    (multiLine ? "\n" : "") +
                    "Requires attunement to item";
        } else {
            return EquipDescriptionFormatter.describeEquip(this, item, multiLine);
        }
    }
}
