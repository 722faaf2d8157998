/*
 * Lists a side's enemy groups, reusing the general list-item adapter with its own small row
 * layout. A second list marks groups: each row shows its popping image when its group is in that
 * list and hides it otherwise, and this is checked again on every bind. TdSidesAdapter passes a
 * side's current groups as the rows and its new groups as the marked list.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.ListItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
import com.belverio.tabletopgmhelper.ui.PoppingImageView;

import java.util.List;

import listener.ItemListListener;

public class TdGroupsAdapter extends ListItemsAdapter<TowerDefenseEnemiesGroup> {

  private List<TowerDefenseEnemiesGroup> selectedGroups;

  public TdGroupsAdapter(List<TowerDefenseEnemiesGroup> groups, List<TowerDefenseEnemiesGroup> selectedGroups, ItemListListener<TowerDefenseEnemiesGroup> onItemListListener) {
    super(groups, onItemListListener, false, false, false, true, false);
    this.selectedGroups = selectedGroups;
  }

  @Override
  public void onBindViewHolder(ListItemViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Membership uses the list's contains, so equals decides which rows are marked; the cast holds
    // because onCreateViewHolder only creates GroupItemViewHolder.
    TowerDefenseEnemiesGroup item = items.get(position);
    GroupItemViewHolder itemHolder = (GroupItemViewHolder) holder;
    itemHolder.updateSelection(selectedGroups.contains(item));
  }

  @Override
  public GroupItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recycler_item_small, parent, false);
    return new GroupItemViewHolder(v);
  }

  /**
   * Collapses every expanded row, so a reset side shows its groups folded.
   */
  public void resetItemStates() {
    collapseAllItems();
    // The side's list grows as groups arrive; one state per group keeps binding in range.
    resetExpandedStates();
  }

  protected class GroupItemViewHolder extends ListItemViewHolder {

    @BindView(R.id.newItemImageView)
    PoppingImageView newItemImageView;

    public GroupItemViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Runs on every bind, so a recycled row drops any mark left over from the group it showed
     * before.
     */
    public void updateSelection(boolean selected) {
      if (selected) {
        newItemImageView.show();
      } else {
        newItemImageView.hide();
      }
    }
  }
}
