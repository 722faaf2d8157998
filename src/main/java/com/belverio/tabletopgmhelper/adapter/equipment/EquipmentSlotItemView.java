/*
 * Shows one equipped item inside a slot row and reports taps on it. setItem fills the name and
 * shows the description only when present. One of the two listener setters then wires the views to
 * an ItemActionListener: setOnClickListener reports both item taps and unequip, while
 * setOnItemDeletedListener makes the surface inert and keeps only the unequip button.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import equipment.EquipmentSlot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

public class EquipmentSlotItemView<I extends ListedDefaultListItem> extends LinearLayout {

    @BindView(R.id.clickableSurface)
    public View clickableSurface;
    @BindView(R.id.nameTextView)
    public TextView nameTextView;
    @BindView(R.id.descriptionTextView)
    public TextView descriptionTextView;
    @BindView(R.id.unequipButton)
    public View unequipButton;
    /**
     * Read by the click callbacks at click time, so setItem may be called before or after a
     * listener setter.
     */
    private I item;

    public EquipmentSlotItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.eq_slot_item_view, this);
        ButterKnife.bind(this);
    }

    public void setItem(I item) {
        this.item = item;
        nameTextView.setText(item.getName());
        // A null description uses GONE rather than INVISIBLE, so the row takes no room for it.
        if (item.getDescription() != null) {
            descriptionTextView.setText(item.getDescription());
            descriptionTextView.setVisibility(VISIBLE);
        } else {
            descriptionTextView.setVisibility(GONE);
        }
    }

    /**
     * This takes an ItemActionListener, not a View.OnClickListener, so it overloads rather than
     * overrides the View method; the surface reports the item and this view, the button only the
     * item.
     */
    public void setOnClickListener(ItemActionListener<I> listener) {
        clickableSurface.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, EquipmentSlotItemView.this);
            }
        });
        unequipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnequip(item);
            }
        });
    }

    public void setOnItemDeletedListener(ItemActionListener<I> listener) {
        // No click listener is put on the surface here, so turning off click and focus keeps it
        // from reacting or taking focus.
        clickableSurface.setClickable(false);
        clickableSurface.setFocusable(false);
        unequipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnequip(item);
            }
        });
    }


    public interface ItemActionListener<I extends ListedDefaultListItem> {
        void onItemClick(I equipListItem, EquipmentSlotItemView<I> itemView);

        void onUnequip(I equipListItem);
    }

}
