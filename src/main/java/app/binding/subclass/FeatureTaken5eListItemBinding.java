/*
 * Data binding for a list item layout with no view ids and no variables. It maps only the root and
 * changes nothing when it rebinds. Its dirty flags serve only to make hasPendingBindings report
 * true until the first pass has run.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;

/**
 * Binding of feature_taken_5e_list_item. No code reads views or variables from it, so it only
 * holds the root view.
 */
public class FeatureTaken5eListItemBinding extends ViewDataBinding {

    public FeatureTaken5eListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one slot for the root and passes no included layouts and no id table, since the
        // layout names no child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FeatureTaken5eListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FeatureTaken5eListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FeatureTaken5eListItemBinding>inflateInternal(inflater, R.layout.feature_taken_5e_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single full-refresh bit. The constructor's call sets it and the next pass
            // clears it.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, since there is nothing to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
