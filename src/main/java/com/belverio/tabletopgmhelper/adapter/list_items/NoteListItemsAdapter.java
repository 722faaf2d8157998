/*
 * Extends the menu-action list adapter for items that may carry a Note. Each row shows the note's
 * title and type when a note is attached and hides that area otherwise. Its action mode adds a
 * note entry that is visible only when exactly one selected item has a note. Choosing that entry
 * ends the action mode and shows the note's fragment in the container given to the constructor. A
 * long press that the parent holder does not consume reports a delete for that row to the listener
 * when deletion is allowed.
 */
package com.belverio.tabletopgmhelper.adapter.list_items;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.MenuActionsListAdapter;
import com.belverio.tabletopgmhelper.model.NoteListedDefaultListItem;
import com.belverio.tabletopgmhelper.note.model.Note;

import androidx.appcompat.view.ActionMode;

import ui.base.ViewContract;

public class NoteListItemsAdapter<I extends NoteListedDefaultListItem> extends ListItemsMenuActionAdapter<I, NoteListItemsAdapter<I>.ViewHolder> {

    private final FragmentManager fragmentManager;
    private final int fragmentContainerId;

    public NoteListItemsAdapter(ViewContract viewContract, FragmentManager fragmentManager, int fragmentContainerId) {
        super(viewContract);
        this.fragmentManager = fragmentManager;
        this.fragmentContainerId = fragmentContainerId;
    }

    @Override
    protected ActionModeCallback createActionModeCallback() {
        return new NoteActionCallback();
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The parent fills the common row content first; this method adds the note fields.
        super.onBindViewHolder(holder, position);
        Note note = getItems().get(position).getNote();
        TextView noteTitleTextView = holder.noteTitleTextView;
        TextView noteTypeTextView = holder.noteTypeTextView;
        // Rows are reused, so the null branch clears the text as well as hiding the layout.
        if (note != null) {
            noteTitleTextView.setText(note.getTitle());
            noteTypeTextView.setText(note.getNoteType().getNoteName());
            holder.noteInfoLayout.setVisibility(View.VISIBLE);
        } else {
            noteTitleTextView.setText(null);
            noteTypeTextView.setText(null);
            holder.noteInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMenuItemClicked(int itemId) {
        if (itemId == R.id.menu_action_note) {
            // Acts only on a single, valid selection; otherwise the click does nothing.
            int position = getSingleSelected();
            if (!isValidPosition(position)) {
                return;
            }
            NoteListedDefaultListItem item = getItem(position);
            Note note = item.getNote();
            // With no note attached, the action mode stays open and nothing is shown.
            if (note != null) {
                finishActionMode();
                // The fragment is shown in fragmentContainerId under the tag NOTE_FRAGMENT.
                note.getNoteType().getNoteFragment(note, true, false)
                        .showInContainer(fragmentManager, fragmentContainerId, "NOTE_FRAGMENT");
            }
        } else {
            super.onMenuItemClicked(itemId);
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_note_list_item;
    }

    @Override
    protected boolean shouldUpdateTitle() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.note_list_item_recycler_item;
    }

    public class ViewHolder extends ListItemViewHolder {

        @BindView(R.id.noteInfoLayout)
        ViewGroup noteInfoLayout;
        @BindView(R.id.noteTitleTextView)
        TextView noteTitleTextView;
        @BindView(R.id.noteTypeTextView)
        TextView noteTypeTextView;
        @BindView(R.id.noteImageView)
        ImageView noteImageView;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public boolean onLongClick(View view) {
            // The parent's long-press handling comes first. Deletion is considered only if the
            // parent does not consume the event.
            if (super.onLongClick(view)) {
                return true;
            }

            // Only the listener is told; the item stays in the list unless the listener removes
            // it.
            if (canDelete && listener != null) {
                listener.onItemDelete(NoteListItemsAdapter.this.getItem(getAdapterPosition()), getAdapterPosition());
                return true;
            }
            return false;
        }
    }

    public class NoteActionCallback extends ListItemsActionModeCallback {

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // hasSingleSelection guards getSingleSelected here, because the position is then used
            // on items without a range check.
            if (hasSingleSelection()) {
                int position = getSingleSelected();
                NoteListedDefaultListItem item = items.get(position);
                menu.findItem(R.id.menu_action_note).setVisible(item.getNote() != null);
            } else {
                menu.findItem(R.id.menu_action_note).setVisible(false);
            }

            // The parent then prepares the rest of the menu, and its result is returned.
            return super.onPrepareActionMode(mode, menu);
        }
    }
}
