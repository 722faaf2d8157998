/*
 * Wraps one inflated feature list row, whose root is a SwipeLayout, and holds typed references to
 * its add button, bottom layout, surface layout and taken-marker image. inflate always inflates
 * detached, optionally adds the row to the parent itself, and then hands the row root to bind.
 * bind looks up each child by id and either builds the binding or throws an exception naming the
 * first id it could not find. The root is stored twice: privately as rootLayout for getRoot, and
 * publicly as swipeLayout.
 */
package app.binding.subclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belverio.tabletopgmhelper.R;

import viewutil.ViewFinder;

public final class FeatureListItemBinding {
    /**
     * Same object as swipeLayout; kept private and exposed only through getRoot.
     */
    @NonNull
    private final com.belverio.tabletopgmhelper.ui.SwipeLayout rootLayout;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final FrameLayout surfaceLayout;

    @NonNull
    public final com.belverio.tabletopgmhelper.ui.SwipeLayout swipeLayout;

    @NonNull
    public final ImageView takenImageView;

    private FeatureListItemBinding(@NonNull com.belverio.tabletopgmhelper.ui.SwipeLayout rootLayout, @NonNull ImageButton addButton,
            @NonNull RelativeLayout bottomLayout, @NonNull FrameLayout surfaceLayout,
            @NonNull com.belverio.tabletopgmhelper.ui.SwipeLayout swipeLayout,
            @NonNull ImageView takenImageView) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.bottomLayout = bottomLayout;
        this.surfaceLayout = surfaceLayout;
        this.swipeLayout = swipeLayout;
        this.takenImageView = takenImageView;
    }

    @NonNull
    public com.belverio.tabletopgmhelper.ui.SwipeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means bind always receives
        // the row root itself, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.feature_list_item_5e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labeled block can name the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this block; reaching the return inside it means every
        // required child was found.
        missingId: {
            id = R.id.addButton;
            ImageButton addButton = ViewFinder.findChildView(rootView, R.id.addButton);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = ViewFinder.findChildView(rootView, R.id.bottomLayout);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.surfaceLayout;
            FrameLayout surfaceLayout = ViewFinder.findChildView(rootView, R.id.surfaceLayout);
            if (surfaceLayout == null) {
                break missingId;
            }

            // The swipe layout is the root itself, so no lookup is needed and id is not updated;
            // the cast throws ClassCastException if the row root is another view type.
            com.belverio.tabletopgmhelper.ui.SwipeLayout swipeLayout = (com.belverio.tabletopgmhelper.ui.SwipeLayout) rootView;

            id = R.id.takenImageView;
            ImageView takenImageView = ViewFinder.findChildView(rootView, R.id.takenImageView);
            if (takenImageView == null) {
                break missingId;
            }

            return new FeatureListItemBinding((com.belverio.tabletopgmhelper.ui.SwipeLayout) rootView, addButton,
                    bottomLayout, surfaceLayout, swipeLayout, takenImageView);
        }
        // Turns the numeric id into its resource name; e.g. if addButton was found but
        // bottomLayout was not, id still holds R.id.bottomLayout and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
