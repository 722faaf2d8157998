package com.belverio.tabletopgmhelper.dialog;

/**
 * Subclasses get a close button that dismisses once canDismiss() allows it.
 */
public abstract class DismissibleDialogFragment extends ModalDialogFragment {
    // The close button always dismisses the dialog
    @Override
    protected DismissCondition getCloseCondition() {
        return new AlwaysTrueCondition();
    }
}
