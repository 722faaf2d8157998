/*
 * Binds the portrait view's loadImageView and editOverlay fields by id after the parent binding
 * has run, and routes overlay clicks to onEditOverlayClick. findRequiredView throws, naming the
 * field and method, when an id is missing from the layout.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LoadImageView;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class EditableCharacterPortraitView_ViewBinding extends TitleTextView_ViewBinding {
  private EditableCharacterPortraitView target;

  private View editOverlayView;

  public EditableCharacterPortraitView_ViewBinding(EditableCharacterPortraitView target,
      View source) {
    super(target, source);
    this.target = target;

    target.loadImageView = Utils.findRequiredViewAsType(source,
      R.id.loadImageView, "field 'loadImageView'", LoadImageView.class);
    View view;
    view = Utils.findRequiredView(source,
        R.id.editOverlay, "field 'editOverlay' and method 'onEditOverlayClick'");
    target.editOverlay = Utils.castView(view,
        R.id.editOverlay, "field 'editOverlay'", ViewGroup.class);
    editOverlayView = view;
    // Debounced, so a rapid double tap runs onEditOverlayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditOverlayClick();
      }
    });
  }
}
