/*
 * Keeps an ordered list of restoring resource views shown in one layout and passes level-up and
 * resting calls to each in turn. setLayout must come before adding; otherwise an error dialog is
 * shown and the view is dropped. Clearing keeps the layout, so adding can resume straight after.
 */
package ui.resource;

import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.RestoringResourceView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class ResourceListContainer {
    protected ViewGroup layout;
    protected final List<RestoringResourceView> resourceViews = new ArrayList<>();

    public void addResourceView(RestoringResourceView resourceView) {
        if (layout == null) {
            UiUtils.showErrorDialog(new UnsupportedOperationException("Layout is not set!"), null);
            return;
        }
        layout.addView(resourceView);
        resourceViews.add(resourceView);
    }

    public void clearResourceViews() {
        // Skipped when empty, which also avoids touching a layout that was never set;
        // removeAllViews drops every child of the layout, not only those added here.
        if (!isEmpty()) {
            layout.removeAllViews();
            resourceViews.clear();
        }
    }

    public List<RestoringResourceView> getResourceViews() {
        return resourceViews;
    }

    public boolean isEmpty() {
        return resourceViews.size() == 0;
    }

    public void resetResources() {
        // Views level up in the order they were added.
        Stream
                .of(resourceViews)
                .forEach(SolbeLiaView::levelUp);
    }

    public void refreshResources() {
        // Every listed view is sent notifyResting, in list order.
        Stream
                .of(resourceViews)
                .forEach(SolbeLiaView::notifyResting);
    }

    public void setLayout(ViewGroup layout) {
        this.layout = layout;
    }
}
