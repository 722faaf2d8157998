/*
 * Drives an editable list of collection items in a RecyclerView, with an add button that opens a
 * user-input dialog. Construction enables editing and deletion on the adapter and loads the
 * initial items. setUp must then be called to attach the adapter and the click and dialog-result
 * handlers. A dialog result is turned into an item through buildItem and createItem, saved under
 * listId and appended to the adapter. An optional change listener is notified of dialog additions
 * and of the add, edit and delete events the adapter reports.
 */
package inventory.list;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.ui.ExpandController;

import java.util.List;
import java.util.UUID;

import listener.ItemListListener;

public abstract class CollectionListController<C extends CollectionListItem> {

    /**
     * Shared by every instance; subclasses supply different fields by overriding getInputData.
     */
    private static final UserInputDataList defaultInputData = UserInputLists.collectionItemData(null);
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onChanged();
    }

    private final String dialogTitle;
    private int listId;
    private RecyclerView recyclerView;
    private View addButton;
    private UserInputCallbackRegistry dialogHost;
    private final String requestKey;

    private CollectionListItemsAdapter<C, ?> adapter;
    private SearchView searchView;
    private ExpandController expandController;

    public CollectionListItemsAdapter<C, ?> getAdapter() {
        return adapter;
    }

    public CollectionListController(View parentView, UserInputCallbackRegistry userInputCallbackRegistry,
                                    List<C> itemList,
                                    String dialogTitle,
                                    int listId,
                                    RecyclerView recyclerView,
                                    CollectionListItemsAdapter<C, ?> adapter) {
        this.recyclerView = recyclerView;
        // The view passed as parentView is the one that receives the add click in setUp.
        this.addButton = parentView;
        this.dialogHost = userInputCallbackRegistry;
        this.dialogTitle = dialogTitle;
        this.listId = listId;
        // A random key per controller, used both as the dialog tag and as the result registration,
        // so several controllers on one screen each receive only their own dialog results.
        this.requestKey = UUID.randomUUID().toString();

        this.adapter = adapter;
        this.adapter.enableEdit();
        this.adapter.enableDelete();
        adapter.setItems(itemList);
    }

    protected UserInputDataList getInputData() {
        return defaultInputData;
    }

    public void setUp() {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting and submitting an empty query before adding resets any filter in the
                // search view.
                if (searchView != null) {
                    searchView.setQuery("", true);
                }
                adapter.finishActionMode();
                UserInputDialogFragment fragment =
                        UserInputDialogFragment.newInstance(dialogTitle, getInputData(), false);
                fragment.show(dialogHost.getDialogFragmentManager(), requestKey);
            }
        });
        dialogHost.register(requestKey, new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> strings) {
                // The strings arrive in the order of the dialog fields; buildItem needs at least
                // three of them.
                saveItem(buildItem(strings));
                if (expandController != null) {
                    expandController.expand();
                }
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }
        });
    }

    /**
     * Reads the name, description and icon id from indexes 0, 1 and 2; subclasses whose input data
     * has other fields override this.
     */
    protected C buildItem(List<String> strings) {
        C item = createItem();
        item.setName(strings.get(0));
        item.setDescription(strings.get(1));
        item.setIconId(strings.get(2));
        return item;
    }

    private void saveItem(C item) {
        // Persists the item under listId before the adapter shows it.
        item.save(listId);
        adapter.addItem(item);
    }

    protected abstract C createItem();


    /**
     * The adapter listener notifies on add, edit and delete events and ignores plain clicks.
     */
    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
        adapter.setListener(new ItemListListener<C>() {
            public void onItemAdded(C item, int position) {
                changeListener.onChanged();
            }

            @Override
            public void onItemEdit(C item, int position) {
                changeListener.onChanged();
            }

            @Override
            public void onItemDelete(C item, int position) {
                changeListener.onChanged();
            }

            @Override
            public void onItemClick(C item, int position) {

            }
        });
    }

    public void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }
}
