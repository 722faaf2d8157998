/*
 * Wires a ListItemViewHolder to its row layout with ButterKnife helpers. The constructor looks up
 * each view by id, stores it in the holder's fields and attaches click listeners that call the
 * holder's handler methods. unbind later drops those references and listeners. The constructor
 * must run before the holder is used, and unbind may run only once.
 */
package com.belverio.tabletopgmhelper.adapter.list_items;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ListItemsAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private  ListItemsAdapter.ListItemViewHolder target;

  /**
   * Each button view is also kept here so unbind can still remove its listeners after the holder's
   * fields are cleared.
   */
  private View actionView;
  private View editView;
  private View deleteView;
  private View copyView;

  public ListItemsAdapter$ListItemViewHolder_ViewBinding(final  ListItemsAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // The name text, the four buttons and the background are required, so a layout without one of
    // them fails here. The description and icon are optional and may be left null, which
    // onBindViewHolder checks for.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.recyclerNameTextView, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.recyclerDescriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.iconImageView = Utils.findOptionalViewAsType(source, R.id.recyclerIconImageView, "field 'iconImageView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.recyclerActionButton, "field 'actionButton' and method 'onActionButtonClick'");
    target.actionButton = Utils.castView(view, R.id.recyclerActionButton, "field 'actionButton'", ImageButton.class);
    actionView = view;
    // The listener is debounced, so repeated clicks delivered together run the handler once.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)  {
        target.onActionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerEditButton, "field 'editButton' and method 'onEditClickButton'");
    target.editButton = Utils.castView(view, R.id.recyclerEditButton, "field 'editButton'", ImageButton.class);
    editView = view;
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)  {
        target.onEditClickButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerDeleteButton, "field 'deleteButton', method 'onDeleteButtonClick', and method 'onDeleteButtonLongClick'");
    target.deleteButton = Utils.castView(view, R.id.recyclerDeleteButton, "field 'deleteButton'", ImageButton.class);
    deleteView = view;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)  {
        target.onDeleteButtonClick();
      }
    });
    // The delete button has both a tap handler and a long-press handler. The long-press result is
    // returned as is, so the holder decides whether the event is consumed.
    deleteView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onDeleteButtonLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerCopyButton, "field 'recyclerCopyButton' and method 'onCopyButtonClick'");
    target.recyclerCopyButton = Utils.castView(view, R.id.recyclerCopyButton, "field 'recyclerCopyButton'", ImageButton.class);
    copyView = view;
    copyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0)  {
        target.onCopyButtonClick();
      }
    });
    target.listItemBackground = Utils.findRequiredView(source, R.id.listItemBackground, "field 'listItemBackground'");
  }

  public void unbind() {
    ListItemsAdapter.ListItemViewHolder target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.iconImageView = null;
    target.actionButton = null;
    target.editButton = null;
    target.deleteButton = null;
    target.recyclerCopyButton = null;
    target.listItemBackground = null;

    // Removing the listeners stops later taps from reaching holder methods whose view fields are
    // now null.
    actionView.setOnClickListener(null);
    actionView = null;

    editView.setOnClickListener(null);
    editView = null;

    deleteView.setOnClickListener(null);
    deleteView.setOnLongClickListener(null);
    deleteView = null;

    copyView.setOnClickListener(null);
    copyView = null;
  }
}
