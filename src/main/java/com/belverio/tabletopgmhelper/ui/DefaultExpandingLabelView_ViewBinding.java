/*
 * Binds the label text view of a DefaultExpandingLabelView to its view in an inflated layout, and
 * clears that field again on unbind.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class DefaultExpandingLabelView_ViewBinding implements Unbinder {
    private DefaultExpandingLabelView target;

    public DefaultExpandingLabelView_ViewBinding(DefaultExpandingLabelView target, View source) {
        super();
        this.target = target;
        // Throws an exception naming the field when no view has this id or the view found is not a
        // TextView.
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
    }

    public void unbind() {
        DefaultExpandingLabelView boundTarget = this.target;
        if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any second unbind throw.
        this.target = null;
        boundTarget.labelTextView = null;
    }
}
