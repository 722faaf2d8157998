/*
 * Shows one class resource, labelled with the class name and its hit die, with minus and plus
 * icons that step a counter by one. Each step is reported to a ResourceChangeListener, which can
 * block additions through canAdd. Removals stop at zero, and additions stop at the maximum.
 */
package app.solbelia;

import android.annotation.SuppressLint;
import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

public class PlayerClassResourceView extends SolbeLiaView {

    @SuppressLint("DefaultLocale")
    public PlayerClassResourceView(final androidx.appcompat.app.AppCompatActivity activity, final PlayerClassType classType, final ResourceChangeListener changeListener) {
        super(activity, null, null);

        setPrimaryIcon(R.drawable.ic_remove_black_24dp);
        setOnPrimaryIconClickListener(v -> onRemoveClicked(changeListener, v));

        setSecondaryIcon(R.drawable.ic_add_black_24dp);
        setOnSecondaryIconClickListener(v -> onAddClicked(changeListener, v));

        // For example, a class named Fighter with hit die 10 is labelled "Fighter (d10)".
        getAmountControllerView().setName(String.format("%s (d%d)", classType.getName(), classType.getHitDice()));
    }

    private void onRemoveClicked(final ResourceChangeListener changeListener, final View v) {
        // At zero nothing changes and the listener is not told, so onRemove calls always match
        // real decrements.
        if (getAmountControllerView().getCurrent() != 0) {
            getAmountControllerView().decrementOne();
            changeListener.onRemove();
        }
    }

    private void onAddClicked(final ResourceChangeListener changeListener, final View v) {
        // canAdd is asked before the bounds check, so it runs on every plus click, even when the
        // counter is already full.
        if (!changeListener.canAdd()) {
            return;
        }

        // A maximum of zero blocks adding altogether. Otherwise the counter stops at the maximum;
        // with max 3 and current 3, the click does nothing.
        if (getAmountControllerView().getMax() == 0 || getAmountControllerView().getCurrent() == getAmountControllerView().getMax()) {
            return;
        }

        getAmountControllerView().incrementOne();
        changeListener.onAdd();
    }

    public interface ResourceChangeListener {
        void onRemove();

        boolean canAdd();

        void onAdd();
    }
}
