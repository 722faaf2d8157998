/*
 * Binds a Pcm5eSubclassFeature onto the subclass feature layout through the Android data binding
 * library. The constructor locates nine views. setFeature and invalidateAll mark dirty bits and
 * request a rebind. executeBindings later reads and clears those bits under a lock, derives
 * display strings from the feature and pushes them into the views. The long mDirtyFlags is the
 * state shared by the setter, invalidateAll, hasPendingBindings and executeBindings: bit 0x1 means
 * the feature changed and bit 0x2 means everything must be rebound.
 */
package app.binding.subclass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.OptionalInfo;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton;
import com.belverio.tabletopgmhelper.ui.ViewUtilsKt;

import java.util.List;

import nodeview.NodeTreeViewKt;

public class PcmSubclassFeatureBinding extends SubclassFeatureViewBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array. topBarLayout lands in slot 8, which the
     * private constructor casts to a LinearLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.topBarLayout, 8);
    }
    private final LinearLayout rootLayout2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PcmSubclassFeatureBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-slot array, indices 0 to 8, from the root view. The private
        // constructor depends on this exact slot order for its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private PcmSubclassFeatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (DefaultNodesView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (BorderlessLabelButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Each located view's tag is reset to null once mapBindings has used the layout to find
        // it.
        this.nameView.setTag(null);
        this.typeView.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.prerequisitesView.setTag(null);
        this.nodesView.setTag(null);
        this.sourceView.setTag(null);
        this.moreButton.setTag(null);
        this.featureDescriptionView.setTag(null);
        setRootTag(root);
        // Runs last so that the first scheduled rebind sees every view field and rootLayout2
        // already assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced. That loses
                // nothing, because 0x2 alone already falls inside the 0x3 mask that rebinds every
                // value.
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
    public void setFeature(Pcm5eSubclassFeature Feature) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new feature.
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // binding id of the feature variable
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing happen under the same lock the setters use. A setFeature arriving
        // during binding therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Pcm5eSubclassFeature feature = mFeature;
        boolean hasOptionalInfo = false;
        // The 0x3 mask covers both the feature-changed bit and the invalidate-all bit; either one
        // rebuilds every displayed value.
        long featureDirty = dirtyFlags & 0x3L;
        String sourceWithPage;
        OptionalInfo optionalInfo;
        boolean hasSubfeatures;
        String levelText;
        String subclassWithClass;
        String showFeaturesText;
        List nodes;
        String name;

        if (featureDirty != 0) {
            String className;
            String subfeaturesJson;
            String subclassName;
            String featuresTypeName;
            int level;
            if (feature != null) {
                sourceWithPage = feature.getSourceWithPage();
                className = feature.getClassName();
                subfeaturesJson = feature.getSubfeaturesJson();
                nodes = feature.getNodes();
                level = feature.getLevel();
                name = feature.getName();
                subclassName = feature.getSubclassName();
                optionalInfo = feature.getOptionalInfo();
                featuresTypeName = feature.getFeaturesTypeName();
            } else {
                featuresTypeName = null;
                sourceWithPage = null;
                className = null;
                level = 0;
                subfeaturesJson = null;
                nodes = null;
                name = null;
                subclassName = null;
                optionalInfo = null;
            }
            // Only null-ness matters here: any subfeatures JSON at all shows the more button.
            hasSubfeatures = subfeaturesJson != null;
            // A feature at level 3 gives "Level 3"; a null feature falls back to level 0 and gives
            // "Level 0".
            levelText = "Level " + level;
            // Formats the subclass_with_class string resource with the subclass name as the first
            // argument and the class name as the second.
            subclassWithClass = nameView.getResources().getString(R.string.subclass_with_class, subclassName, className);
            if (optionalInfo != null) {
                hasOptionalInfo = true;
            }
            showFeaturesText = "Show " + featuresTypeName;
            // Bit 0x8 marks the case with optional info and 0x4 the case without. The optional
            // text is read only when 0x8 is set.
            if (featureDirty != 0) {
                if (hasOptionalInfo) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            showFeaturesText = null;
            subclassWithClass = null;
            nodes = null;
            levelText = null;
            name = null;
            sourceWithPage = null;
            hasSubfeatures = false;
            optionalInfo = null;
        }
        String optionalInfoText = (dirtyFlags & 0x8L) != 0 && optionalInfo != null ? optionalInfo.getText() : null;
        long bindDirty = dirtyFlags & 0x3L;
        // While rebinding, the description receives the optional info text, or an empty string
        // when the feature has none, so text from an earlier feature is overwritten. The null
        // result is never applied, because nothing is set unless bindDirty is nonzero.
        String optionalText = bindDirty != 0 ? hasOptionalInfo ? optionalInfoText : "" : null;
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(nameView, subclassWithClass);
            TextViewBindingAdapter.setText(typeView, levelText);
            TextViewBindingAdapter.setText(prerequisitesView, name);
            NodeTreeViewKt.setNodes(this.nodesView, nodes);
            ViewUtilsKt.setTextValue(featureDescriptionView, optionalText);
            TextViewBindingAdapter.setText(moreButton, showFeaturesText);
            // The more button's visibility follows hasSubfeatures, and its label was built as
            // "Show " plus the features type name, for example "Show Maneuvers".
            ViewUtilsKt.setShownOrGone(moreButton, hasSubfeatures);
            TextViewBindingAdapter.setText(sourceView, sourceWithPage);
        }
    }
}
