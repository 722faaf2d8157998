package viewutil;

import android.view.View;
import android.view.ViewGroup;

/**
 * Id lookups for generated bindings. A missing view gives null, so the binding can report which
 * id was absent.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Finds the view with the given id among the descendants of rootView (rootView itself is not
     * matched), or null when rootView is not a ViewGroup or no child holds that id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
