/*
 * Looks up the row's initiative EditText in the item view after the parent binding has filled the
 * shared note-list fields, and fails with an error when that view is missing or is not an
 * EditText.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.presenter;

import android.view.View;
import android.widget.EditText;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.NoteListItemsAdapter$ViewHolder_ViewBinding;

public class InitiativesSetterAdapter$InitiativeViewHolder_ViewBinding extends NoteListItemsAdapter$ViewHolder_ViewBinding {
  private InitiativesSetterAdapter.InitiativeViewHolder target;

  public InitiativesSetterAdapter$InitiativeViewHolder_ViewBinding(InitiativesSetterAdapter.InitiativeViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.initiativeEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.initiativeEditText, "field 'initiativeEditText'", EditText.class);
  }
}
