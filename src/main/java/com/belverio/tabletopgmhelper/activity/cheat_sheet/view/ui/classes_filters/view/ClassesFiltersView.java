/*
 * Builds a DBFlow query over class list items from the chosen class type and the search text, then
 * hands the result to a callback. initView connects the type buttons to this view and makes the
 * base-class type the starting choice. Each later type choice is stored in selectedType, and a
 * filter-button click reads that field to build the query. setFilterCallback has to be called
 * before the first filter click, because the click handler passes its result straight to
 * filterCallback.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.view;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.SearchFiltersView;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import filters.FilterCallback;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class ClassesFiltersView extends SearchFiltersView implements TypeButtonsView.OnTypeSelectedListener<ClassType> {
    /**
     * Receives each filter result. Set through setFilterCallback.
     */
    private FilterCallback<ClassListItem> filterCallback;
    /**
     * Last type reported by the type buttons. Read, not copied, when the query is built, so the
     * newest selection wins.
     */
    private ClassType selectedType;

    @BindView(R.id.classesTypesButtonsView)
    ClassesTypesButtonsView classesTypesButtonsView;

    public ClassesFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.classes_filters_view;
    }

    @Override
    protected void initView() {
        super.initView();

        // The type buttons view must exist before these two calls, so they follow
        // super.initView().
        classesTypesButtonsView.setOnClickListener(this);
        // Marks the base-class type as the starting selection, so a type is in place before the
        // first filter click.
        classesTypesButtonsView.setClicked(ClassType.BASE_CLASS);
    }

    @Override
    public void onTypeSelected(ClassType clickedType) {
        this.selectedType = clickedType;
    }

    @OnClick
    public void onFilterButtonClick() {
        // Starts with an empty WHERE so the type condition and the name condition can both be
        // appended with and().
        Where query = new Select().from(ClassListItem.class).where();

        // The selected ClassType adds its own condition to the shared query object.
        selectedType.appendStatement(query);

        // The name must match the LIKE pattern that SqlOrders builds from the search text. The
        // true flag sorts results by name in ascending order.
        query.and(ClassListItemTable.NAME.like(SqlOrders.toLikePattern(searchText))).orderBy(ClassListItemTable.NAME, true);

        // Passes a FlowQueryList backed by the finished query to the callback.
        filterCallback.onFiltered(query.flowQueryList());
    }

    public void setFilterCallback(FilterCallback<ClassListItem> filterCallback) {
        this.filterCallback = filterCallback;
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }
}
