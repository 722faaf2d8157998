/*
 * Extends the icon fragment binding with the search box and the "nothing found" label. The
 * constructor lets the parent bind the shared views first. unbind clears these two fields before
 * handing off to the parent, whose own private target makes its once-only check independent of
 * this one.
 */
package com.belverio.tabletopgmhelper.dialog.icons.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.belverio.tabletopgmhelper.R;

public class SearchIconsFragment_ViewBinding extends IconsFragment_ViewBinding {
    private SearchIconsFragment target;

    @UiThread
    public SearchIconsFragment_ViewBinding(SearchIconsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        target.nothingFoundTextView = Utils.findRequiredViewAsType(source, R.id.nothingFoundTextView, "field 'nothingFoundTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchIconsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.nothingFoundTextView = null;

        super.unbind();
    }

}
