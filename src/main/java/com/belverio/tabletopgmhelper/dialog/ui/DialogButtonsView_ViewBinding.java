/*
 * Fills and clears the view fields of a DialogButtonsView by looking up ids in a source view. The
 * constructor assigns every field at once. unbind later sets them all back to null and can succeed
 * only once per instance.
 */
package com.belverio.tabletopgmhelper.dialog.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class DialogButtonsView_ViewBinding implements Unbinder {
    private DialogButtonsView target;

    public DialogButtonsView_ViewBinding(DialogButtonsView target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent or the view is not of the given type,
        // and the description string names the field in the error.
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", TextView.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", TextView.class);
        target.yesButton = Utils.findRequiredViewAsType(source, R.id.yesButton, "field 'yesButton'", TextView.class);
        target.noButton = Utils.findRequiredViewAsType(source, R.id.noButton, "field 'noButton'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", TextView.class);
        target.shadowView = Utils.findRequiredView(source, R.id.shadow, "field 'shadowView'");
    }

    @Override
    public void unbind() {
        DialogButtonsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above and throws,
        // instead of clearing the fields twice.
        this.target = null;

        target.cancelButton = null;
        target.okButton = null;
        target.yesButton = null;
        target.noButton = null;
        target.closeButton = null;
        target.shadowView = null;
    }
}
