/*
 * Adds the required search view on top of the collection list modal bindings. unbind clears it
 * first, then the parent fields, and throws when called a second time.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class SearchAddCollectionItemListModalFragment_ViewBinding extends AddCollectionItemListModalFragment_ViewBinding {
  private SearchAddCollectionItemListModalFragment target;

  @UiThread
  public SearchAddCollectionItemListModalFragment_ViewBinding(
      SearchAddCollectionItemListModalFragment target, View source) {
    super(target, source);
    this.target = target;

    // Binding fails unless the layout has a SearchView with this id.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchAddCollectionItemListModalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    super.unbind();
  }
}
