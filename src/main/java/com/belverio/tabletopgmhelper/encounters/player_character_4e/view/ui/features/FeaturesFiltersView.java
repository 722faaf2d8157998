/*
 * Lets the user pick a feature category with type buttons, choose one option of that category in
 * an autocomplete field, and query the ClassFeature rows that match it. setEncounterId creates a
 * FeaturesDataStore and loads a FeatureCounter that holds the last chosen option position for each
 * type. Until that happens, type changes and filter clicks do nothing. A valid filter click saves
 * the position back to the store, narrows the query by the encounter's sources, orders it by level
 * and passes the FlowQueryList to the callback.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.raizlabs.android.dbflow.list.FlowQueryList;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import filters.FilterCallback;
import app.data.FeaturesDataStore;
import encounter.type.counter.FeatureCounter;

public class FeaturesFiltersView extends FiltersView implements TypeButtonsView.OnTypeSelectedListener<FeatureType> {

    @BindView(R.id.featuresTypesButtonsView)
    FeaturesTypesButtonsView featuresTypesButtonsView;

    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView<RulesElement> autoCompleteTextView;

    @BindView(R.id.labelTextView)
    TextView labelTextView;

    private FeaturesDataStore presenter;

    /**
     * Maps each FeatureType to the option position last filtered on. It is loaded in
     * setEncounterId and saved back after each filter that has a valid selection.
     */
    private FeatureCounter filterState;

    private FilterCallback<ClassFeature> filterCallback;

    public FeaturesFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();
        // Passes this view to the button group as the OnTypeSelectedListener it implements.
        featuresTypesButtonsView.setOnClickListener(this);
        // Preselects PARAGON_PATH. Any onTypeSelected call that comes before setEncounterId does
        // nothing, because presenter is still null then.
        featuresTypesButtonsView.setClicked(FeatureType.PARAGON_PATH);
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action runs the same filter as the button. Returning true
                // consumes it; any other action returns false so the default handling goes ahead.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onFilterButtonClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTypeSelected(FeatureType type) {
        // This check also guards filterState, which is only loaded together with presenter.
        if (presenter != null) {
            autoCompleteTextView.setError(null);
            // The context is cast to Activity, so this view has to be created with an Activity
            // context.
            UiUtils.hideKeyboardAndClearFocus((Activity) getContext(), true);
            // Options are replaced before the saved position is restored, so that position indexes
            // the new type's list; for example, a stored 2 selects that type's third option.
            autoCompleteTextView.setItems(type.getOptions(), getContext());
            autoCompleteTextView.setSelectedOption(filterState.getSelectedPosition(type));
            // The label is the type's name followed by a colon, so a name X shows as "X:".
            labelTextView.setText(String.format("%s:", type.getName()));
        }
    }


    /**
     * Shows the options of the given type, as a tap on its type button does.
     */
    public void onTypeChanged(FeatureType type) {
        onTypeSelected(type);
    }

    @OnClick
    public void onFilterButtonClick() {
        if (presenter != null) {
            UiUtils.hideKeyboardAndClearFocus((Activity) getContext(), true);
            RulesElement selectedOption = autoCompleteTextView.getSelectedItem();
            // With no selected item, the field is flagged, and no query runs and no state is
            // saved.
            if (selectedOption != null) {
                autoCompleteTextView.setError(null);
                Where selectQuery = new Select()
                        .from(ClassFeature.class)
                        .where();
                FeatureType currentType = featuresTypesButtonsView.getCurrentType();
                currentType.appendStatement(selectQuery, selectedOption);
                // The position is stored under the current type and saved right away, so the next
                // onTypeSelected for this type can restore it.
                filterState.putSelectedPosition(currentType, autoCompleteTextView.getSelectedItemPosition());
                presenter.save(filterState);

                // The encounter's source filter is appended to the same WHERE clause before the
                // ordering is added.
                BaseRulesElement.filterBySources(selectQuery, getEncounterId());
                FlowQueryList result = selectQuery
                        .orderBy(SqlOrders.orderByUnsigned(ClassFeatureAdapter.LEVEL, true))
                        .flowQueryList();
                filterCallback.onFiltered(result);
            } else {
                autoCompleteTextView.setError("Invalid");
            }
        }
    }

    @Override
    public void setEncounterId(int encounterId) {
        // The store is created once, for the first encounter id set
        if (presenter == null) {
            presenter = new FeaturesDataStore(getContext(), encounterId);
            // The loaded state is cast to FeatureCounter, so the store has to return that type for
            // this view.
            filterState = (FeatureCounter) presenter.load();
        }
    }

    public void setFilterCallback(FilterCallback<ClassFeature> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.features_filters_view;
    }
}
