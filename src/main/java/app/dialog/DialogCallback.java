package app.dialog;

/**
 * Implemented by the parent fragment or the activity of a modal dialog; told when the dialog is
 * dismissed through one of its buttons. Hosts that do not care keep the empty default.
 */
public interface DialogCallback {
    /**
     * tag is the tag the dialog was shown under (or the result tag it was given).
     */
    default void onDialogResult(String tag) {
    }
}
