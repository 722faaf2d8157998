/*
 * Displays and edits one CustomCharacterResource as a SolbeLiaView row. After construction,
 * bindResource must be called to attach the dialog callback registry, draw the name, amount and
 * icon, and install long-click and rest handling. A long click opens an action mode. Its edit item
 * shows a UserInputDialogFragment tagged with this view's uniqueTag, and onListChanged is
 * registered in the registry under the same tag to reinitialise, save and redraw the resource.
 * Deleting goes through a confirmation dialog, deletes the resource, unregisters the tag, detaches
 * the view and notifies the OnResourceRemovedListener.
 */
package app.resource.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;
import app.resource.rest.ResourceRestListener;

import java.util.List;
import java.util.UUID;

public class CustomResourceView extends SolbeLiaView implements View.OnLongClickListener {

    /**
     * A fresh UUID per view keys both the dialog fragment tag and the registry entry, so several
     * resource views on one screen do not share edit callbacks.
     */
    private final String uniqueTag = UUID.randomUUID().toString();
    private final CustomCharacterResource resource;
    /**
     * Set by bindResource. removeFromParent dereferences it, so removal must not happen before
     * binding.
     */
    private UserInputCallbackRegistry resourceList;
    private OnResourceRemovedListener removeListener;

    public CustomResourceView(Context context, CustomCharacterResource resource, OnResourceRemovedListener removeListener) {
        super(context, null);
        this.resource = resource;
        this.removeListener = removeListener;
    }

    private void registerListChangeListener(UserInputCallbackRegistry dialogCallbackRegistry, AmountControllerView resourceAmountView) {
        // Registers onListChanged under uniqueTag, the same tag the edit dialog is shown with.
        dialogCallbackRegistry.register(uniqueTag, this::onListChanged);
    }

    private void refreshViews() {

        AmountControllerView amountControllerView = getAmountControllerView();

        setName(resource.getName());
        int max = resource.getMax();
        // A max of zero or less means the resource has no cap. With a max of 5, for example, the
        // controller is bounded to 5.
        if (max > 0) {
            amountControllerView.setNoMax(false);
            amountControllerView.setMax(max);
        } else {
            amountControllerView.setNoMax(true);
        }
        amountControllerView.applyCurrent(resource.getCurrent(), false);
        // A blank icon id explicitly clears the drawable, so an icon removed by an edit does not
        // linger after a refresh.
        if (TextFormatUtils.isBlank(resource.getIconId())) {
            setIconDrawable(null);
        } else {
            setIcon(resource.getIconId());
        }
    }

    private void notifyActivityChanged() {
        ((BaseActivity) getActivity()).clearView();
    }

    private AppCompatActivity getActivity() {
        // The context must be the activity itself for this cast to succeed; a ContextWrapper
        // around it is not an AppCompatActivity.
        return (AppCompatActivity) getContext();
    }

    private void onListChanged(List list) {
        notifyActivityChanged();
        // The on-screen amount is captured before init and written back after it, so the count the
        // user had survives re-initialisation from the dialog's list. Only then is the resource
        // saved and redrawn.
        int amount = getAmountControllerView().getCurrent();
        resource.init(list, resource.getEncounterId());
        resource.setCurrent(amount);
        resource.save();
        refreshViews();
    }


    public void resetAmount() {
        // Capped resources that do not restore to zero refill to their max; uncapped or
        // restore-to-zero resources drop to 0. For example, max 4 with restoresToZero false
        // animates to 4, while max 0 sets 0.
        if (resource.getMax() > 0 && !resource.isRestoresToZero()) {
            getAmountControllerView().animateToMax();
        } else {
            getAmountControllerView().setCurrent(0);
        }
    }

    public void saveAmount() {
        // Copies the displayed count into the model before persisting it.
        resource.setCurrent(getAmountControllerView().getCurrent());
        resource.save();
    }

    @Override
    public boolean onLongClick(View v) {
        getActivity().startSupportActionMode(new ResourceActionModeCallback());
        setActionModeSelected(true);
        // Returning true consumes the long press.
        return true;
    }

    public void removeFromParent() {
        // Unregistering first stops later dialog results from reaching a detached view. The cast
        // requires the parent to be a ViewGroup. Nulling removeListener means the removal callback
        // runs at most once.
        resourceList.unregister(uniqueTag);
        resourceList = null;
        ((ViewGroup) getParent()).removeView(CustomResourceView.this);
        if (removeListener != null) {
            removeListener.onRemoved();
            removeListener = null;
        }
    }

    public void bindResource(UserInputCallbackRegistry dialogCallbackRegistry, boolean withTopMargin) {
        this.resourceList = dialogCallbackRegistry;
        setupRemoveAddIcons();
        refreshViews();
        // The top margin is 16 dp converted to pixels. getLayoutParams must already be
        // LinearLayout.LayoutParams, so the view has to sit in a LinearLayout before this is
        // called.
        if (withTopMargin) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.setMargins(0, (int) ViewUtils.dpToPx(16.0F, getContext()), 0, 0);
            setLayoutParams(layoutParams);
        }
        setOnLongClickListener(this);
        // Replaces the default rest behaviour: a rest resets the amount only if the resource is
        // flagged for that kind of rest.
        setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView solbeLiaView) {
                if (resource.isResetAtShortRest()) {
                    resetAmount();
                }

            }

            @Override
            public void onLongRest(SolbeLiaView solbeLiaView) {
                if (resource.isResetAtLongRest()) {
                    resetAmount();
                }

            }
        });
        registerListChangeListener(dialogCallbackRegistry, getAmountControllerView());
    }

    public interface OnResourceRemovedListener {
        void onRemoved();
    }

    private class ResourceActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_edit_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_action_delete:
                    new AlertDialog.Builder(getContext())
                            .setMessage("Are you sure you want to delete custom character resource named: " + resource.getName())
                            .setPositiveButton(R.string.yes, (dialog, which) -> confirmDelete(dialog, which))
                            .setNegativeButton(R.string.no, null)
                            .create().show();
                    break;
                case R.id.menu_action_edit:
                    UserInputDialogFragment.newInstance("Edit " + resource.getName(), UserInputLists.customResourceData(resource), false)
                            .show(getActivity().getSupportFragmentManager(), uniqueTag);
                    break;
            }
            // Returns false even after handling either item; the action mode is not finished here.
            return false;
        }

        private void confirmDelete(DialogInterface dialog, int which) {
            // The stored resource is deleted before the view is removed. removeFromParent then
            // unregisters the tag and notifies the listener.
            notifyActivityChanged();
            resource.delete();
            removeFromParent();
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears the selected state however the action mode ends.
            setActionModeSelected(false);
        }
    }
}
