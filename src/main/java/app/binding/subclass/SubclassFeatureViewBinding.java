/*
 * Declares a binding for a subclass feature view. It holds a bindable Pcm5eSubclassFeature and
 * public references to the name, type, prerequisites, description and source text views, the nodes
 * view, a more button and the root layout. The implementation supplies setFeature and fills the
 * views, while getFeature returns the stored value. inflate builds the binding from
 * subclass_feature_view_5e through the data binding library.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton;

public abstract class SubclassFeatureViewBinding extends ViewDataBinding {
  /**
   * Written by the implementation's setFeature and may be null; getFeature returns it as is.
   */
  @Bindable
  protected Pcm5eSubclassFeature mFeature;

  @NonNull
  public final TextView featureDescriptionView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView prerequisitesView;

  @NonNull
  public final DefaultNodesView nodesView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final BorderlessLabelButton moreButton;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Views are assigned in the order the implementation extracts them. rootLayout is among them, so
   * the root layout is reachable as a public field.
   */
  protected SubclassFeatureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureDescriptionView, TextView nameView, TextView prerequisitesView,
      DefaultNodesView nodesView, TextView sourceView, BorderlessLabelButton moreButton,
      TextView typeView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureDescriptionView = featureDescriptionView;
    this.nameView = nameView;
    this.prerequisitesView = prerequisitesView;
    this.nodesView = nodesView;
    this.sourceView = sourceView;
    this.moreButton = moreButton;
    this.typeView = typeView;
    this.rootLayout = rootLayout;
  }

  public abstract void setFeature(@Nullable Pcm5eSubclassFeature feature);

  @Nullable
  public Pcm5eSubclassFeature getFeature() {
    return mFeature;
  }

  @NonNull
  public static SubclassFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubclassFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<SubclassFeatureViewBinding>inflateInternal(inflater, R.layout.subclass_feature_view_5e, root, attachToRoot, component);
  }
}
