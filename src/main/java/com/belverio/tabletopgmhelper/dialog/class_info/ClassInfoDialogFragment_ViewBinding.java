/*
 * Looks up the fifteen views that ClassInfoDialogFragment writes to, after the base constructor
 * has looked up the optional buttons view, and clears them in unbind before the base clears its
 * own field. The target is held only between construction and unbind.
 */
package com.belverio.tabletopgmhelper.dialog.class_info;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class ClassInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private ClassInfoDialogFragment target;

  public ClassInfoDialogFragment_ViewBinding(ClassInfoDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required and throws when the layout lacks the id, so the show methods
    // of ClassInfoDialogFragment can write to these fields without null checks as long as binding
    // succeeded.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.flavorTextView = Utils.findRequiredViewAsType(source, R.id.flavorTextView, "field 'flavorTextView'", TextView.class);
    target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.hybridNameTextView = Utils.findRequiredViewAsType(source, R.id.hybridNameTextView, "field 'hybridNameTextView'", TextView.class);
    target.hybridFlavorTextView = Utils.findRequiredViewAsType(source, R.id.hybridFlavorTextView, "field 'hybridFlavorTextView'", TextView.class);
    target.hybridPropertiesTextView = Utils.findRequiredViewAsType(source, R.id.hybridPropertiesTextView, "field 'hybridPropertiesTextView'", TextView.class);
    target.hybridSourceTextView = Utils.findRequiredViewAsType(source, R.id.hybridSourceTextView, "field 'hybridSourceTextView'", TextView.class);
    // The hybrid layout and the two top layouts are looked up as plain ViewGroups, since the
    // dialog only changes their visibility or passes them to ExpandController.
    target.hybridSecondClassInfoLayout = Utils.findRequiredViewAsType(source, R.id.hybridSecondClassInfoLayout, "field 'hybridSecondClassInfoLayout'", ViewGroup.class);
    target.featuresLabelTextView = Utils.findRequiredViewAsType(source, R.id.featuresLabelTextView, "field 'featuresLabelTextView'", TextView.class);
    target.featuresTextView = Utils.findRequiredViewAsType(source, R.id.featuresTextView, "field 'featuresTextView'", TextView.class);
    target.featuresTopLayout = Utils.findRequiredViewAsType(source, R.id.featuresTopLayout, "field 'featuresTopLayout'", ViewGroup.class);
    target.powersLabelTextView = Utils.findRequiredViewAsType(source, R.id.powersLabelTextView, "field 'powersLabelTextView'", TextView.class);
    // The powers list is looked up as a RecyclerView, which showPathDetails gives a layout manager
    // and adapter.
    target.powersRecyclerView = Utils.findRequiredViewAsType(source, R.id.powersRecyclerView, "field 'powersRecyclerView'", RecyclerView.class);
    target.powersTopLayout = Utils.findRequiredViewAsType(source, R.id.powersTopLayout, "field 'powersTopLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ClassInfoDialogFragment target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws
    // IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind.
    target.nameTextView = null;
    target.flavorTextView = null;
    target.propertiesTextView = null;
    target.sourceTextView = null;
    target.hybridNameTextView = null;
    target.hybridFlavorTextView = null;
    target.hybridPropertiesTextView = null;
    target.hybridSourceTextView = null;
    target.hybridSecondClassInfoLayout = null;
    target.featuresLabelTextView = null;
    target.featuresTextView = null;
    target.featuresTopLayout = null;
    target.powersLabelTextView = null;
    target.powersRecyclerView = null;
    target.powersTopLayout = null;

    // The base unbind runs last and clears dialogButtonsView; its own target was set by the super
    // constructor call above.
    super.unbind();
  }
}
