/*
 * Adapts a two-argument Listener to the one-argument ChangeListener by sending a fixed index with
 * each new value, so one listener can serve several sources told apart by index.
 */
package app.callback2;

import com.belverio.tabletopgmhelper.ui.ChangeListener;

public final class IndexedCallback implements ChangeListener {
    final int index;

    final Listener listener;

    public IndexedCallback(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onChanged(Object newValue) {
        listener.accept(index, newValue);
    }

    public interface Listener {
        void accept(int index, Object value);
    }
}
