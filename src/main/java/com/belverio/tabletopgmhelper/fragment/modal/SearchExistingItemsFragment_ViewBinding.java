/*
 * Binds the recycler and edit-text fields of the search fragment by id, after the base binding has
 * handled its own views. Each lookup is required and fails with the quoted field name if its view
 * is missing.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class SearchExistingItemsFragment_ViewBinding extends AbstractModalFragment_ViewBinding {
    private SearchExistingItemsFragment target;

    public SearchExistingItemsFragment_ViewBinding(SearchExistingItemsFragment target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    }
}
