/*
 * Fills the text and image fields of a LabelIconButton from its inflated layout, fails with the
 * field name if either view is missing or of the wrong type, and nulls both fields on unbind.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class LabelIconButton_ViewBinding implements Unbinder {
    private LabelIconButton target;

    public LabelIconButton_ViewBinding(LabelIconButton target, View source) {
        super();
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field \'imageView\'", ImageView.class);
    }

    public void unbind() {
        LabelIconButton boundTarget = this.target;
        if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first turns a second unbind into an IllegalStateException.
        this.target = null;
        boundTarget.textView = null;
        boundTarget.imageView = null;
    }
}
