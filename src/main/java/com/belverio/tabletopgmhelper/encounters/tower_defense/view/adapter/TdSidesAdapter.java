/*
 * Shows each encounter side as a card with a numbered icon, a group count, a nested list of its
 * enemy groups and a round-finished checkbox. Tapping the icon toggles whether players occupy the
 * side, which recolours the icon and border and shows or hides the checkbox; tapping the checkbox
 * writes the round-finished flag back to the side. The adapter keeps a set of the holders it has
 * bound or attached, so resetAllHolders can clear checkboxes and refresh group lists after a round
 * ends.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drawable.LabelDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TdEncounterSide;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;

import com.annimon.stream.Stream;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.ItemListListener;

public class TdSidesAdapter extends RecyclerView.Adapter<TdSidesAdapter.TowerDefenseSideViewHolder> implements ItemListListener<TowerDefenseEnemiesGroup> {

  /**
   * Holders are added on bind or attach and dropped on detach or recycle; the HashSet ignores the
   * repeat add when a bound holder is then attached.
   */
  final private Set<TowerDefenseSideViewHolder> viewHolders = new HashSet<>();
  private List<TdEncounterSide> sides;

  /**
   * Takes Object to fit the stream's consumer; every element comes from viewHolders, so the cast
   * holds.
   */
  private static void resetHolder(Object o) {
    TowerDefenseSideViewHolder holder = (TowerDefenseSideViewHolder) o;
    holder.resetState();
  }

  public TdSidesAdapter(List<TdEncounterSide> sides) {
    this.sides = sides;
  }

  public void resetAllHolders() {
    // Walks the live set through a read-only view and calls resetState on each holder; each holder
    // was bound before it entered the set, so its groupsAdapter is set.
    Stream.of(Collections.unmodifiableSet(viewHolders)).forEach(TdSidesAdapter::resetHolder);
  }

  @Override
  public void onBindViewHolder(TowerDefenseSideViewHolder holder, int position) {
    TdEncounterSide tdEncounterSide = sides.get(position);
    // A side with 3 current groups starts with the header "3 groups"; the observer set up in
    // setGroupsAdapter keeps the header current after that.
    holder.sideTopBarTextView.setText(String.format("%d groups", tdEncounterSide.getCurrentGroups().size()));
    // A new groups adapter is made on every bind, so a recycled card never shows the previous
    // side's groups.
    holder.setGroupsAdapter(new TdGroupsAdapter(tdEncounterSide.getCurrentGroups(), tdEncounterSide.getNewGroups(), this));
    // bindSideState rebuilds the icons for this position before applying them, and it sets the
    // icon tap listener.
    holder.bindSideState(tdEncounterSide.isOccupiedByPlayers());
    if (tdEncounterSide.isOccupiedByPlayers() || (tdEncounterSide.isOccupiedByPlayers() && tdEncounterSide.getCurrentGroups().size() != 0))
      holder.setCheckBoxState(tdEncounterSide.isRoundFinished());
    viewHolders.add(holder);
  }

  @Override
  public TowerDefenseSideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tower_defense_side_item, parent, false);
    return new TowerDefenseSideViewHolder(v);
  }

  @Override
  public void onViewAttachedToWindow(TowerDefenseSideViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    viewHolders.add(holder);
  }

  @Override
  public void onViewDetachedFromWindow(TowerDefenseSideViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    viewHolders.remove(holder);
  }

  @Override
  public void onViewRecycled(TowerDefenseSideViewHolder holder) {
    super.onViewRecycled(holder);
    viewHolders.remove(holder);
  }

  @Override
  public int getItemCount() {
    return sides.size();
  }

  @Override
  public void onItemEdit(TowerDefenseEnemiesGroup item, int position) {

  }

  @Override
  public void onItemClick(TowerDefenseEnemiesGroup item, int position) {

  }

  @Override
  public void onItemDelete(TowerDefenseEnemiesGroup item, int position) {

  }

  @Override
  public void onItemLongClick(TowerDefenseEnemiesGroup item, int position) {

  }

  public class TowerDefenseSideViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sideTopBarTextView)
    TextView sideTopBarTextView;

    @BindView(R.id.sideRecyclerView)
    RecyclerView sideRecyclerView;

    @BindView(R.id.sideTopBarImageButton)
    ImageButton sideTopBarImageButton;

    @BindView(R.id.towerDefenseSideItemBackground)
    ViewGroup towerDefenseSideItemBackground;

    @BindView(R.id.tdSideCheckBox)
    CheckedTextView tdSideCheckBox;

    LabelDrawable selectedIcon;

    LabelDrawable unselectedIcon;

    TdGroupsAdapter groupsAdapter;

    private TowerDefenseSideViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      sideRecyclerView.setLayoutManager(new LinearLayoutManager(sideRecyclerView.getContext()));
    }

    private void onSideImageClick(View v) {
      // toggleOccupied returns the new state, which drives the icon, border and checkbox; the side
      // is looked up by the holder's current position.
      TdEncounterSide side = sides.get(getAdapterPosition());
      applySideState(side.toggleOccupied());
    }

    private void resetState() {
      tdSideCheckBox.setChecked(false);
      // Rebinding the rows reads each group's new-group mark again before the item states are
      // reset.
      groupsAdapter.notifyDataSetChanged();
      groupsAdapter.resetItemStates();
    }

    // Icons show the side's 1-based number
    private void buildIcons() {
      int sideNumber = getAdapterPosition() + 1;
      // Both icons carry the same label and differ only in colour: the divider colour for a free
      // side and the accent colour for one that players occupy.
      unselectedIcon = LabelDrawable.builder().build(String.valueOf(sideNumber), sideTopBarImageButton.getContext().getResources().getColor(R.color.divider_color));
      selectedIcon = LabelDrawable.builder().build(String.valueOf(sideNumber), sideTopBarImageButton.getContext().getResources().getColor(R.color.accent));
    }

    private void applySideState(boolean selected) {
      setIcon(selected);
      setBackgroundState(selected);
      // An occupied side shows its checkbox with the side's round-finished flag; a free side's
      // checkbox is set to GONE, so it takes no space.
      if (selected)
        setCheckBoxState(sides.get(getAdapterPosition()).isRoundFinished());
      else
        tdSideCheckBox.setVisibility(View.GONE);
    }

    private void setIcon(boolean selected) {
      sideTopBarImageButton.setImageDrawable(selected ? selectedIcon : unselectedIcon);
    }

    private void setCheckBoxState(boolean roundFinished) {
      // Making the checkbox visible here undoes the GONE that applySideState sets for a free side.
      tdSideCheckBox.setVisibility(View.VISIBLE);
      tdSideCheckBox.setChecked(roundFinished);
    }

    private void bindSideState(boolean selected) {
      buildIcons();
      applySideState(selected);
      sideTopBarImageButton.setOnClickListener(this::onSideImageClick);
    }

    public void setGroupsAdapter(TdGroupsAdapter groupsAdapter) {
      this.groupsAdapter = groupsAdapter;
      sideRecyclerView.setAdapter(groupsAdapter);
      // The header follows the side's groups: the round's arrivals and the defeated ones.
      groupsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
          sideTopBarTextView.setText(String.format("%d groups", groupsAdapter.getItemCount()));
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          // Removals also refresh the header; other range changes, such as insertions, fall back
          // to the observer's default methods, which do nothing.
          onChanged();
        }
      });
    }

    public void setBackgroundState(boolean selected) {
      towerDefenseSideItemBackground.setBackground(towerDefenseSideItemBackground.getResources().getDrawable(selected ? R.drawable.border_top_selected : R.drawable.border_top));
    }

    @OnClick(R.id.tdSideCheckBox)
    public void onCheckBoxClick() {
      // The view toggles first and the side stores the resulting state, so the view and the model
      // agree after each tap.
      tdSideCheckBox.setChecked(!tdSideCheckBox.isChecked());
      sides.get(getAdapterPosition()).setRoundFinished(tdSideCheckBox.isChecked());
    }
  }
}
