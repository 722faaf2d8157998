/*
 * Lists an owner's equipment slots in a RecyclerView, one row per slot, holding the items equipped
 * there plus an add row while the slot has room. Subclasses supply the slots, what an item tap
 * does, and whether rows allow tapping items or only unequipping. Equipped items are fetched per
 * slot on first bind and cached; equipping or unequipping drops that slot's entry and rebinds its
 * row so the items are read again.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import equipment.EquipmentSlot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.forms.UserInputCallbackRegistry;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Slots are HashMap keys in cachedItems, so the cache depends on S's equals and hashCode.
 */
public abstract class EquipmentSlotsAdapter<S extends EquipmentSlot<I>, I extends EquipListItem>
        extends RecyclerView.Adapter<EquipmentSlotsAdapter.ViewHolder> {
    protected final UserInputCallbackRegistry fragmentHost;
    /**
     * Passed to both slot queries, so every row shows the same owner's equipment.
     */
    protected final int ownerId;
    private final List<S> slots;
    // equipped items per slot, loaded lazily
    private final Map<S, List<I>> cachedItems;

    public EquipmentSlotsAdapter(UserInputCallbackRegistry fragmentHost, int ownerId) {
        this.cachedItems = new HashMap<>();
        this.fragmentHost = fragmentHost;
        this.ownerId = ownerId;
        // createSlots runs inside this constructor, before a subclass constructor body, so it must
        // not rely on fields the subclass sets there; the list is kept for the adapter's life.
        this.slots = createSlots();
    }

    /**
     * Only a null map value triggers a query, so a slot returning null is queried again on each
     * bind, while an empty list stays cached.
     */
    private List<I> getItemsForSlot(S slot) {
        List<I> items = cachedItems.get(slot);
        if (items == null) {
            items = slot.getEquippedItems(ownerId);
            cachedItems.put(slot, items);
        }
        return items;
    }

    /**
     * Removing the entry makes the rebind of row pos call getItemsForSlot, which queries the slot
     * afresh.
     */
    final void removeItemAt(int pos) {
        cachedItems.remove(slots.get(pos));
        notifyItemChanged(pos);
    }

    /**
     * Every row's next bind queries its slot again.
     */
    public void resetCache() {
        cachedItems.clear();
        notifyDataSetChanged();
    }

    abstract protected List<S> createSlots();

    abstract protected void onSlotItemClick(I i, EquipmentSlotItemView<I> itemView);

    @Override
    public void onBindViewHolder(EquipmentSlotsAdapter.ViewHolder holder, int position) {
        final EquipmentSlot<I> slot = slots.get(position);
        holder.nameTextView.setText(slot.getLabel());
        holder.iconImageView.setImageDrawable(DrawableHelper.getDrawableById(holder.iconImageView.getContext(), slot.getIconId()));
        holder.bindSlot(slot);
    }

    @Override
    public EquipmentSlotsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.equipment_slot_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * true lets items be tapped and unequipped; false leaves only their unequip button.
     */
    protected abstract boolean isEquipMode();

    /**
     * Runs after the item is equipped and its row rebound; position is the layout position read
     * when the dialog answered.
     */
    protected void onItemEquipped(Context context, I item, S slot, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements EquipmentSlotItemView.ItemActionListener<I> {

        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.itemsWrapper)
        ViewGroup itemsWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemClick(I equipListItem, EquipmentSlotItemView<I> itemView) {
            onSlotItemClick(equipListItem, itemView);
        }

        @Override
        public void onUnequip(I equipListItem) {
            // The slot is found by the holder's current adapter position, so it matches the row
            // even after other rows moved.
            equipListItem.unequip(slots.get(getAdapterPosition()));
            removeItemAt(getAdapterPosition());
        }

        public void bindSlot(S slot) {
            // Clearing first keeps a rebind, including on a recycled holder, from stacking old
            // item views.
            itemsWrapper.removeAllViews();
            final List<I> itemsInSlot = getItemsForSlot(slot);
            final Context context = itemView.getContext();
            for (I itemInSlot : itemsInSlot) {
                EquipmentSlotItemView itemView = new EquipmentSlotItemView(context);
                itemsWrapper.addView(itemView);
                itemView.setItem(itemInSlot);
                if (isEquipMode())
                    itemView.setOnClickListener(this);
                else
                    itemView.setOnItemDeletedListener(this);
            }

            // free places left: offer a picker of items that fit this slot
            if (slot.getMaxCount() > itemsInSlot.size()) {
                // With getMaxCount 2 and one equipped item, 2 > 1 shows this row; with two items
                // it is omitted.
                AddItemToEquipmentView addItemToSlotView = new AddItemToEquipmentView(context);
                itemsWrapper.addView(addItemToSlotView);
                addItemToSlotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Candidates are fetched at tap time, so they reflect changes made since
                        // the row was drawn.
                        List<I> itemsToEquip = slot.getItemsToEquip(ownerId);
                        if (itemsToEquip.size() > 0) {
                            fragmentHost.register("EQUIP_ITEM_TAG", new StringListReceiver() {
                                @Override
                                public void receiveStrings(List<String> stringArray) {
                                    for (final I item : itemsToEquip) {
                                        // Only the first returned string is matched against names,
                                        // so with duplicate names the earliest item in
                                        // itemsToEquip is equipped.
                                        if (item.getName().equals(stringArray.get(0))) {
                                            item.equip(slot);
                                            // Read when the answer arrives, not when the add row
                                            // was tapped.
                                            int pos = getLayoutPosition();
                                            removeItemAt(pos);
                                            onItemEquipped(context, item, slot, pos);
                                            break;
                                        }

                                    }
                                }
                            });
                            // The spinner shows names only, in itemsToEquip order; the reply maps
                            // back by name.
                            List<String> itemsToEquipNames = Stream.of(itemsToEquip).map(DefaultListItem::getName).toList();
                            UserInputDialogFragment.newInstance("Pick item to equip", UserInputDataList.singleton(new SpinnerUserInputData(null, null, itemsToEquipNames, null)))
                                    .show(fragmentHost.getHost(), "EQUIP_ITEM_TAG");
                        } else {
                            UiUtils.showToast(itemView.getContext(), "You have no items to equip in " + slot.getLabel().toLowerCase() + " slot.");
                        }
                    }
                });
            }
        }
    }

}
