/*
 * Image button that switches a bound RecyclerView between presentation types, keeps the choice in
 * an integer preference and shows the active type's icon. bind must be called first, because it
 * supplies the list and the preference, restores the saved type and installs the click handler.
 * Each switch fades the list out over 200 ms, then swaps the layout manager, tells a
 * ListPresentationAdapter its new type, re-sets the adapter, saves the type's number and fades the
 * list back in. Clicks step through the enum in declaration order.
 */
package com.belverio.tabletopgmhelper.ui.switch_layout_manager;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class SwitchLayoutManagerImageButton extends AppCompatImageButton {
    private RecyclerView recyclerView;
    private ListPresentationType presentationType;
    private IntegerPreferencesProperty preferencesProperty;

    public SwitchLayoutManagerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Switches to the next presentation type, wrapping around to the first one
    private void cycleType() {
        // With two types, LINEAR at index 0 moves to STAGGERED_GRID. STAGGERED_GRID at index 1 is
        // the last, so it wraps to values()[0], LINEAR. If presentationType is still null, as
        // during the first 200 ms after bind, nothing matches and the click does nothing.
        int index = 0;
        for (ListPresentationType type : ListPresentationType.values()) {
            if (type == presentationType) {
                if (index != ListPresentationType.values().length - 1) {
                    setType(ListPresentationType.values()[index + 1]);
                } else {
                    setType(ListPresentationType.values()[0]);
                }
                break;
            }
            index++;
        }
    }

    private void setType(ListPresentationType type) {
        recyclerView.clearAnimation();
        recyclerView.animate().alpha(0f).setDuration(200).start();
        // The delay equals the fade duration, so the layout is swapped only once the list is fully
        // transparent.
        recyclerView.postDelayed(() -> applyType(type), 200);
    }

    private void applyType(ListPresentationType type) {
        presentationType = type;
        setImageDrawable(getResources().getDrawable(presentationType.getIconId()));
        setImageDrawable(ResourcesCompat.getDrawable(getResources(), presentationType.getIconId(), null));
        RecyclerView.LayoutManager layoutManager = presentationType.getLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ListPresentationAdapter) {
            ((ListPresentationAdapter) adapter).setPresentationType(presentationType);
        }
        // Setting the same adapter again makes the RecyclerView drop its current view holders and
        // create new ones, so items are rebuilt for the new presentation type.
        recyclerView.setAdapter(adapter);
        // Persisted here, after the switch is applied, so bind restores the last applied type.
        preferencesProperty.writeToSettings(type.getUniqueNumber());
        recyclerView.animate().alpha(1f).setDuration(200).start();
    }

    public void bind(RecyclerView recyclerView, IntegerPreferencesProperty preferencesProperty) {
        this.recyclerView = recyclerView;
        this.preferencesProperty = preferencesProperty;
        // Throws if the saved number matches no type.
        ListPresentationType type = ListPresentationType.forNumber(preferencesProperty.getSettingsValue());
        setType(type);
        ViewUtils.setSelectableBorderlessBackground(this);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cycleType();
            }
        });
    }
}
