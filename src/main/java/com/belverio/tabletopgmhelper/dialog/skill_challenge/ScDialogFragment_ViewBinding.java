/*
 * Connects ScDialogFragment's four view fields to the views of its layout, after the superclass
 * binds the shared dialog views. unbind clears those fields and then hands off to the superclass.
 */
package com.belverio.tabletopgmhelper.dialog.skill_challenge;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment_ViewBinding;

public class ScDialogFragment_ViewBinding extends GenericDialogFragment_ViewBinding {
  private ScDialogFragment target18;

  public ScDialogFragment_ViewBinding(ScDialogFragment target, View view) {
    super(target, view);
    this.target18 = target;

    // Each lookup fails with an exception naming the field if its id is missing from the layout or
    // its view has another type.
    target.skillsRecyclerView = Utils.findRequiredViewAsType(view, R.id.skillsRecyclerView, "field 'skillsRecyclerView'", RecyclerView.class);
    target.difficultiesRecyclerView = Utils.findRequiredViewAsType(view, R.id.difficultiesRecyclerView, "field 'difficultiesRecyclerView'", RecyclerView.class);
    target.dcModifierEditText = Utils.findRequiredViewAsType(view, R.id.dcModifierEditText, "field 'dcModifierEditText'", EditText.class);
    target.suggestedModifierTextView = Utils.findRequiredViewAsType(view, R.id.suggestedModifierTextView, "field 'suggestedModifierTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScDialogFragment target = this.target18;
    // A second unbind call reaches this throw, because the target reference is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target18 = null;

    target.skillsRecyclerView = null;
    target.difficultiesRecyclerView = null;
    target.dcModifierEditText = null;
    target.suggestedModifierTextView = null;

    super.unbind();
  }
}
