/*
 * Looks up the search field and recycler view of SearchableListDialogFragment after the base
 * binding has looked up the buttons view, and clears both before the base unbind clears its own
 * field.
 */
package com.belverio.tabletopgmhelper.dialog;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;

public class SearchableListDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private SearchableListDialogFragment target;

  public SearchableListDialogFragment_ViewBinding(SearchableListDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // These are required lookups, which throw when the layout lacks the id, so after binding the
    // fields are never null and onCreateView uses them without checks.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'searchEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchableListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEditText = null;

    // The base unbind runs last; it also throws if bindings were already cleared.
    super.unbind();
  }
}
