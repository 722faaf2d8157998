/*
 * A FiltersView whose panel pairs a power-type button bar with a PowerFiltersListView. Picking a
 * type reveals the list, switches its mode, clears any error on the class field and hides the
 * keyboard. The encounter id, the callback and reset calls are passed straight through to the
 * list. The animation time grows by 200 while the list is visible.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import filters.FilterCallback;

public class PowersFiltersView extends FiltersView implements TypeButtonsView.OnTypeSelectedListener<PowerType> {

    @BindView(R.id.filtersListView)
    PowerFiltersListView powerFiltersListView;

    @BindView(R.id.singlePowerButtonsView)
    PowerTypesButtonsView powerTypesButtonsView;

    public PowersFiltersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initView() {
        super.initView();
        // This view receives the bar's type selections through onTypeSelected.
        powerTypesButtonsView.setOnClickListener(this);
        powerTypesButtonsView.setAllEnabled(false);
    }

    @Override
    protected int getAnimationTime() {
        // Adds 200 to the base duration only while the list is showing; for example, a base of 300
        // gives 500.
        if (powerFiltersListView.getVisibility() == VISIBLE) {
            return super.getAnimationTime() + 200;
        } else {
            return super.getAnimationTime();
        }
    }


    @Override
    public void onTypeSelected(PowerType powerType) {
        if (powerFiltersListView.getVisibility() != VISIBLE) {
            powerFiltersListView.setVisibility(VISIBLE);
        }
        powerFiltersListView.setPowerType(powerType);
        // Clears an error left on the class field by an earlier failed filter run.
        powerFiltersListView.classAutoCompleteTextView.setError(null);

        // hide keyboard
        UiUtils.hideKeyboardAndClearFocus((Activity) this.getContext(), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_filters_view;
    }

    public void resetFilters() {
        powerFiltersListView.clearFilters();
    }

    @Override
    public void setEncounterId(int encounterId) {
        // The list creates its data store only on the first id it receives.
        powerFiltersListView.setEncounterId(encounterId);
    }

    public void setPowerFiltersCallback(FilterCallback<Power> powerFilterCallback) {
        powerFiltersListView.setPowerFiltersCallback(powerFilterCallback);
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }
}
