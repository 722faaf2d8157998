/*
 * Binds LongRestDialogFragment's healingSurgesLeftTextView to the view with that id inside the
 * inflated root, after the parent binding has run. findRequiredViewAsType throws if the id is
 * absent or the view is not a TextView.
 */
package com.belverio.tabletopgmhelper.dialog.long_rest;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class LongRestDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
    private LongRestDialogFragment fragment;

    public LongRestDialogFragment_ViewBinding(LongRestDialogFragment fragment, View root) {
        super(fragment, root);
        this.fragment = fragment;
        fragment.healingSurgesLeftTextView = Utils.findRequiredViewAsType(root, R.id.healingSurgesLeftTextView, "field 'healingSurgesLeftTextView'", TextView.class);
    }
}
