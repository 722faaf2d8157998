/*
 * Wires CreateEditItParticipantActivity to its layout: after the base binding runs, it stores the
 * note preview view in the activity and binds the add-note button both to the activity's
 * addNoteButton field and to a debouncing click listener that calls onAddNoteButton.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity_ViewBinding;
import com.belverio.tabletopgmhelper.note.view.NotePreviewView;

public class CreateEditItParticipantActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
  private CreateEditItParticipantActivity target;

  private View addNoteButtonView;

  public CreateEditItParticipantActivity_ViewBinding(CreateEditItParticipantActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.notePreviewView = Utils.findRequiredViewAsType(source, R.id.notePreviewView, "field 'notePreviewView'", NotePreviewView.class);
    View view;
    // One required lookup serves both the field and the click handler, and the quoted text names
    // both in the error thrown when the view is missing.
    view = addNoteButtonView = Utils.findRequiredView(source, R.id.addNoteButton, "field 'addNoteButton' and method 'onAddNoteButton'");
    target.addNoteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteButton();
      }
    });
  }
}
