/*
 * Fills the other-feature layout from a Pcm5eFeature. The constructor maps the root, five tagged
 * content views and the id-only top bar into fields, then marks the binding dirty. setFeature
 * stores the feature, sets bit 0x1 and requests a rebind. executeBindings reads the feature's
 * name, type, prerequisites, nodes and source-with-page and writes them to the views. Views are
 * touched only when the feature bit or the full-rebind bit 0x2 is set.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OtherFeatureViewBindingImpl extends OtherFeatureViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the top bar has an id. The content views sit in slots 1 to 5, found by their layout
        // tags, and the root is in slot 0, for an array of 7.
        sViewsWithIds.put(R.id.topBarLayout, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The content views are kept private; their text comes only from executeBindings.
     */
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView typeView;
    @NonNull
    private final TextView prerequisitesView;
    @NonNull
    private final DefaultNodesView nodesView;
    @NonNull
    private final TextView sourceView;

    public OtherFeatureViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OtherFeatureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        this.prerequisitesView = (TextView) bindings[3];
        this.prerequisitesView.setTag(null);
        this.nodesView = (DefaultNodesView) bindings[4];
        this.nodesView.setTag(null);
        this.sourceView = (TextView) bindings[5];
        this.sourceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and it passes the 0x3 tests in executeBindings just as
            // the feature bit does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id that setFeature uses with notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setFeature((com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // For example, after setFeature alone the mask is 0x1; 0x1 & 0x3 is nonzero, so all
            // five views are rewritten from the new feature.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the mask and clearing it under the lock means a setFeature call during this
            // pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature feature = mFeature;
        // All values start as null, so a null feature writes null to every view rather than
        // keeping the previous feature's text.
        java.util.List featureNodes = null;
        java.lang.String featureSourceWithPage = null;
        java.lang.String featureName = null;
        java.lang.String featureType = null;
        java.lang.String featurePrerequisites = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per rebind; with a null feature, none is called.
                if (feature != null) {
                    // read feature.nodes
                    featureNodes = feature.getNodes();
                    // read feature.sourceWithPage
                    featureSourceWithPage = feature.getSourceWithPage();
                    // read feature.name
                    featureName = feature.getName();
                    // read feature.type
                    featureType = feature.getType();
                    // read feature.prerequisites
                    featurePrerequisites = feature.getPrerequisites();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Name and source go through the standard TextView adapter, type and prerequisites
            // through the app's setTextValue helper, and nodes through setNodes on the nodes view.
            TextViewBindingAdapter.setText(this.nameView, featureName);
            com.belverio.tabletopgmhelper.ui.ViewUtilsKt.setTextValue(this.typeView, featureType);
            com.belverio.tabletopgmhelper.ui.ViewUtilsKt.setTextValue(this.prerequisitesView, featurePrerequisites);
            nodeview.NodeTreeViewKt.setNodes(this.nodesView, featureNodes);
            TextViewBindingAdapter.setText(this.sourceView, featureSourceWithPage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
