/*
 * Binds the note-specific views of a NoteListItemsAdapter.ViewHolder on top of the bindings set up
 * by its parent binding class. All four note views are required, so a layout lacking one fails at
 * construction.
 */
package com.belverio.tabletopgmhelper.adapter.list_items;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding;

public class NoteListItemsAdapter$ViewHolder_ViewBinding extends ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding {
  private  NoteListItemsAdapter.ViewHolder target;

  public NoteListItemsAdapter$ViewHolder_ViewBinding(NoteListItemsAdapter.ViewHolder target, View source) {
    // The parent binding runs first, so the inherited holder fields and listeners exist before the
    // note fields are filled.
    super(target, source);

    // Kept in its own field, separate from the parent's target.
    this.target = target;

    target.noteTitleTextView = Utils.findRequiredViewAsType(source, R.id.noteTitleTextView, "field 'noteTitleTextView'", TextView.class);
    target.noteTypeTextView = Utils.findRequiredViewAsType(source, R.id.noteTypeTextView, "field 'noteTypeTextView'", TextView.class);
    target.noteInfoLayout = Utils.findRequiredViewAsType(source, R.id.noteInfoLayout, "field 'noteInfoLayout'", ViewGroup.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.noteImageView, "field 'noteImageView'", ImageView.class);
  }
}
