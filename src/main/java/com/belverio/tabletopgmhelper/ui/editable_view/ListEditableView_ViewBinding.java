/*
 * Binds the list view's label, row container, add button and none text by id after the parent
 * binding runs. Each lookup throws, naming the field, when its id is missing from the inflated
 * layout.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LabelIconButton;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class ListEditableView_ViewBinding extends TitleTextView_ViewBinding {
  private ListEditableView target;

  public ListEditableView_ViewBinding(ListEditableView target, View source) {
    super(target, source);
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source,
        R.id.labelTextView, "field 'labelTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source,
        R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    target.addButton = Utils.findRequiredViewAsType(source,
        R.id.addButton, "field 'addButton'", LabelIconButton.class);
    target.noneTextView = Utils.findRequiredViewAsType(source,
        R.id.noneTextView, "field 'noneTextView'", TextView.class);
  }
}
