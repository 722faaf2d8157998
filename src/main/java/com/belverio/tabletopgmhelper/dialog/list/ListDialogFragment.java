/*
 * Defines a modal dialog base that shows a vertical list under a title, with an optional area
 * above it for filters. Subclasses supply the adapter, the title and, if they want, the filter
 * views. onCreateView calls the parent first and then uses the bound views right away, so those
 * views must be bound by the time super.onCreateView returns. The encounter id is read before
 * createAdapter runs, so subclasses can use it when they build their adapter.
 */
package com.belverio.tabletopgmhelper.dialog.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;

public abstract class ListDialogFragment extends ModalDialogFragment {

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.dialogTitleTextView)
    TextView dialogTitleTextView;

    @BindView(R.id.filtersContainer)
    protected ViewGroup filtersContainer;

    /**
     * Comes from the "encounter_id" argument, and is set before createAdapter, getTitle and
     * setupFilters are called.
     */
    protected int encounterId;

    @Override
    protected ModalDialogFragment.DismissCondition getCancelCondition() {
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Throws if the fragment has no arguments Bundle; if the key is absent, Bundle.getInt
        // returns 0.
        encounterId = getArguments().getInt("encounter_id");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created each time the view is created, so any adapter state ends when
        // the view is destroyed.
        recyclerView.setAdapter(createAdapter());
        dialogTitleTextView.setText(getTitle());
        // Runs last, after the adapter is attached, so filter code can reach the adapter through
        // recyclerView.
        setupFilters(filtersContainer);
        return v;
    }

    /**
     * The default does nothing, so the container stays empty unless a subclass adds views.
     */
    protected void setupFilters(ViewGroup filtersContainer) {
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract String getTitle();
}
