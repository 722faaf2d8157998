/*
 * Shows a list chosen by a ListViewType constant, with a search box above it that filters the
 * list. newInstance stores the constant's name in the arguments. onCreateView restores the
 * constant, asks it for an adapter and fills the list once with a null search string. After that,
 * every text change passes the new search text to listType.setList. The close button is inherited
 * from DismissibleDialogFragment and always dismisses.
 */
package com.belverio.tabletopgmhelper.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.single_view.ListViewType;

public class SearchableListDialogFragment extends DismissibleDialogFragment {
    @BindView(R.id.editText) EditText searchEditText;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Stays null unless the arguments contain "list_view_type", and applyFilter uses it without a
     * check.
     */
    private ListViewType listType;
    private RecyclerView.Adapter adapter;

    private void applyFilter(String searchString) {
        // Filtering is handed to the enum constant, which updates the adapter for the given search
        // string.
        listType.setList(adapter, searchString);
    }

    public static SearchableListDialogFragment newInstance(ListViewType listType) {
        SearchableListDialogFragment fragment = new SearchableListDialogFragment();
        Bundle bundle = new Bundle();
        // Only the constant's name is stored; valueOf in onCreateView turns it back into the
        // constant and throws IllegalArgumentException for a name that does not match one.
        bundle.putString("list_view_type", listType.name());
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments only the base layout is returned, with no adapter attached.
        if (getArguments() == null) {
            return view;
        }

        if (getArguments().containsKey("list_view_type")) {
            listType = ListViewType.valueOf(getArguments().getString("list_view_type"));

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only afterTextChanged acts, so the list is filtered once per edit, using the
                    // field's full text.
                    applyFilter(s.toString());
                }
            });

            // The adapter gets the child fragment manager, so fragments it creates belong to this
            // dialog.
            adapter = listType.createAdapter(getContext(), getChildFragmentManager());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Fills the list once before any typing, using a null search string.
            applyFilter(null);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_searchable_list_view;
    }
}
