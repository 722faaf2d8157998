/*
 * Shows the saved rows of one item class in a modal list and re-queries them by name on each
 * keystroke. newInstance puts the class and a string parameter list into the arguments. setupViews
 * reads the class back, registers the text watcher and builds the adapter from an unfiltered
 * query. performSearch then only swaps the items of that same adapter. A click hands the item,
 * with the stored parameters wrapped in a TokenReader, to whichever parent fragment or activity
 * implements ItemPickListener.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.NoteListItemsAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSaved;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.ItParticipantSavedAdapter;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.dialog.forms.TokenReader;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.From;
import listener.ItemListListener;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class SearchExistingItemsFragment<S extends ListedDefaultListItem> extends AbstractModalFragment implements ItemListListener<S> {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Class<S> searchClass;
    private ListItemsMenuActionAdapter<S, ?> adapter;

    /**
     * The asSubclass call serves as the type test: it throws ClassCastException when searchClass
     * is not a NoteListedDefaultListItem subclass, which selects the branch without the note id
     * column. Both branches take their column properties from ItParticipantSavedAdapter, whatever
     * searchClass is.
     */
    private From<S> buildSearchQuery() {
        try {
            searchClass.asSubclass(NoteListedDefaultListItem.class);
            return new Select(
                    ItParticipantSavedAdapter.nameProperty,
                            ItParticipantSavedAdapter.descriptionProperty,
                            ItParticipantSavedAdapter.iconIdProperty,
                            ItParticipantSavedAdapter.noteIdProperty).from(searchClass);
        } catch (ClassCastException e) {
            return new Select(
                    ItParticipantSavedAdapter.nameProperty,
                            ItParticipantSavedAdapter.descriptionProperty,
                            ItParticipantSavedAdapter.iconIdProperty).from(searchClass);
        }
    }

    /**
     * Stores an empty parameter list, so a later pick gets a TokenReader with no tokens.
     */
    public static <S extends ListedDefaultListItem> SearchExistingItemsFragment<S> newInstance(Class<S> searchClass) {
        return newInstance(searchClass, new ArrayList<>());
    }

    /**
     * The params list is read again in onItemClick and passed to the picker as a TokenReader. The
     * class goes in as a Serializable and is cast back in setupViews.
     */
    public static <S extends ListedDefaultListItem> SearchExistingItemsFragment<S> newInstance(Class<S> searchClass, ArrayList<String> params) {
        SearchExistingItemsFragment<S> instance = new SearchExistingItemsFragment<>();
        Bundle args = new Bundle();
        args.putSerializable("search_class", searchClass);
        args.putStringArrayList("params", params);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The unfiltered first query decides which adapter type createAdapter builds. Later searches
     * reuse that adapter and only replace its items.
     */
    private void setupAdapter() {
        adapter = createAdapter(buildSearchQuery().queryList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on every text change, so each keystroke issues one LIKE query on the name column, with
     * the pattern built by SqlOrders.toLikePattern. The scroll back to the top keeps the first
     * match in view after the list is replaced.
     */
    private void performSearch(String text) {
        adapter.setItems(
                buildSearchQuery()
                        .where(ItParticipantSavedAdapter.nameProperty.like(SqlOrders.toLikePattern(text)))
                        .queryList());
        recyclerView.scrollToPosition(0);
    }

    /**
     * Routes clicks back to this fragment, turns swiping off and turns delete on, the same way for
     * both adapter kinds.
     */
    private void populateAdapter(List<S> items, ListItemsMenuActionAdapter<S, ?> adapter) {
        adapter.setItems(items);
        adapter.enableClickable();
        adapter.setListener(this);
        adapter.setSwipeEnabled(false);
        adapter.enableDelete();
    }

    @Override
    protected void setupViews() {
        // Unchecked cast of the class stored by newInstance. When it is null, the error is
        // reported and the modal dismisses itself without building any views.
        searchClass = (Class<S>) getArguments().getSerializable("search_class");

        if (searchClass != null) {
            editText.requestFocus();
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    performSearch(s.toString());
                }
            });
            setupAdapter();
        } else {
            UiUtils.reportError(new InvalidParameterException("Started SearchExistingItemsFragment and searchClass is null!"));
            dismiss();
        }
    }

    /**
     * The adapter is chosen from the first row only. An empty result or a row that is not a note
     * item gets the default adapter with the white-background row layout. A note row must also be
     * an ItParticipantSaved, otherwise InvalidParameterException is thrown. For example, an empty
     * table always yields the default adapter.
     */
    protected ListItemsMenuActionAdapter<S, ?> createAdapter(List<S> items) {
        if (items.isEmpty() || !(items.get(0) instanceof NoteListedDefaultListItem)) {
            DefaultListItemAdapter<S> defaultAdapter = new DefaultListItemAdapter<S>(getBaseActivity()) {
                @Override
                protected int getLayoutResId() {
                    return R.layout.list_item_white_bg_recycler_item;
                }
            };
            populateAdapter(items, defaultAdapter);
            return defaultAdapter;
        } else {
            if (items.get(0) instanceof ItParticipantSaved) {
                NoteListItemsAdapter noteAdapter = new NoteListItemsAdapter<>(getBaseActivity(), null, -1);
                populateAdapter(items, noteAdapter);
                return noteAdapter;
            } else
                throw new InvalidParameterException();
        }
    }

    @Override
    public void onItemClick(S item, int position) {
        // A pick is delivered only when pickListener() implements ItemPickListener. Otherwise
        // the click does nothing and no toast is shown.
        if (pickListener() instanceof ItemPickListener) {
            // These are the parameters given to newInstance, empty for the one-argument factory.
            ArrayList<String> params = getArguments().getStringArrayList("params");
            ((ItemPickListener<S>) pickListener()).onItemPicked(item, new TokenReader(params));
            // The toast is shown only after the pick has been delivered.
            Toast.makeText(getContext(), item.getName() + " added", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parent fragment when it takes picks, else the activity that added this fragment (the
     * create screens and the initiative tracker add it straight to their own layout).
     */
    private Object pickListener() {
        return getParentFragment() instanceof ItemPickListener ? getParentFragment() : getActivity();
    }

    @Override
    public void onItemLongClick(S item, int position) {

    }

    /**
     * Only items whose encounter id is -2 are deleted; any other value shows the item-in-use toast
     * instead. The row is deleted from storage and removed at position p. Undo saves the same
     * object again and reinserts it at that same position.
     */
    public void onItemSwiped(S o, int p) {
        if (o.getEncounterId() == -2) {
            o.delete();
            adapter.removeItem(p);
            Snackbar.make(requireContext(), mainLayout, "Deleted", Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            o.save();
                            adapter.insertItem(o, p);
                        }
                    })
                    .setActionTextColor(getResources().getColor(R.color.white))
                    .show();
        } else {
            UiUtils.showToastResource(requireContext(), R.string.item_in_use);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_existing_item;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onItemEdit(S object, int pos) {

    }

    /**
     * Receives the picked item together with a reader over the string parameters passed to
     * newInstance.
     */
    public interface ItemPickListener<S extends ListedDefaultListItem> {
        void onItemPicked(S item, TokenReader params);
    }
}
