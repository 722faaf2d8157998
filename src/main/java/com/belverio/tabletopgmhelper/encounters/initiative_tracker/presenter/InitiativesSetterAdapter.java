/*
 * List adapter for entering initiative values, one editable row per Initiative. Binding a row
 * shows its value, chooses Next or Done on the keyboard by whether the row is last, and attaches a
 * watcher that writes typed numbers straight into the item. setItems takes a snapshot:
 * participants not yet in the database are saved and every Initiative is cloned, so
 * restoreSnapshot can later discard edits by replacing the items with fresh clones.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.NoteListItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.Initiative;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import ui.base.ViewContract;

public class InitiativesSetterAdapter extends NoteListItemsAdapter<Initiative> {

    /**
     * Holds clones, separate from items, so edits made through the rows never reach it.
     */
    private final List<Initiative> initiativesSnapshot = new ArrayList<>();

    public InitiativesSetterAdapter(ViewContract viewContract, FragmentManager fragmentManager, int fragmentContainerViewId) {
        super(viewContract, fragmentManager, fragmentContainerViewId);
        enableDelete();
    }

    @Override
    public void setItems(List<Initiative> newItems) {
        super.setItems(newItems);
        // Taken after the parent stores the new list, so the snapshot copies the new items.
        saveSnapshot();
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new InitiativeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int listIndex) {
        super.onBindViewHolder(holder, listIndex);
        Initiative item = items.get(listIndex);

        InitiativeViewHolder initiativeViewHolder = (InitiativeViewHolder) holder;
        int initiative = item.getInitiative();
        // An initiative of 0 is shown as an empty field.
        initiativeViewHolder.initiativeEditText.setText(initiative != 0 ? String.valueOf(initiative) : null);
        // Only the final row gets Done; every earlier row moves focus to the next field.
        if (listIndex == getItemCount() - 1)
            initiativeViewHolder.initiativeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        else
            initiativeViewHolder.initiativeEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Attached after setText so the freshly bound text is the starting value.
        initiativeViewHolder.addInitiativeWatcher();
    }

    public void onItemRemoved(Initiative removedItem) {
        // The item is appended at the end, so the row that was last before (now at count minus 2)
        // is refreshed to switch its keyboard action from Done to Next; with three items after the
        // append, row 1 is redrawn.
        super.addItem(removedItem);
        notifyItemChanged(getItemCount() - 2);
    }

    // Stores participants not yet in the database and keeps copies of the current initiatives.
    public void saveSnapshot() {
        initiativesSnapshot.clear();
        for (Initiative it : items) {
            BaseModel participant = it.getParticipant();
            // The exists check keeps participants already stored from being inserted again.
            if (!participant.exists())
                participant.save();
            // Cloned so later edits to the live item leave the snapshot untouched.
            initiativesSnapshot.add((Initiative) it.clone());
        }
    }

    public void restoreSnapshot() {
        items.clear();
        for (Initiative it : initiativesSnapshot) {
            // Cloned again so the snapshot stays intact for any later restore.
            items.add((Initiative) it.clone());
        }
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_note_delete;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.initiative_recycler_item;
    }

    protected class InitiativeViewHolder extends ViewHolder {

        @BindView(R.id.initiativeEditText)
        EditText initiativeEditText;

        private TextWatcher initiativeWatcher;

        public InitiativeViewHolder(View rootView) {
            super(rootView);
        }

        public void addInitiativeWatcher() {
            if (initiativeWatcher != null)
                initiativeEditText.removeTextChangedListener(initiativeWatcher);
            initiativeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = getAdapterPosition();
                    int initiative;
                    try {
                        // For example "12" gives 12, while "" or "-" fail to parse.
                        initiative = Integer.parseInt(initiativeEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        // text that is not a number keeps the previous value
                        initiative = items.get(pos).getInitiative();
                    }
                    // Writes into the live item in items; the snapshot only changes on the next
                    // saveSnapshot.
                    items.get(pos).setInitiative(initiative);
                }
            };
            initiativeEditText.addTextChangedListener(initiativeWatcher);
        }
    }
}
