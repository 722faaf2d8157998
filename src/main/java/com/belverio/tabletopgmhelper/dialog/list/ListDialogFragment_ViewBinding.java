/*
 * Binds the list dialog's three views to the fragment fields by their ids, using ButterKnife's
 * lookup helpers. The parent binding runs first, then the recycler, title and filters container
 * are looked up in the inflated source view. Each lookup requires the view to exist and to have
 * the stated type.
 */
package com.belverio.tabletopgmhelper.dialog.list;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class ListDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private ListDialogFragment target;

  public ListDialogFragment_ViewBinding(ListDialogFragment target, View source) {
    // Runs first so the fields of the base dialog are bound before this class fills in its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialogTitleTextView, "field 'dialogTitleTextView'", TextView.class);
    target.filtersContainer = Utils.findRequiredViewAsType(source, R.id.filtersContainer, "field 'filtersContainer'", ViewGroup.class);
  }
}
