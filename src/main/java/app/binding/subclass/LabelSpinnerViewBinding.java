/*
 * Declares a binding for a layout made of a label text view and a spinner, exposing both as public
 * fields. It has no bindable variables. inflate builds it from label_spinner_view through the data
 * binding library, with or without an explicit binding component.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;

public abstract class LabelSpinnerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final Spinner spinner;

  /**
   * The two fields are assigned once here, from the views the implementation pulled out of the
   * inflated layout.
   */
  protected LabelSpinnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelTextView, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.spinner = spinner;
  }

  @NonNull
  public static LabelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LabelSpinnerViewBinding>inflateInternal(inflater, R.layout.label_spinner_view, root, attachToRoot, component);
  }
}
