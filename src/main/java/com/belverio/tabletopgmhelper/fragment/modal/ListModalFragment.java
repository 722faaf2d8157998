/*
 * Base for modal screens built around a RecyclerView. It reads an optional encounter id from the
 * arguments before the layout is inflated. In setupViews it installs a layout manager, the
 * subclass adapter and the title, then hides the filter area. Subclasses change these defaults by
 * overriding createLayoutManager, hideFilters or getLayoutId.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;

public abstract class ListModalFragment extends AbstractModalFragment {

    /**
     * Stays -1 unless the arguments carry an encounter_id entry.
     */
    protected int encounterId;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.filtersContainer)
    protected ViewGroup filtersContainer;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    protected abstract RecyclerView.Adapter<?> createAdapter();

    public ListModalFragment() {
        encounterId = -1;
    }

    @Override
    protected void setupViews() {

        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // When a subclass returns a null layout manager, the recycler view keeps the one it
        // already has.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        // createAdapter runs even when its result is then discarded because an adapter is already
        // set.
        RecyclerView.Adapter<?> listAdapter = createAdapter();
        if (recyclerView.getAdapter() == null) {
            //don't reset adapter if it's already set
            recyclerView.setAdapter(listAdapter);
        }
        if (titleTextView != null) {
            titleTextView.setText(getTitle());
        }

        hideFilters(filtersContainer);

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected void hideFilters(ViewGroup filtersContainer) {
        // INVISIBLE keeps the space of the filters in the layout. Subclasses override this to show
        // them instead.
        filtersContainer.setVisibility(View.INVISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("encounter_id")) {
            encounterId = arguments.getInt("encounter_id");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modal_list;
    }
}
