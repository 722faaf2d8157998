/*
 * Presenter contract for setting the filter text and clearing filters.
 */
package inventory.filter;

import mvp.BasePresenter;

public interface FilterView extends BasePresenter {
    void setFilterText(String text);

    void clearFilters();
}
