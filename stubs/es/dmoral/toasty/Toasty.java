// Stands for es.dmoral.toasty.Toasty (Toasty, not served by the registries): error toast, shown
// here as a plain short toast without the library's red styling and icon.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
