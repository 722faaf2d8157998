/*
 * Filter panel that builds a perk query from a battle-or-skill toggle and a category spinner, then
 * hands the results to a callback. initView fills three spinners from the enum and the database.
 * It also wires category changes to the chosen PerkCategory, which receives this view and can
 * reach its spinners and wrappers through the getters. Pressing the filter button runs
 * onFilterButtonClick. That method lets the selected category add its conditions, runs the query,
 * delivers the list and closes the panel. setFilterCallback must be called before that button is
 * pressed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1Adapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.PerkCategory;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.PerkType;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import filters.FilterCallback;

import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class PerksFiltersView extends FiltersView implements TypeButtonsView.OnTypeSelectedListener<PerkType> {

    @BindView(R.id.typesView)
    PerkTypesButtonsView typesView;

    @BindView(R.id.perkCategorySpinner)
    Spinner perkCategorySpinner;

    @BindView(R.id.classSpinner)
    Spinner classSpinner;

    @BindView(R.id.domainSpinner)
    Spinner domainSpinner;

    @BindView(R.id.classWrapper)
    ViewGroup classWrapper;

    @BindView(R.id.domainWrapper)
    ViewGroup domainWrapper;

    /**
     * Receives the query results; stays null until setFilterCallback is called.
     */
    private FilterCallback<PerkDt> filterCallback;

    public PerksFiltersView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void initView() {
        super.initView();

        List<PerkCategory> categories = Arrays.asList(PerkCategory.values());

        perkCategorySpinner.setAdapter(UiUtils.createListAdapter(getContext(), categories));

        perkCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner was filled from this same list, so its position indexes straight
                // into it.
                categories.get(position).handleTypeSelected(PerksFiltersView.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Class names are read from the database once, here, and sorted ascending.
        List<String> classesNames = Stream.of(new Select().from(ClassDtV1.class)
                .orderBy(ClassDtV1Adapter.NAME, true)
                .queryList())
                .map(ClassDtV1::getName)
                .toList();

        classSpinner.setAdapter(UiUtils.createListAdapter(getContext(), classesNames));

        Property<String> domain = PerkDtAdapter.domain;

        // Selecting only the domain column with distinct yields one row per domain, and perks
        // without a domain add no entry.
        List<String> domains = Stream.of(new Select(domain).distinct()
                                .from(PerkDt.class)
                                .where(domain.isNotNull())
                                .orderBy(domain, true)
                                .queryList())
                                .map(PerkDt::getDomain)
                                .toList();

        domainSpinner.setAdapter(UiUtils.createListAdapter(getContext(), domains));

        // Registers this view as the type listener. onTypeSelected does nothing, so the toggle
        // only matters when the filter button reads it.
        typesView.setOnClickListener(this);
        // Starts on BATTLE so the first filter has a type even if the toggle is never touched.
        typesView.setClicked(PerkType.BATTLE);
    }

    @OnClick
    public void onFilterButtonClick() {
        // BATTLE selects perks whose skill flag is false, SKILL those whose flag is true.
        Where selectQuery = new Select().from(PerkDt.class)
                .where(PerkDtAdapter.skill.eq(typesView.getCurrentType() == PerkType.SKILL));

        PerkCategory perkCategory = (PerkCategory) perkCategorySpinner.getSelectedItem();

        // The category adds its own conditions and receives this view, whose getters expose the
        // class and domain spinners.
        perkCategory.appendStatement(selectQuery, this);
        selectQuery.orderBy(PerkDtAdapter.name, true);

        // Runs the query on the calling thread; with no callback set, this throws a
        // NullPointerException.
        filterCallback.onFiltered(selectQuery.queryList());

        // The panel closes only after the callback returns.
        close();
    }

    public void setFilterCallback(FilterCallback<PerkDt> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perk_filters_view;
    }

    @Override
    public void onTypeSelected(PerkType perkType) {

    }

    /**
     * These getters and setters expose the bound views, for example to the PerkCategory handling a
     * selection.
     */
    public PerkTypesButtonsView getTypesView() {
        return typesView;
    }

    public void setTypesView(PerkTypesButtonsView typesView) {
        this.typesView = typesView;
    }

    public Spinner getPerkCategorySpinner() {
        return perkCategorySpinner;
    }

    public void setPerkCategorySpinner(Spinner perkCategorySpinner) {
        this.perkCategorySpinner = perkCategorySpinner;
    }

    public Spinner getClassSpinner() {
        return classSpinner;
    }

    public void setClassSpinner(Spinner classSpinner) {
        this.classSpinner = classSpinner;
    }

    public Spinner getDomainSpinner() {
        return domainSpinner;
    }

    public void setDomainSpinner(Spinner domainSpinner) {
        this.domainSpinner = domainSpinner;
    }

    public ViewGroup getClassWrapper() {
        return classWrapper;
    }

    public void setClassWrapper(ViewGroup classWrapper) {
        this.classWrapper = classWrapper;
    }

    public ViewGroup getDomainWrapper() {
        return domainWrapper;
    }

    public void setDomainWrapper(ViewGroup domainWrapper) {
        this.domainWrapper = domainWrapper;
    }
}
