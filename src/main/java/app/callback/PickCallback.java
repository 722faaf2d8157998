/*
 * Dialog callback that receives the one picked string.
 */
package app.callback;

import app.dialog.DialogCallback;

public interface PickCallback extends DialogCallback {
    void onPicked(String result);
}
