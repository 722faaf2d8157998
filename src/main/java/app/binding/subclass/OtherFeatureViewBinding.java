/*
 * Declares a binding for a single other-feature view, exposing its top bar layout and a bindable
 * feature model. setFeature is supplied by the implementation, which copies the feature's name,
 * type, prerequisites, nodes and source into the layout's views. getFeature returns the last value
 * set.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature;

public abstract class OtherFeatureViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topBarLayout;

  /**
   * The feature shown. It may be null, in which case the implementation passes null to every bound
   * view.
   */
  @Bindable
  protected Pcm5eFeature mFeature;

  protected OtherFeatureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarLayout = topBarLayout;
  }

  public abstract void setFeature(@Nullable Pcm5eFeature feature);

  @Nullable
  public Pcm5eFeature getFeature() {
    return mFeature;
  }

  @NonNull
  public static OtherFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is other_feature_view_5e; with attachToRoot true, the inflated view is added to
    // root.
    return ViewDataBinding.<OtherFeatureViewBinding>inflateInternal(inflater, R.layout.other_feature_view_5e, root, attachToRoot, component);
  }
}
