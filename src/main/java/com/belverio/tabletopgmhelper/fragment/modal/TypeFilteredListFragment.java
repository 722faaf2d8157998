/*
 * A list modal whose rules are filtered by a type chosen from a row of buttons. hideFilters places
 * the subclass's TypeButtonsView in the filter container and marks the initial type from
 * getSelectedType. Choosing a type stores it in selectedType and reloads through getRulesFor with
 * a fade. refreshData reloads for the stored type without animation, passing null if no selection
 * has yet come through onTypeSelected. The adapter field must be assigned before any update runs.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.TypeButtonsView;

import java.util.List;

public abstract class TypeFilteredListFragment<T, RE extends BaseRulesElement> extends ListModalFragment implements TypeButtonsView.OnTypeSelectedListener<T> {

    protected AbstractAdapter<RE, ?> adapter;
    protected T selectedType;

    protected abstract List<RE> loadItems(T selectedType);

    /**
     * The default simply delegates to loadItems. An override changes what both refreshData and
     * onTypeSelected display.
     */
    protected List<RE> getRulesFor(T selectedType) { return loadItems(selectedType); }

    protected abstract T getSelectedType();

    protected abstract TypeButtonsView<T> createTypesButtonsView();

    /**
     * Fades the list to fully opaque or fully transparent over 300 ms, then runs endAction, which
     * may be null.
     */
    private void animateRecyclerView(final boolean becomeOpaque, Runnable endAction) {
        final float newAlpha;
        final float oldAlpha;

        if (becomeOpaque) {
            newAlpha = 1;
            oldAlpha = 0;
        } else {
            newAlpha = 0;
            oldAlpha = 1;
        }

        recyclerView.clearAnimation();
        // When the view already sits at the target alpha, it is reset to the opposite value so the
        // fade still shows. For example, a fade-in at alpha 1 restarts from 0.
        if (recyclerView.getAlpha() == newAlpha)
            recyclerView.setAlpha(oldAlpha);

        recyclerView.animate()
                .setDuration(300)
                .alpha(newAlpha)
                .withEndAction(endAction)
                .start();
    }

    @Override
    public void refreshData() {
        updateRulesList(getRulesFor(selectedType), false);
    }

    @Override
    protected void hideFilters(ViewGroup filterContainer) {
        TypeButtonsView<T> typesButtonsView = createTypesButtonsView();
        typesButtonsView.setOnClickListener(this);
        filterContainer.addView(typesButtonsView);
        typesButtonsView.setClicked(getSelectedType());
    }

    /**
     * With animation, a list that was empty fades in with the new items set at once. A list that
     * had rows fades out first, then swaps the items, fades back in and scrolls to the top inside
     * the end action. Without animation, the items are swapped and scrolled at once.
     */
    protected void updateRulesList(List<RE> newList, boolean animate) {
        if (animate) {
            if (adapter.getItemCount() == 0) {
                animateRecyclerView(true, null);
                //noinspection unchecked
                adapter.setElements(newList);
            } else {
                animateRecyclerView(false, new Runnable() {
                    @Override
                    public void run() {
                        animateRecyclerView(true, null);
                        //noinspection unchecked
                        adapter.setElements(newList);
                        recyclerView.scrollToPosition(0);
                    }
                });
            }
        } else {
            //noinspection unchecked
            adapter.setElements(newList);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onTypeSelected(T type) {
        selectedType = type;
        updateRulesList(getRulesFor(selectedType), true);
    }
}
