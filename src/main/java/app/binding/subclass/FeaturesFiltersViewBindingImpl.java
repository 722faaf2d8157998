/*
 * Implements the features filter panel binding. It maps the inflated layout's views into the
 * parent's fields, tracks which bindable inputs changed in a bit mask, and on rebind pushes
 * labels, item lists and listeners into the spinners. Setters store a value, set its dirty bit and
 * request a rebind. executeBindings later takes and clears the mask under the object's lock and
 * updates only the spinners that depend on the set bits. Two IndexedCallback instances route
 * spinner changes into accept, which either asks the view model for a class's subclasses or shows
 * the fighting style spinner for one type.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback2.IndexedCallback;

import com.belverio.tabletopgmhelper.R;

import java.util.List;

public class FeaturesFiltersViewBindingImpl extends FeaturesFiltersViewBinding implements IndexedCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views with ids but no binding expressions go to slots 6 to 16 of the bindings array;
        // slot 0 is the root, and slots 1 to 5 are the spinners that carry bindings, found through
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 6);
        sViewsWithIds.put(R.id.mainLayout, 7);
        sViewsWithIds.put(R.id.searchEverythingCheckbox, 8);
        sViewsWithIds.put(R.id.featuresTypesButtonsView, 9);
        sViewsWithIds.put(R.id.filtersLayouts, 10);
        sViewsWithIds.put(R.id.classFeaturesLayout, 11);
        sViewsWithIds.put(R.id.optionalFeaturesCheckbox, 12);
        sViewsWithIds.put(R.id.subclassFeaturesLayout, 13);
        sViewsWithIds.put(R.id.optionalSubfeaturesCheckbox, 14);
        sViewsWithIds.put(R.id.otherFeaturesLayout, 15);
        sViewsWithIds.put(R.id.filterButton, 16);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final com.belverio.tabletopgmhelper.ui.ChangeListener typeCallback;
    @Nullable
    private final com.belverio.tabletopgmhelper.ui.ChangeListener otherClassCallback;

    public FeaturesFiltersViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root, plus 5 tagged spinners, plus 11 id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FeaturesFiltersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable object is watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.belverio.tabletopgmhelper.ui.LabelSpinnerView) bindings[1]
            , (com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesTypesButtonsView) bindings[9]
            , (com.belverio.tabletopgmhelper.ui.LabelSpinnerView) bindings[5]
            , (com.belverio.tabletopgmhelper.ui.BorderlessLabelButton) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (com.belverio.tabletopgmhelper.ui.LabelSpinnerView) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (com.belverio.tabletopgmhelper.ui.LabelSpinnerView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (com.belverio.tabletopgmhelper.ui.LabelSpinnerView) bindings[3]
            );
        // Clearing the tags removes the binding markers the layout placed on these views, so the
        // tag is free for other uses afterwards.
        this.classSpinner.setTag(null);
        this.fightingStyleSpinner.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeSpinner.setTag(null);
        this.otherClassSpinner.setTag(null);
        this.subclassSpinner.setTag(null);
        setRootTag(root);
        // listeners
        typeCallback = new IndexedCallback(this, 2);
        otherClassCallback = new IndexedCallback(this, 1);
        // Sets the 0x10 bit, so the first executeBindings writes the static labels and listeners
        // as well as both item lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x10, which every
            // block in executeBindings tests, so a full rebind follows.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids match the ids used by the setters' notifyPropertyChanged calls: 5 for
        // types, 6 for subclasses, 7 for viewModel. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (5 == variableId) {
            setTypes((List<String>) variable);
        }
        else if (6 == variableId) {
            setSubclasses((List<String>) variable);
        }
        else if (7 == variableId) {
            setViewModel((com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypes(@Nullable List<String> Types) {
        this.mTypes = Types;
        synchronized(this) {
            // Bit 0x4 is read only by the 0x14 test, so this refills typeSpinner's items and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSubclasses(@Nullable List<String> Subclasses) {
        this.mSubclasses = Subclasses;
        synchronized(this) {
            // Bit 0x1 feeds the 0x11 test, which refills subclassSpinner's items.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x8. The view model is read only when the
            // other-class spinner fires, so setting it changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter called during this pass
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block below uses the same value.
        java.util.List<java.lang.String> subclasses = mSubclasses;
        java.util.List<java.lang.String> types = mTypes;
        // Only the 0x10 bit from invalidateAll reaches this block. It writes the spinner labels,
        // the fixed class lists and the two change listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerLabelText(this.classSpinner, this.classSpinner.getResources().getString(R.string.player_class));
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerItemLabels(this.classSpinner, com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType.getAllButOther());
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerLabelText(this.fightingStyleSpinner, this.fightingStyleSpinner.getResources().getString(R.string.player_class));
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerItemLabels(this.fightingStyleSpinner, com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType.getFightingStyleClasses());
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerLabelText(this.typeSpinner, this.typeSpinner.getResources().getString(R.string.type));
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerListener(this.typeSpinner, (com.belverio.tabletopgmhelper.ui.ChangeListener)this.typeCallback);
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerLabelText(this.otherClassSpinner, this.otherClassSpinner.getResources().getString(R.string.player_class));
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerItemLabels(this.otherClassSpinner, com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType.getAllButOther());
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerListener(this.otherClassSpinner, (com.belverio.tabletopgmhelper.ui.ChangeListener)this.otherClassCallback);
            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerLabelText(this.subclassSpinner, this.subclassSpinner.getResources().getString(R.string.subclass));
        }
        // 0x14 combines the types bit 0x4 with the full-rebind bit 0x10. For example, after
        // setTypes alone dirtyFlags is 0x4: 0x4 & 0x14 is 0x4, so typeSpinner is refilled, while
        // 0x4 & 0x11 is 0, so subclassSpinner is left alone.
        if ((dirtyFlags & 0x14L) != 0) {

            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerItems(this.typeSpinner, types);
        }
        // 0x11 is the subclasses bit 0x1 plus the full-rebind bit; a null list is passed to the
        // spinner as is.
        if ((dirtyFlags & 0x11L) != 0) {

            com.belverio.tabletopgmhelper.ui.LabelSpinnerViewKt.setSpinnerItems(this.subclassSpinner, subclasses);
        }
    }

    @Override
    public final void accept(int sourceId , Object callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The callback argument is cast to String and turned into a class type by
                    // name, and the view model is then asked for that class's subclasses. Nothing
                    // happens while no view model is set.
                    viewModel.getSubclasses(com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType.fromName(((java.lang.String) callbackArg_0)));
                }
                break;
            }
            case 2: {
                // the fighting style spinner is shown only for the "Fighting Style" type
                if (fightingStyleSpinner != null) {
                    // The selected type is compared with a fixed label; any other value, including
                    // null, sets GONE, so the spinner is hidden and takes no space.
                    fightingStyleSpinner.setVisibility("Fighting Style".equals(callbackArg_0) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subclasses
        flag 2 (0x4L): types
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
