package com.belverio.tabletopgmhelper.dialog.item_info;

import a2.c_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R.ViewIds;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

/**
 * Binds recyclerView after the base class binds its views; the fragment field stays non-private so
 * it can be set here.
 */
public class MagicItemListInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private MagicItemListInfoDialogFragment target;

  public MagicItemListInfoDialogFragment_ViewBinding(MagicItemListInfoDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = c_2.d(source, ViewIds.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
