package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds toasts for messages of more than one line; the caller shows them.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_LONG);
    }
}
