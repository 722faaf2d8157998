/*
 * Contract for a screen listing a character's normal and magic items, which also exposes the items
 * filter view.
 */
package inventory.filter;

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem;
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFilter;

import java.util.List;

public interface ItemListView {
    ItemsFilter getFilterView();
    void showNormalItems(List<Pcm5eNormalItem> items);
    void showMagicItems(List<Pcm5eMagicItem> items);
}
