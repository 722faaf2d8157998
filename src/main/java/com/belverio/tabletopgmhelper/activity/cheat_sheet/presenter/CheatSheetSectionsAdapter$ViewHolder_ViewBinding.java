/*
 * Wires a section row's views into CheatSheetSectionsAdapter.ViewHolder by looking up each view id
 * in the row and assigning it to the matching field, and unbind later clears those fields. It
 * writes the holder's package-private fields directly, so those fields must stay non-private and
 * in this package.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class CheatSheetSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheatSheetSectionsAdapter.ViewHolder target;

  public CheatSheetSectionsAdapter$ViewHolder_ViewBinding(CheatSheetSectionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.expandIndicatorImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expandIndicatorImageView, "field 'expandIndicatorImageView'", ImageView.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheatSheetSectionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.expandIndicatorImageView = null;
    target.recyclerView = null;
  }
}
