/*
 * Shows or hides a view on an encounter screen according to its indexed boolean setting. True
 * gives VISIBLE, and false gives GONE, which also frees the view's layout space. If no view has
 * the id, an error dialog naming the settings key is shown instead.
 */
package app.settings;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.utils.UiUtils;

public final class ViewVisibilityHelper {
    public static void applyVisibility(EncounterSpecificViewHidingSettingsProperty viewHidingProp, EncounterActivity ctx, int index) {
        View view = ctx.findViewById(viewHidingProp.getViewId());
        if (view != null) {
            view.setVisibility(viewHidingProp.getSettingsValue(index) ? View.VISIBLE : View.GONE );
        } else {
            UiUtils.showErrorDialog(new Exception("EncounterSpecificViewHidingSettingsProperty can not resolve visibility for "+viewHidingProp.getSettingsKey()), null);
        }
    }
}
