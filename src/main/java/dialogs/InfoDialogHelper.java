package dialogs;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;

/**
 * Collects the arguments of an InfoDialogFragment and shows it. The dialog type is one of
 * "info_dialog_no_action", "info_dialog_action" or "question_dialog"; the result tag is the
 * fragment tag the dialog reports under, and defaults to the type.
 */
public class InfoDialogHelper {

    private final FragmentManager fragmentManager;
    private String title;
    private String message;
    private int iconId = -1;
    private String dialogType = "info_dialog_no_action";
    private String resultTag;

    public InfoDialogHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public InfoDialogHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public InfoDialogHelper setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Drawable shown in the dialog. Without it the dialog shows the default icon of its type.
     */
    public InfoDialogHelper setIcon(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public InfoDialogHelper setDialogType(String dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    /** Same as setDialogType. */
    public InfoDialogHelper setActionTag(String dialogType) {
        return setDialogType(dialogType);
    }

    /** Same as setDialogType. */
    public InfoDialogHelper setTag(String dialogType) {
        return setDialogType(dialogType);
    }

    /** Same as setDialogType. */
    public InfoDialogHelper setDialogId(String dialogType) {
        return setDialogType(dialogType);
    }

    public InfoDialogHelper setResultTag(String resultTag) {
        this.resultTag = resultTag;
        return this;
    }

    /** Same as setMessage. */
    public InfoDialogHelper message(String message) {
        return setMessage(message);
    }

    /** Same as setDialogType. */
    public InfoDialogHelper tag(String dialogType) {
        return setDialogType(dialogType);
    }

    /** Same as setIcon. */
    public InfoDialogHelper icon(int iconId) {
        return setIcon(iconId);
    }

    /** Same as setResultTag. */
    public InfoDialogHelper action(String resultTag) {
        return setResultTag(resultTag);
    }

    public InfoDialogFragment build() {
        return InfoDialogFragment.newInstance(title, message, iconId, dialogType, null, null);
    }

    public InfoDialogFragment show() {
        InfoDialogFragment dialog = build();
        dialog.show(fragmentManager, resultTag != null ? resultTag : dialogType);
        return dialog;
    }
}
