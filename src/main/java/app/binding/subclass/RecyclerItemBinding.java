/*
 * Declares a recycler row binding with a root linear layout and name and description text views as
 * public fields, with no bindable variables and no inflate helpers.
 */
package app.binding.subclass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView nameView;

  /**
   * layout is the row root itself, which the implementation passes from slot 0.
   */
  protected RecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView descriptionView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
  }
}
