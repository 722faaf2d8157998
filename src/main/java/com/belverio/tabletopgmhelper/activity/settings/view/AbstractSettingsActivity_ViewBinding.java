/*
 * Links AbstractSettingsActivity's settingsLayout field to the view with that id under the given
 * source. unbind later clears the field and drops the target.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class AbstractSettingsActivity_ViewBinding implements Unbinder {
    private AbstractSettingsActivity target;

    public AbstractSettingsActivity_ViewBinding(AbstractSettingsActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the source has no view with this id, or if that
        // view is not a LinearLayout.
        target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settingsLayout, "field 'settingsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AbstractSettingsActivity target = this.target;
        // The target is set to null first, so a second unbind throws here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settingsLayout = null;
    }
}
