/*
 * Builds a centered footer text whose content is the app's label, a space, and the installed
 * version name. When the package lookup fails, it falls back to the label alone.
 */
package views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belverio.tabletopgmhelper.R;

/**
 * Last row of the main settings screen: the app name and its installed version.
 */
public class SettingsFooterView extends AppCompatTextView {

    public SettingsFooterView(Context context) {
        super(context);
        // Converts 16 dp to pixels. At a density of 2.0 this gives 32 px, rounded to the nearest
        // whole pixel.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.secondary_text));
        setText(buildText(context));
    }

    private static String buildText(Context context) {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return appName + " " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the app's own package cannot be found, only the label is shown, with no
            // trailing space.
            return appName.toString();
        }
    }
}
