/*
 * Finds the recycler view of a MagicItemListInfoDialogFragment in the inflated source view, after
 * the parent modal binding's constructor runs.
 */
package com.belverio.tabletopgmhelper.dialog.item_info;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class MagicItemListInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private MagicItemListInfoDialogFragment target;

  public MagicItemListInfoDialogFragment_ViewBinding(MagicItemListInfoDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The view is required and must be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
