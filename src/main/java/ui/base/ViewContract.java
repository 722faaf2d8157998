/*
 * Contract for a screen: clear, refresh or mark ready its view, give its Context, and start an
 * ActionMode from a callback.
 */
package ui.base;

import android.content.Context;

import androidx.appcompat.view.ActionMode;

public interface ViewContract {
    void clearView();
    void refreshView();
    void onViewReady();

    Context getContext();

    ActionMode createPresenter(ActionMode.Callback actionModeCallback);
}
