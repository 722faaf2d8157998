/*
 * Connects ReadMoreTextView to its inflated layout: it fills the text, fade and read-more fields
 * and sends clicks on the read-more label to onReadMoreClick through ButterKnife's debouncing
 * listener. The label view is kept in its own field so unbind can remove the listener, which holds
 * the target. Unbind also nulls the three fields and throws if called again.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class ReadMoreTextView_ViewBinding implements Unbinder {
   private ReadMoreTextView target;
   private View readMoreClickView;

   public ReadMoreTextView_ViewBinding(ReadMoreTextView target, View source) {
      super();
      this.target = target;
      target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
      target.bottomAlphaView = Utils.findRequiredView(source, R.id.bottomAlphaView, "field \'bottomAlphaView\'");
      // The label is both a field and a click target, so it is found once as a View and then cast
      // to TextView.
      View readMoreFound = Utils.findRequiredView(source, R.id.readMoreTextView, "field \'readMoreTextView\' and method \'onReadMoreClick\'");
      target.readMoreTextView = Utils.castView(readMoreFound, R.id.readMoreTextView, "field \'readMoreTextView\'", TextView.class);
      this.readMoreClickView = readMoreFound;
      readMoreFound.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onReadMoreClick();
         }
      });
   }

   public void unbind() {
      ReadMoreTextView boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }

      this.target = null;
      boundTarget.textView = null;
      boundTarget.bottomAlphaView = null;
      boundTarget.readMoreTextView = null;
      this.readMoreClickView.setOnClickListener(null);
      this.readMoreClickView = null;
   }
}
