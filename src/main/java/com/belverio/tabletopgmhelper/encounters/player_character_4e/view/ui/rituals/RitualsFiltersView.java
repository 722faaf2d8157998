/*
 * Filter panel for the ritual list: four spinners choose type, level, key skill and category, and
 * the filter button turns the current selections into a database query whose results go to the
 * registered callback. Picking a type rebuilds the category spinner from that type's categories
 * and hides the category row when the type has none. Every spinner except type starts with an
 * "All" entry that leaves that column unfiltered. setFilterCallback must be called before the
 * filter button is pressed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.SkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualDbAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.RitualType;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import filters.FilterCallback;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class RitualsFiltersView extends FiltersView {

    @BindView(R.id.ritualTypeSpinner)
    Spinner typeSpinner;
    @BindView(R.id.levelSpinner)
    Spinner levelSpinner;
    @BindView(R.id.keySkillSpinner)
    Spinner keySkillSpinner;
    @BindView(R.id.categorySpinner)
    Spinner categorySpinner;
    @BindView(R.id.categoryLayout)
    ViewGroup categoryLayout;
    /**
     * Receives the query results; set through setFilterCallback.
     */
    private FilterCallback<Ritual> filterCallback;

    public RitualsFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        super.initView();

        // Entries follow RitualType.values() order, which the selection listener below relies on
        // to map a position back to a type.
        typeSpinner.setAdapter(UiUtils.createListAdapter(getContext(), Stream.of(RitualType.values()).map(Object::toString).toList()));

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first RitualType, because the adapter was built from the same
                // values() array.
                RitualType ritualType = RitualType.values()[position];
                List<String> categories = new ArrayList<>();
                categories.add("All");
                categories.addAll(ritualType.getCategories());
                categorySpinner.setAdapter(UiUtils.createListAdapter(getContext(), categories));
                // A list holding only "All" means the type has no categories, so the row is hidden
                // and the category filter stays at "All".
                if (categories.size() == 1) {
                    categoryLayout.setVisibility(View.GONE);
                } else {
                    categoryLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<String> levels = new ArrayList<>();
        levels.add("All");
        int ritualMaxlevel = 30;
        // Yields "All" followed by "1" through "30", 31 entries in all.
        levels.addAll(IntStream.rangeClosed(1, ritualMaxlevel).mapToObj(String::valueOf).toList());
        levelSpinner.setAdapter(UiUtils.createListAdapter(getContext(), levels));

        List<String> keySkills = new ArrayList<>();
        keySkills.add("All");
        keySkills.addAll(Stream.of(SkillType.values()).map(Object::toString).toList());
        keySkillSpinner.setAdapter(UiUtils.createListAdapter(getContext(), keySkills));
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rituals_filters_view;
    }

    @OnClick(R.id.filterButton)
    public void onFilterButtonClick() {
        Where selectQuery = new Select()
                .from(Ritual.class)
                .where();

        String ritualType = (String) typeSpinner.getSelectedItem();
        // The type always filters, since its spinner has no "All" entry.
        selectQuery.and(RitualDbAdapter.TYPE.eq(ritualType));

        String level = (String) levelSpinner.getSelectedItem();
        // The level comes back as its string, e.g. "7", and is passed to the equality test as that
        // string.
        if (level.equals("All")) {
            // with no level chosen, results are sorted by level
            selectQuery.orderBy(SqlOrders.orderByUnsigned(RitualDbAdapter.LEVEL, true));
        } else {
            selectQuery.and(RitualDbAdapter.LEVEL.eq(level));
        }
        String keySkill = (String) keySkillSpinner.getSelectedItem();
        if (!keySkill.equals("All")) {
            // The key skill is matched with LIKE against a pattern built by SqlOrders, not by
            // equality.
            selectQuery.and(RitualDbAdapter.KEY_SKILL.like(SqlOrders.toLikePattern(keySkill)));
        }
        String category = (String) categorySpinner.getSelectedItem();
        if (!category.equals("All")) {
            selectQuery.and(RitualDbAdapter.CATEGORY.eq(category));
        }

        // Name ordering is added after any level ordering, so with "All" levels the list is sorted
        // by level and then by name.
        selectQuery.orderBy(RitualDbAdapter.NAME, true);
        // The encounter id from the base filters view is handed, with the query, to
        // BaseRulesElement.filterBySources before the query runs.
        BaseRulesElement.filterBySources(selectQuery, getEncounterId());
        // queryList runs the query synchronously, on the thread handling the click.
        filterCallback.onFiltered(selectQuery.queryList());
    }

    public void setFilterCallback(FilterCallback<Ritual> filterCallback) {
        this.filterCallback = filterCallback;
    }
}
