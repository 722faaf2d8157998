/*
 * Wires a sub-section row's name and description text views into
 * CheatSheetSubSectionsAdapter.ViewHolder by id, and unbind sets both fields back to null. Each
 * lookup is required, so a row layout missing either id fails when the holder is bound.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class CheatSheetSubSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheatSheetSubSectionsAdapter.ViewHolder target;

  public CheatSheetSubSectionsAdapter$ViewHolder_ViewBinding(CheatSheetSubSectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheatSheetSubSectionsAdapter.ViewHolder target = this.target;
    // Clearing twice is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
  }
}
