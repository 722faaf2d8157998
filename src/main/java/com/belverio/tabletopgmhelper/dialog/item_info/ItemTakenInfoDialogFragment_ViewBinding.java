/*
 * Looks up the normal and magic item views of an ItemTakenInfoDialogFragment in the inflated
 * source view and assigns them to its fields, after the parent modal binding's constructor runs.
 */
package com.belverio.tabletopgmhelper.dialog.item_info;

import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.MagicItemView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.NormalItemView;

public class ItemTakenInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
  private ItemTakenInfoDialogFragment target;

  public ItemTakenInfoDialogFragment_ViewBinding(ItemTakenInfoDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Both views are required; the lookup fails if the layout lacks either id or holds a different
    // view type there.
    target.normalItemView = Utils.findRequiredViewAsType(source, R.id.normalItemView, "field 'normalItemView'", NormalItemView.class);
    target.magicItemView = Utils.findRequiredViewAsType(source, R.id.magicItemView, "field 'magicItemView'", MagicItemView.class);
  }
}
