/*
 * Shared screen for creating or editing one list item. It has a common form for name, description
 * and icon, plus an optional subclass layout inflated into specificDataLayout. The mode depends
 * only on whether the launching intent carries ITEM_EXTRA_KEY; in edit mode a DataFormBinder
 * unwraps that item and fills the form. Saving runs createItem, copies the primary key when
 * editing, then fillItemFromForm and persistItem, and turns any CreateEditDataException into an
 * error dialog. It also launches child editors for list entries, merges their results back into
 * list adapters by request code, hosts a search fragment and asks before leaving on back press.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.PickCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity2;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.dialog.icons.fragment.IconsDialogFragment;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.fragment.modal.SearchExistingItemsFragment;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;
import com.belverio.tabletopgmhelper.note.model.Note;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.NoopLogger;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Activity for creating or editing some data.
 *
 * @param <I> A type of item that is being handled by this Activity
 */
public abstract class CreateEditDataActivity<I extends DefaultListItem>
        extends BaseActivity2 implements PickCallback {
    /**
     * Holds the Parceler-wrapped item to edit; its mere presence in the intent switches the screen
     * into edit mode.
     */
    protected final static String ITEM_EXTRA_KEY = "edit_data";
    /**
     * Index of the edited entry in its list, sent to a child editor and read back from its result
     * to replace that entry.
     */
    protected final static String LIST_POSITION_EXTRA_KEY = "list_position";
    /**
     * Request code set by startEditForResult; readResultItem replaces an entry instead of
     * appending when it sees this code.
     */
    private final static int REQUEST_REPLACE_EXISTING_LIST_ITEM = 2;
    @BindView(R.id.specificDataLayout)
    public RelativeLayout specificDataLayout;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.iconImageView)
    public ImageView iconImageView;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.descriptionEditText)
    public EditText descriptionEditText;

    /**
     * Icon id picked in the icon dialog or taken from the edited item; null when none is set, and
     * copied into the item on save.
     */
    private String selectedIconId;
    /**
     * Built in onPostCreate after the views are bound, so it is null until then.
     */
    protected DataFormBinder formBinder;

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_edit_data);
        setupToolbar();
    }

    @OnClick
    public void onIconImageViewClick() {
        IconsDialogFragment.builder(getSupportFragmentManager())
                .setTag(getIconDialogTag())
                .setSelectedIcon(selectedIconId)
                .show();
    }

    @Override
    protected void onPostCreate(
            Bundle savedInstanceState
    ) {
        super.onPostCreate(savedInstanceState);
        // A layout id of 0 means the subclass has no extra fields, and nothing is inflated.
        if (getSpecificDataLayoutId() != 0) {
            ViewGroup layout = (ViewGroup) LayoutInflater.from(this)
                    .inflate(getSpecificDataLayoutId(), specificDataLayout);
            // Looked up directly because ButterKnife.bind only runs after this block.
            ViewGroup linearLayout = findViewById(R.id.specificDataLayout);
            linearLayout.addView(layout);
            layout.setLayoutParams(
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );
        }

        // Binding runs after the extra layout is attached so it sees the whole view tree, and
        // before the form binder, whose populateForm writes to the bound fields.
        ButterKnife.bind(this);
        formBinder = createFormBinder();
        formBinder.setupForm();
        // Keeps the soft keyboard hidden when an existing item is opened.
        if (isEditing()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
        }
        // Logs, for example, "Edit Data: X Screen", where X is the concrete subclass's simple
        // name.
        NoopLogger.log(
                String.format(
                        "%s Data: %s Screen", isEditing() ? "Edit" : "Create", this.getClass()
                                .getSimpleName()
                )
        );
    }

    public abstract CreateEditDataActivity<I>.DataFormBinder createFormBinder();

    public abstract String getIconDialogTag();

    public abstract int getSpecificDataLayoutId();

    /**
     * Item type passed to the search fragment; null unless a subclass overrides it.
     */
    protected Class<? extends ListedDefaultListItem> getItemClass() {
        return null;
    }

    @OnClick
    @Optional
    public void onSearchButtonClick() {
        // A null filter becomes an empty list inside showSearchExistingItems.
        this.showSearchExistingItems(null);
    }

    protected Bundle getIntentExtras() {
        return getIntent().getExtras();
    }

    public boolean isEditing() {
        return this.getIntent().hasExtra(ITEM_EXTRA_KEY);
    }

    protected <L extends ListedDefaultListItem> L readResultItem(
            Intent data,
            int requestCode,
            ListItemsMenuActionAdapter<L, ?> adapter
    ) {
        // Returns null right away when the result intent carries no "result" item.
        L listedItem = Parcels.unwrap(data.getParcelableExtra("result"));
        if(listedItem == null) {
            return null;
        }
        // For note-bearing items, a returned "note" extra is attached as the note to save.
        if (listedItem instanceof NoteListedDefaultListItem && data.hasExtra(
                "note"
        )) {
            Note settingsNote = data.getParcelableExtra("note");
            ((NoteListedDefaultListItem) listedItem).setNoteToSave(settingsNote);
        }
        // Request code 1 appends the item, REQUEST_REPLACE_EXISTING_LIST_ITEM replaces it at the
        // returned position, and any other code leaves the adapter unchanged but still returns the
        // item.
        switch (requestCode) {
            case 1:
                addListItem(listedItem, adapter);
                break;
            case REQUEST_REPLACE_EXISTING_LIST_ITEM:
                replaceListItem(listedItem, adapter
                        , data.getIntExtra(LIST_POSITION_EXTRA_KEY, -1));
                break;
        }
        return listedItem;
    }

    protected <L extends ListedDefaultListItem> void addListItem(
            L listedItem,
            ListItemsMenuActionAdapter<L, ?> adapter
    ) {
        adapter.addItem(listedItem);
    }

    protected <L extends ListedDefaultListItem> void replaceListItem(
            L listedItem,
            ListItemsMenuActionAdapter<L, ?> adapter,
            int position
    ) {
        List<L> items = adapter.getItems();
        // Replaces only at a valid index; the default -1 from a missing extra, or index 3 in a
        // 3-item list, changes nothing. The list size stays the same, so notifyItemChanged is
        // enough.
        if (position != -1 && position < items.size()) {
            synchronized (this) {
                items.remove(position);
                items.add(position, listedItem);
                adapter.notifyItemChanged(position);
            }
        }
    }

    public void showSearchExistingItems(
            List<String> filterPks
    ) {
        synchronized (this) {
            if (filterPks == null) {
                filterPks = new ArrayList<>();
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Adds the search fragment only if none with this tag is attached, so repeated clicks
            // do not stack copies; the filter list is copied before it is handed over.
            if (fragmentManager.findFragmentByTag("search_existing_items_fragment") == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                SearchExistingItemsFragment existingItemsFragment =
                        SearchExistingItemsFragment.newInstance(getItemClass(),
                                new ArrayList<>(filterPks)
                        );
                transaction.add(
                        R.id.fragmentContainer, existingItemsFragment, "search_existing_items_fragment"
                );
                transaction.commit();
            }
        }
    }

    @Override
    public void onPicked(
            String id
    ) {
        // Stores the picked id and shows its drawable at once.
        selectedIconId = id;
        iconImageView.setImageDrawable(DrawableHelper.loadDrawable(this, selectedIconId));
    }

    @Override
    public void onFinishRequested(
            String tag
    ) {
        // Any finish request closes this screen, whatever the tag.
        finish();
    }

    @OnClick
    public abstract void onSaveDataClick();

    public void fillItemFromForm(
            DefaultListItem listItem
    ) throws CreateEditDataException {
        // The name must be non-blank after trimming and is stored trimmed; the description is
        // stored as typed and may be empty; the icon may be null.
        listItem.setName(getTrimmedText(nameEditText, "Name can not be empty"));
        listItem.setDescription(
                descriptionEditText.getText()
                        .toString()
        );
        listItem.setIconId(selectedIconId);
    }

    public int parseIntField(EditText editText, String message) throws CreateEditDataException {
        try {
            // Parses the whole text as a base-10 int, so empty text, " 5", "12a" or values beyond
            // int range all raise CreateEditDataException with message.
            return Integer.parseInt(editText.getText()
                    .toString());
        }
        catch(NumberFormatException e) {
            throw new CreateEditDataException(message);
        }
    }

    public int parseMinIntField(
            EditText editText,
            String message,
            int min,
            String minMessage
    ) throws CreateEditDataException {
        // With min 1, "0" fails with minMessage while "1" passes; unparsable text fails with
        // message before the minimum is checked.
        int val = parseIntField(editText, message);
        if(val < min) {
            throw new CreateEditDataException(minMessage);
        }
        return val;
    }

    public String getTrimmedText(EditText editText, final String errorMessage)
            throws CreateEditDataException {
        String text = editText.getText()
                .toString()
                .trim();
        if(text.isEmpty()) {
            throw new CreateEditDataException(errorMessage);
        }
        return text;
    }

    public I saveItem() {
        I listItem = null;
        try {
            // Always builds a fresh item; in edit mode it takes the edited item's pk so it keeps
            // that identity when persisted.
            listItem = createItem();
            if (isEditing()) {
                listItem.setPk(formBinder.getItem().getPk());
            }
            fillItemFromForm(listItem);
            persistItem(listItem);
            NoopLogger.log(
                    String.format(
                            "Saving data: %s", this.getClass()
                                    .getSimpleName()
                    )
            );
            return listItem;
        }
        catch(CreateEditDataException e) {
            // On any validation or persist failure the user sees the message, onSaveError gets the
            // item as far as it was filled, and the caller gets null.
            showErrorDialog(e.getMessage());
            onSaveError(listItem);
            return null;
        }
    }

    protected void onSaveError(final I listItem) {
    }

    public void showErrorDialog(String message) {
        UiUtils.showTitledDialog(getContext(), message, "Correct errors and try again", null);
    }

    public abstract I createItem();

    public abstract void persistItem(I listItem) throws CreateEditDataException;

    /**
     * Launches a child editor for an existing entry: the item goes under ITEM_EXTRA_KEY, so a
     * CreateEditDataActivity child opens in edit mode, along with its list position and any note.
     * The result comes back under REQUEST_REPLACE_EXISTING_LIST_ITEM.
     */
    protected void startEditForResult(Intent intent, ListedDefaultListItem item, int position) {
        Bundle intentExtras = new Bundle();
        intentExtras.putParcelable(CreateEditDataActivity.ITEM_EXTRA_KEY, Parcels.wrap(item));
        intentExtras.putInt(
               CreateEditDataActivity.LIST_POSITION_EXTRA_KEY, position
        );
        if (item instanceof NoteListedDefaultListItem) {
            Note settingsNote = ((NoteListedDefaultListItem) item).getNote();
            if (settingsNote != null) {
                intentExtras.putParcelable("note", settingsNote);
            }
        }
        intent.putExtras(intentExtras);
        startActivityForResult(intent, REQUEST_REPLACE_EXISTING_LIST_ITEM);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // When the first fragment in the manager is a modal fragment, it handles the back press.
        // Otherwise the user chooses between Save, which runs onSaveDataClick, and Ignore, which
        // finishes without saving.
        if (fragments.size() > 0) {
            Fragment topFrag = fragments.get(0);
            if (topFrag != null && topFrag instanceof AbstractModalFragment) {
                ((AbstractModalFragment) topFrag).handleBackPress();
                return;
            }
        }

        new AlertDialog.Builder(getContext()).setTitle("Do you want to save?")
                .setMessage("Not saved data will be lost")
                .setPositiveButton(
                        "Save", (dialog, which) -> {
                            onSaveConfirmed(dialog, which);
                        }
                )
                .setNegativeButton(
                        "Ignore", (dialog, which) -> {
                            onIgnoreConfirmed(dialog, which);
                        }
                )
                .create()
                .show();
    }

    private void onSaveConfirmed(
            DialogInterface dialog,
            int which
    ) {
        onSaveDataClick();
    }

    private void onIgnoreConfirmed(
            DialogInterface dialog,
            int which
    ) {
        finish();
    }

    /**
     * Reads the edited item from the intent extras in its constructor, so it must be built once
     * the activity has its intent; item stays null in create mode. setupForm fills the common
     * fields first, then calls the subclass's bindSpecificData.
     */
    public abstract class DataFormBinder {
        protected I item;

        public DataFormBinder() {
            if (isEditing()) {
                Parcelable extra = getIntentExtras().getParcelable(ITEM_EXTRA_KEY);
                I item = Parcels.unwrap(extra);
                this.item = item;
            }
        }

        public I getItem() {
            return item;
        }

        public void populateForm() {
            if (item != null) {
                nameEditText.setText(String.valueOf(item.getName()));
                descriptionEditText.setText(String.valueOf(item.getDescription()));
                selectedIconId = item.getIconId();
            }
            else {
                selectedIconId = null;
            }
            iconImageView.setImageDrawable(DrawableHelper.loadDrawable(
                    CreateEditDataActivity.this,
                    selectedIconId
            ));
        }

        public void setupForm() {
            populateForm();
            bindSpecificData();
        }

        public abstract void bindSpecificData();
    }

    /**
     * Binder for screens that have no extra fields.
     */
    public class DefaultDataFormBinder extends CreateEditDataActivity<I>.DataFormBinder {
        public DefaultDataFormBinder() {
        }

        @Override
        public void bindSpecificData() {
        }
    }
}
