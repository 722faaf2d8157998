/*
 * Looks up the four child views of a class row once, at construction, and exposes them as public
 * final fields. Nothing is bound to them: a rebind pass only clears the dirty flags. The spinner
 * contents and button handling have to be set up from outside the binding.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;

/**
 * Binding of class_row_view: one class row with its class, subclass and level spinners and a
 * remove button. The layout declares no variables, so this binding only supplies view references.
 */
public class ClassRowViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each child view id maps to its index in the bindings array. Index 0 is the root, hence 5
        // slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classesSpinner, 1);
        sViewsWithIds.put(R.id.subclassesSpinner, 2);
        sViewsWithIds.put(R.id.levelSpinner, 3);
        sViewsWithIds.put(R.id.removeButton, 4);
    }

    @NonNull
    public final Spinner classesSpinner;

    @NonNull
    public final Spinner subclassesSpinner;

    @NonNull
    public final Spinner levelSpinner;

    @NonNull
    public final View removeButton;

    public ClassRowViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClassRowViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.classesSpinner = (Spinner) bindings[1];
        this.subclassesSpinner = (Spinner) bindings[2];
        this.levelSpinner = (Spinner) bindings[3];
        // removeButton is kept as a plain View, so only View methods such as click listeners are
        // available on it without a cast.
        this.removeButton = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the single full-refresh bit, and the pass it triggers does nothing but clear it.
        invalidateAll();
    }

    @NonNull
    public static ClassRowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassRowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ClassRowViewBinding>inflateInternal(inflater, R.layout.class_row_view, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any variable id and keeps nothing, so setting a variable on this
        // binding has no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and after it hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
