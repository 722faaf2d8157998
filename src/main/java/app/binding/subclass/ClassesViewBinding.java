/*
 * Data binding for the classes section. It looks up the summary text, the row container and the
 * add button, and binds one boolean, editable, to the add button's visibility. setEditable stores
 * the value, marks bit 0x1 and requests a rebind. executeBindings applies the value when that bit
 * or the full-refresh bit 0x2 is set.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;

/**
 * Binding of classes_view: the summary text of a character's classes, the container of class
 * rows and the add button. Its one variable, editable, shows the add button only while editing.
 */
public class ClassesViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 of the bindings array is the root, so the three child views take indices 1 to 3
        // and mapBindings uses 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summaryText, 1);
        sViewsWithIds.put(R.id.containerLayout, 2);
        sViewsWithIds.put(R.id.addButton, 3);
    }

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final View addButton;

    /**
     * Defaults to false, so until setEditable(true) is called the first pass hides the add button.
     */
    protected boolean mEditable;

    public ClassesViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ClassesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.summaryText = (TextView) bindings[1];
        this.containerLayout = (LinearLayout) bindings[2];
        this.addButton = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass applies the default editable value of false.
        invalidateAll();
    }

    @NonNull
    public static ClassesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ClassesViewBinding>inflateInternal(inflater, R.layout.classes_view, root, attachToRoot, component);
    }

    public boolean getEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // editable can be set only through setEditable, and this generic setter refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setEditable during the pass marks a
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = mEditable;
        // Mask 0x3 covers both bits. After setEditable(true) the flags are 0x1 and 0x3 & 0x1 is
        // nonzero, so the button becomes VISIBLE. With false it becomes GONE and takes no space in
        // the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): null
    flag mapping end*/
}
