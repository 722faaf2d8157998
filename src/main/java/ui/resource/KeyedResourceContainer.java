/*
 * Base that adds resource views to a layout while indexing each under a key, one view per key.
 * setLayout must be called first: with no layout or a null key, adding shows an error dialog and
 * changes nothing. clear detaches every view, drops the layout and empties the map, so setLayout
 * is needed again before more views are added.
 */
package ui.resource;

import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyedResourceContainer<K> {
    protected ViewGroup layout;
    protected final Map<K, SolbeLiaView> resourceViews = new HashMap<>();

    public void addResourceView(K key, SolbeLiaView view) {
        if (layout == null) {
            UiUtils.showErrorDialog(new UnsupportedOperationException("Layout is not set!"), null);
            return;
        }

        if (key == null) {
            UiUtils.showErrorDialog(new Exception("Attempted to add resource view of null key."), null);
            return;
        }

        layout.addView(view);
        // A repeated key replaces the map entry, but the earlier view stays in the layout.
        resourceViews.put(key, view);
    }

    /**
     * Same as addResourceView: adds the view to the layout and keeps it under the key.
     */
    public void bind(K key, SolbeLiaView view) {
        addResourceView(key, view);
    }

    public Map<K, SolbeLiaView> getResourceViews() {
        return resourceViews;
    }

    public Map<K, SolbeLiaView> getResourceViewMap() {
        // Alias of getResourceViews, returning the same live map.
        return getResourceViews();
    }

    public void putResourceView(K key, SolbeLiaView view) {
        // Alias of addResourceView with the same checks.
        addResourceView(key, view);
    }

    public boolean isEmpty() {
        return resourceViews.size() == 0;
    }

    public void clear() {
        // Needs a layout to be set, since it is used here without a null check.
        layout.removeAllViews();
        layout = null;
        resourceViews.clear();
    }

    public void setLayout(ViewGroup layout) {
        this.layout = layout;
    }
}
