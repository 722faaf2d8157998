/*
 * Assigns the image view of an InfoDialogFragment from the inflated source view, after the parent
 * binding's constructor runs.
 */
package com.belverio.tabletopgmhelper.dialog.info;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment_ViewBinding;

public class InfoDialogFragment_ViewBinding extends GenericDialogFragment_ViewBinding {
  private InfoDialogFragment target;

  public InfoDialogFragment_ViewBinding(InfoDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required: the layout must hold this id as an ImageView.
    target.dialogImageView = Utils.findRequiredViewAsType(source, R.id.dialogImageView, "field 'dialogImageView'", ImageView.class);
  }
}
