/*
 * Binds the label, icon and main layout of a PickFileView from its inflated layout; the label is
 * found by the pickFileTextView id, although the field is named textView. Each lookup fails with
 * the field name when the view is missing, and unbind nulls all three fields once.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class PickFileView_ViewBinding implements Unbinder {
   private PickFileView target;

   public PickFileView_ViewBinding(PickFileView target, View source) {
      super();
      this.target = target;
      target.textView = Utils.findRequiredViewAsType(source, R.id.pickFileTextView, "field 'textView'", TextView.class);
      target.icon = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field \'icon\'", ImageView.class);
      target.mainLayout = Utils.findRequiredView(source, R.id.mainLayout, "field \'mainLayout\'");
   }

   public void unbind() {
      PickFileView boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }

      this.target = null;
      boundTarget.textView = null;
      boundTarget.icon = null;
      boundTarget.mainLayout = null;
   }
}
