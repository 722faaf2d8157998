/*
 * Data binding for one class feature row. It looks up the six child views and copies the fields of
 * a Pcm5eClassFeature into them. setFeature stores the feature and marks bit 0x1, and
 * executeBindings reads and clears the bits under the lock. If the feature bit or the full-refresh
 * bit was set, it rewrites the text views and the more button from the stored feature, so a null
 * feature fills them with empty or default values.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.OptionalInfo;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton;
import com.belverio.tabletopgmhelper.ui.ViewUtilsKt;

/**
 * Binding of class_feature_view_5e: one class feature row, bound like the subclass feature row
 * (PcmSubclassFeatureBinding): name, "Level N", nodes, optional info, source with page, and a
 * "Show ..." more button shown only when the feature has subfeatures.
 */
public class ClassFeatureView5eBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 hold the child views. Slot 0 is the root, so 7 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameView, 1);
        sViewsWithIds.put(R.id.typeView, 2);
        sViewsWithIds.put(R.id.nodesView, 3);
        sViewsWithIds.put(R.id.sourceView, 4);
        sViewsWithIds.put(R.id.featureDescriptionView, 5);
        sViewsWithIds.put(R.id.moreButton, 6);
    }

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final DefaultNodesView nodesView;

    @NonNull
    public final TextView sourceView;

    @NonNull
    public final TextView featureDescriptionView;

    @NonNull
    public final BorderlessLabelButton moreButton;

    protected Pcm5eClassFeature mFeature;

    public ClassFeatureView5eBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClassFeatureView5eBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.typeView = (TextView) bindings[2];
        this.nodesView = (DefaultNodesView) bindings[3];
        this.sourceView = (TextView) bindings[4];
        this.featureDescriptionView = (TextView) bindings[5];
        this.moreButton = (BorderlessLabelButton) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ClassFeatureView5eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component through the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassFeatureView5eBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ClassFeatureView5eBinding>inflateInternal(inflater, R.layout.class_feature_view_5e, root, attachToRoot, component);
    }

    @Nullable
    public Pcm5eClassFeature getFeature() {
        return mFeature;
    }

    /**
     * Stores the new feature, marks bit 0x1 and asks for a rebind. The views change only when
     * executeBindings runs, not during this call.
     */
    public void setFeature(@Nullable Pcm5eClassFeature feature) {
        this.mFeature = feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the all-ones start value is replaced and only 0x2 is
            // pending after construction.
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
        // The feature can be set only through setFeature, and a generic variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The feature is read once, after the flags were taken, so the whole pass works on one
        // value.
        Pcm5eClassFeature feature = mFeature;
        // There is nothing to do when neither the feature bit nor the full-refresh bit is set, for
        // example on an extra pass with no new setFeature.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        String name = null;
        String sourceWithPage = null;
        String featuresTypeName = null;
        OptionalInfo optionalInfo = null;
        // These defaults apply when feature is null. level stays 0, so typeView reads "Level 0",
        // and hasSubfeatures stays false, so the more button is hidden.
        boolean hasSubfeatures = false;
        int level = 0;
        if (feature != null) {
            name = feature.getName();
            sourceWithPage = feature.getSourceWithPage();
            featuresTypeName = feature.getFeaturesTypeName();
            optionalInfo = feature.getOptionalInfo();
            // Only presence counts here: any non-null subfeatures JSON, even one that lists
            // nothing, shows the more button.
            hasSubfeatures = feature.getSubfeaturesJson() != null;
            level = feature.getLevel();
            // Nodes are passed on only when present, and setNodes is not called with null.
            if (feature.getNodes() != null) {
                this.nodesView.setNodes(feature.getNodes());
            }
        }
        TextViewBindingAdapter.setText(nameView, name);
        // For example, level 3 gives "Level 3".
        TextViewBindingAdapter.setText(typeView, "Level " + level);
        // Without optional info, setTextValue receives an empty string rather than null.
        ViewUtilsKt.setTextValue(featureDescriptionView, optionalInfo != null ? optionalInfo.getText() : "");
        TextViewBindingAdapter.setText(sourceView, sourceWithPage);
        // For example, a features type name of Options gives the label "Show Options".
        TextViewBindingAdapter.setText(moreButton, "Show " + featuresTypeName);
        ViewUtilsKt.setShownOrGone(moreButton, hasSubfeatures);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
