/*
 * Shows a character class's hit dice as an adjustable resource. The constructor hands SolbeLiaView
 * a shared list of options from 1 to 20 and a title built from the class type. It then wires an
 * edit icon to a user-input prompt and a remove icon that lowers the amount through the amount
 * controller.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import com.annimon.stream.IntStream;

@SuppressLint("ViewConstructor")
public class HitDiceResourceView extends SolbeLiaView {

    /**
     * Holds 1 through 20, twenty entries. The static block fills it once and every instance shares
     * it.
     */
    private static final List<Integer> hitDiceOptions = new ArrayList<>();
    static {
        IntStream.rangeClosed(1, 20).forEach(new IntegerListCollector(hitDiceOptions));
    }

    @SuppressLint("DefaultLocale")
    public HitDiceResourceView(AppCompatActivity activity, PlayerClassType type, UserInputCallbackRegistry registry) {
        // The title pairs the class name with its hit die, so a type reporting 10 gives "<name>
        // (d10)".
        super(activity,
                hitDiceOptions,
                String.format("%s (d%d)", type.getName(), type.getHitDice()));

        setPrimaryIcon(R.drawable.ic_edit_black_24dp);
        setOnPrimaryIconClickListener(new UserInputClickListener(
                String.format("Set Hit Dice of %s to:", type.getName()),
                "Hit Dice",
                getPrimaryIconUserInputTag(),
                registry));

        setSecondaryIcon(R.drawable.ic_remove_black_24dp);
        setOnSecondaryIconClickListener(this::onRemoveClicked);
    }

    private void onRemoveClicked(View view) {
        getAmountControllerView().decrease();
    }
}
