/*
 * Connects FullScreenImageFragment to its inflated layout: it fills the imageView and actionBar
 * fields and sends clicks on the image and on the back, share and open-in buttons to the
 * fragment's handlers. Each clickable view is kept in a field so unbind can remove its listener.
 * Unbind also nulls the fragment's fields and works only once.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
   private FullScreenImageFragment target;
   private View imageViewClickView;
   private View backButtonView;
   private View shareButtonView;
   private View openInButtonView;

   public FullScreenImageFragment_ViewBinding(FullScreenImageFragment target, View source) {
      super();
      this.target = target;
      // The image view is both a field and a click target, so it is found once as a plain View and
      // then cast, which fails if it is not a TouchImageView.
      View imageViewFound = Utils.findRequiredView(source, R.id.imageView, "field \'imageView\' and method \'onImageViewClick\'");
      target.imageView = Utils.castView(imageViewFound, R.id.imageView, "field \'imageView\'", TouchImageView.class);
      this.imageViewClickView = imageViewFound;
      // ButterKnife's debouncing listener filters out rapid repeat clicks before calling the
      // handler.
      imageViewFound.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onImageViewClick();
         }
      });
      target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field \'actionBar\'", ViewGroup.class);
      // The buttons have no fields; their views are held here only so unbind can detach their
      // listeners.
      View backButton = Utils.findRequiredView(source, R.id.backButton, "method \'goBack\'");
      this.backButtonView = backButton;
      backButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goBack();
         }
      });
      View shareButton = Utils.findRequiredView(source, R.id.shareButton, "method \'shareImage\'");
      this.shareButtonView = shareButton;
      shareButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.shareImage();
         }
      });
      View openInButton = Utils.findRequiredView(source, R.id.openInButton, "method \'openImageIn\'");
      this.openInButtonView = openInButton;
      openInButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openImageIn();
         }
      });
   }

   public void unbind() {
      FullScreenImageFragment boundTarget = this.target;
      if(boundTarget == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }

      this.target = null;
      boundTarget.imageView = null;
      boundTarget.actionBar = null;
      // Listeners are removed as well as fields nulled, because each listener captured the
      // fragment.
      this.imageViewClickView.setOnClickListener(null);
      this.imageViewClickView = null;
      this.backButtonView.setOnClickListener(null);
      this.backButtonView = null;
      this.shareButtonView.setOnClickListener(null);
      this.shareButtonView = null;
      this.openInButtonView.setOnClickListener(null);
      this.openInButtonView = null;
   }
}
