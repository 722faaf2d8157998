/*
 * Looks up the text and dots views of a LimitedLinesTextView by id into its fields, fails with the
 * field name if one is missing, and sets both fields back to null on unbind, which works only
 * once.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class LimitedLinesTextView_ViewBinding implements Unbinder {
   private LimitedLinesTextView target;

   public LimitedLinesTextView_ViewBinding(LimitedLinesTextView target, View source) {
      super();
      this.target = target;
      target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
      target.dotsTextView = Utils.findRequiredViewAsType(source, R.id.dotsTextView, "field \'dotsTextView\'", TextView.class);
   }

   public void unbind() {
      LimitedLinesTextView boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }

      this.target = null;
      boundTarget.textView = null;
      boundTarget.dotsTextView = null;
   }
}
