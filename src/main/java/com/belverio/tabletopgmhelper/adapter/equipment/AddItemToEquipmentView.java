/*
 * Builds the row shown under a slot that still has free places: the constructor inflates its
 * layout into itself and binds surfaceLayout, and click listeners set later are handed to that
 * inner view.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class AddItemToEquipmentView extends LinearLayout {

    @BindView(R.id.surfaceLayout)
    View surfaceLayout;

    public AddItemToEquipmentView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.add_item_to_eq_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The outer LinearLayout gets no listener; taps reach the caller only through surfaceLayout,
     * which initView binds before any caller can set one.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        surfaceLayout.setOnClickListener(l);
    }

}
