// Stands for android.support.v7.widget.RecyclerView (old support library, see
// android.support.v4.widget.ScrollerCompat): the sliding panel library only asks whether its
// scrollable view is one. The app's lists are androidx RecyclerViews, so no view is one of these.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {

    private RecyclerView(Context context) {
        super(context);
    }
}
