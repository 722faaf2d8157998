/*
 * Maps tag strings to string-list receivers and routes user input to the receiver registered under
 * a tag, alongside the fragment manager that dialogs are shown in. register and its aliases put a
 * receiver, replacing any earlier one for the same tag. dispatchInputs and dispatchPreview look
 * the receiver up and report problems through an error dialog instead of throwing. clear drops
 * every receiver and the host together.
 */
package app.dialog.forms;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInputCallbackRegistry {
    private final Map<String, StringListReceiver> callbacks;
    private FragmentManager host;

    public UserInputCallbackRegistry() {
        callbacks = new HashMap<>();
    }

    public void unregister(final String tag) {
        callbacks.remove(tag);
    }

    public FragmentManager getHost() {
        return host;
    }

    /**
     * Only a receiver that is also a StringListUpdater gets the preview; an unregistered tag gives
     * null, which fails the instanceof check and falls into the error branch.
     */
    public void dispatchPreview(String tag, List<String> params) {
        StringListReceiver callbackRaw = callbacks.get(tag);

        if (callbackRaw instanceof StringListUpdater) {
            try {
                ((StringListUpdater) callbackRaw).updateStrings(params);
            } catch (Exception e) {
                UiUtils.showErrorDialog(new Exception("Error occurred, when handling user inputs for tag: " + tag, e), null);
            }
        } else {
            UiUtils.showErrorDialog(new RuntimeException("User input preview of tag " + tag + " has been requested and the registered callback is not of type UserInputPreviewCallback"), null);
        }
    }

    /**
     * Unlike dispatchPreview, a missing receiver is reported on its own and the method returns
     * early; an exception from the receiver is wrapped with the tag and shown, not propagated.
     */
    public void dispatchInputs(String tag, List<String> params) {
        StringListReceiver updater = callbacks.get(tag);

        if (updater == null) {
            UiUtils.showErrorDialog(new Exception(String.format("onUserInputsReceived() tried to call onUserInputs() of %s tag, but it was null!", tag)), null);
            return;
        }

        try {
            updater.receiveStrings(params);
        } catch (Exception e) {
            UiUtils.showErrorDialog(new Exception("Error occurred, when handling user inputs for tag: " + tag, e), null);
        }
    }

    public void register(String tag, StringListReceiver stringListReceiver) {
        callbacks.put(tag, stringListReceiver);
    }

    public void clear() {
        callbacks.clear();
        host = null;
    }

    public void setHost(FragmentManager host) {
        this.host = host;
    }

    /** The fragment manager that dialogs are shown in (the host). */
    public FragmentManager getDialogHost() {
        return host;
    }

    /**
     * getHost, getDialogHost, getDialogFragmentManager and getFragmentManager all return the same
     * host field.
     */
    public FragmentManager getDialogFragmentManager() {
        return host;
    }

    public FragmentManager getFragmentManager() {
        return host;
    }

    /**
     * registerCallback and setResultListener both delegate to register, so they share its
     * replace-on-duplicate-tag behaviour.
     */
    public void registerCallback(String tag, StringListReceiver stringListReceiver) {
        register(tag, stringListReceiver);
    }

    public void setResultListener(String tag, StringListReceiver stringListReceiver) {
        register(tag, stringListReceiver);
    }

    public void unregisterCallback(String tag) {
        unregister(tag);
    }
}
