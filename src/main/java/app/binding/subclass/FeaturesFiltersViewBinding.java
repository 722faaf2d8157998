/*
 * Declares the view fields and bindable variables of the features filter panel, whose layout holds
 * class, subclass, type, fighting style and other-class spinners, option checkboxes and a filter
 * button. The concrete subclass supplies the setters for the view model, the type list and the
 * subclass list, and it fills the views from them. The getters here just return the fields those
 * setters write. The static inflate methods create the binding through the data binding library
 * for the features_filters_view_5e layout.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesTypesButtonsView;
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton;
import com.belverio.tabletopgmhelper.ui.LabelSpinnerView;

import java.util.List;

public abstract class FeaturesFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout classFeaturesLayout;

  @NonNull
  public final LabelSpinnerView classSpinner;

  @NonNull
  public final FeaturesTypesButtonsView featuresTypesButtonsView;

  @NonNull
  public final LabelSpinnerView fightingStyleSpinner;

  @NonNull
  public final BorderlessLabelButton filterButton;

  @NonNull
  public final FrameLayout filtersLayouts;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CheckBox optionalFeaturesCheckbox;

  @NonNull
  public final CheckBox optionalSubfeaturesCheckbox;

  @NonNull
  public final LinearLayout otherFeaturesLayout;

  @NonNull
  public final LabelSpinnerView typeSpinner;

  @NonNull
  public final CheckBox searchEverythingCheckbox;

  @NonNull
  public final LabelSpinnerView otherClassSpinner;

  @NonNull
  public final LinearLayout subclassFeaturesLayout;

  @NonNull
  public final LabelSpinnerView subclassSpinner;

  /**
   * Items for subclassSpinner; written by setSubclasses and read by the implementation's
   * executeBindings.
   */
  @Bindable
  protected List<String> mSubclasses;

  /**
   * Items for typeSpinner; written by setTypes.
   */
  @Bindable
  protected List<String> mTypes;

  /**
   * Not drawn into any view; the implementation reads it only when the other-class spinner reports
   * a change, to request that class's subclasses.
   */
  @Bindable
  protected FeaturesViewModel mViewModel;

  /**
   * Parameters arrive in the order the implementation takes them from its bindings array;
   * featuresTypesButtons and filtersLayout are stored under the field names
   * featuresTypesButtonsView and filtersLayouts.
   */
  protected FeaturesFiltersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LinearLayout classFeaturesLayout, LabelSpinnerView classSpinner,
      FeaturesTypesButtonsView featuresTypesButtons, LabelSpinnerView fightingStyleSpinner,
      BorderlessLabelButton filterButton, FrameLayout filtersLayout, LinearLayout mainLayout,
      CheckBox optionalFeaturesCheckbox, CheckBox optionalSubfeaturesCheckbox,
      LinearLayout otherFeaturesLayout, LabelSpinnerView typeSpinner,
      CheckBox searchEverythingCheckbox, LabelSpinnerView otherClassSpinner,
      LinearLayout subclassFeaturesLayout, LabelSpinnerView subclassSpinner) {
    // _localFieldCount is the number of observable objects the binding watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.classFeaturesLayout = classFeaturesLayout;
    this.classSpinner = classSpinner;
    this.featuresTypesButtonsView = featuresTypesButtons;
    this.fightingStyleSpinner = fightingStyleSpinner;
    this.filterButton = filterButton;
    this.filtersLayouts = filtersLayout;
    this.mainLayout = mainLayout;
    this.optionalFeaturesCheckbox = optionalFeaturesCheckbox;
    this.optionalSubfeaturesCheckbox = optionalSubfeaturesCheckbox;
    this.otherFeaturesLayout = otherFeaturesLayout;
    this.typeSpinner = typeSpinner;
    this.searchEverythingCheckbox = searchEverythingCheckbox;
    this.otherClassSpinner = otherClassSpinner;
    this.subclassFeaturesLayout = subclassFeaturesLayout;
    this.subclassSpinner = subclassSpinner;
  }

  /**
   * Abstract so the implementation can also set its dirty bit and request a rebind whenever the
   * value changes.
   */
  public abstract void setViewModel(@Nullable FeaturesViewModel viewModel);

  public abstract void setTypes(@Nullable List<String> types);

  public abstract void setSubclasses(@Nullable List<String> subclasses);

  @Nullable
  public FeaturesViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public List<String> getTypes() {
    return mTypes;
  }

  @Nullable
  public List<String> getSubclasses() {
    return mSubclasses;
  }

  @NonNull
  public static FeaturesFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeaturesFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so when it is true the inflated panel is added to root.
    return ViewDataBinding.<FeaturesFiltersViewBinding>inflateInternal(inflater, R.layout.features_filters_view_5e, root, attachToRoot, component);
  }
}
