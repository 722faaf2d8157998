/*
 * Creates the data-binding object for each of this app's ten bound layouts. A static table turns
 * an Android layout resource id into a local index from 1 to 10. The single-view getDataBinder
 * switches on that index, checks that the root view's tag is exactly "layout/<name>_0" and builds
 * the matching binding class. Layouts not in the table give null. The view-array overload only
 * checks the first view's tag and always returns null. collectDependencies adds the data binding
 * library's base-adapters mapper, so layouts it knows are resolved along with these.
 */
package com.belverio.tabletopgmhelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.subclass.ActivityFeatures5eBinding;
import app.binding.subclass.ClassFeatureView5eBinding;
import app.binding.subclass.ClassRowViewBinding;
import app.binding.subclass.ClassesViewBinding;
import app.binding.subclass.FeatureTaken5eListItemBinding;
import app.binding.subclass.FeaturesFiltersViewBindingImpl;
import app.binding.subclass.LabelSpinnerViewBindingImpl;
import app.binding.subclass.OtherFeatureViewBindingImpl;
import app.binding.subclass.PcmSubclassFeatureBinding;
import databinding.FeaturesListModalBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to the case number used in the switch below. SparseIntArray.get
   * returns 0 for an id that was never put, which is why callers test the result with "> 0".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_features_5e, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_feature_view_5e, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_row_view, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classes_view, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_taken_5e_list_item, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.features_filters_view_5e, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.label_spinner_view, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_feature_view_5e, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subclass_feature_view_5e, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.features_list_modal, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.class_row_view gives 3, so case 3 runs; a layout id from elsewhere gives
    // 0, skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag throws
      // a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string is accepted; any other tag, such as another layout's tag,
          // throws an IllegalArgumentException that names the layout and the tag received.
          if ("layout/activity_features_5e_0".equals(tag)) {
            return new ActivityFeatures5eBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_features_5e is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/class_feature_view_5e_0".equals(tag)) {
            return new ClassFeatureView5eBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for class_feature_view_5e is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/class_row_view_0".equals(tag)) {
            return new ClassRowViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for class_row_view is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/classes_view_0".equals(tag)) {
            return new ClassesViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for classes_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/feature_taken_5e_list_item_0".equals(tag)) {
            return new FeatureTaken5eListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feature_taken_5e_list_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/features_filters_view_5e_0".equals(tag)) {
            return new FeaturesFiltersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for features_filters_view_5e is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/label_spinner_view_0".equals(tag)) {
            return new LabelSpinnerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for label_spinner_view is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/other_feature_view_5e_0".equals(tag)) {
            return new OtherFeatureViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_feature_view_5e is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/subclass_feature_view_5e_0".equals(tag)) {
            // Layout subclass_feature_view_5e is bound by PcmSubclassFeatureBinding, so the class
            // name does not follow the layout name here.
            return new PcmSubclassFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for subclass_feature_view_5e is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/features_list_modal_0".equals(tag)) {
            return new FeaturesListModalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for features_list_modal is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it throws if the first view has no
   * tag; otherwise it returns null in every case, as no layout here is built from several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Exactly one dependency, the data binding library's base-adapters mapper, so bindings it
    // provides are looked up alongside this app's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
