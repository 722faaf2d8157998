/*
 * Looks up the four child views of a DoubleClickableListItem by their layout ids, assigns them to
 * its fields, and sets those fields back to null on unbind.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class DoubleClickableListItem_ViewBinding implements Unbinder {
   private DoubleClickableListItem target;

   public DoubleClickableListItem_ViewBinding(DoubleClickableListItem target, View source) {
      super();
      this.target = target;
      target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
      target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field \'iconImageView\'", ImageView.class);
      // Plain View fields need no type check, so these use findRequiredView, which still fails
      // with the field name when the id is absent.
      target.yourView = Utils.findRequiredView(source, R.id.yourView, "field \'yourView\'");
      target.allView = Utils.findRequiredView(source, R.id.allView, "field \'allView\'");
   }

   public void unbind() {
      DoubleClickableListItem boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }

      // Nulling target first makes a repeated unbind throw instead of clearing twice.
      this.target = null;
      boundTarget.textView = null;
      boundTarget.iconImageView = null;
      boundTarget.yourView = null;
      boundTarget.allView = null;
   }
}
