/*
 * Data binding for the features screen. It holds the list view, the filters panel view and two
 * string lists that are pushed into the panel. Each setter stores its list, marks a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the lock. It then calls
 * the FeaturesFiltersViewKt setters only for lists whose own bit, or the full-refresh bit, is set.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesFiltersView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesFiltersViewKt;

import java.util.List;

/**
 * Binding of activity_features_5e: the features list and the filters panel. filterItems (the
 * subclass names) and tagItems (the class names) are handed to the filters panel.
 */
public class ActivityFeatures5eBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.filtersView, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FeaturesFiltersView filtersView;

    protected List<String> mFilterItems;

    protected List<String> mTagItems;

    public ActivityFeatures5eBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFeatures5eBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.filtersView = (FeaturesFiltersView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just the full-refresh bit 0x4, so the first pass
        // checks both lists even though neither setter has run.
        invalidateAll();
    }

    @NonNull
    public static ActivityFeatures5eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFeatures5eBinding>inflateInternal(inflater, R.layout.activity_features_5e, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public List<String> getFilterItems() {
        return mFilterItems;
    }

    public void setFilterItems(@Nullable List<String> filterItems) {
        this.mFilterItems = filterItems;
        synchronized(this) {
            // Sets bit 0x1 only, so the next pass re-sends the subclass list but not the class
            // list.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Nullable
    public List<String> getTagItems() {
        return mTagItems;
    }

    public void setTagItems(@Nullable List<String> tagItems) {
        this.mTagItems = tagItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through the typed setters, and no variable id is accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks a bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> filterItems = mFilterItems;
        List<String> tagItems = mTagItems;
        // A list is handed on only once it was set; the panel keeps its own lists until then.
        if ((dirtyFlags & 0x5L) != 0 && filterItems != null) {
            FeaturesFiltersViewKt.setSubclassFilters(this.filtersView, filterItems);
        }
        // Mask 0x6 is the tagItems bit plus the full-refresh bit. After setTagItems alone the
        // flags are 0x2: 0x5 & 0x2 is 0 and 0x6 & 0x2 is 2, so only setClassFilters runs.
        if ((dirtyFlags & 0x6L) != 0 && tagItems != null) {
            FeaturesFiltersViewKt.setClassFilters(this.filtersView, tagItems);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterItems
        flag 1 (0x2L): tagItems
        flag 2 (0x4L): null
    flag mapping end*/
}
