/*
 * Turns the character's class list into a dialog with one level field per class type, then
 * rebuilds the list from the levels the user confirms. The click listener fills selectedClassTypes
 * in the same order as the dialog rows, and receiveStrings reads the returned values back against
 * that order. A click must therefore come before receiveStrings, since the list starts empty.
 * Classes left at level 0 are dropped, and a result with no classes is refused with an alert.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.R;
import app.dialog.forms.TokenReader;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.NumberUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.utils.StringUtils;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableTextView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class Classes5eEditableTextView extends EditableTextView<PlayerCharacter> {
    /**
     * Dialog row order shared between the click listener, which fills it, and receiveStrings,
     * which pairs each returned value with the type at the same position.
     */
    private final ArrayList<PlayerClassType> selectedClassTypes = new ArrayList<>();

    public Classes5eEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The label shows the name with the current value, so a type at level 3 reads "name (3)" and
     * an unused type reads "name (0)".
     */
    private UserInputData createResourceInput(String name, int value) {
        return new NumberUserInputData("resource", value, String.format("%s (%d)", name, value), 20);
    }

    /**
     * Reads one level per entry of selectedClassTypes, in order. For example, with three rows
     * confirmed as 2, 0 and 1, the second type is skipped and two classes are built.
     */
    @Override
    public void receiveStrings(List<String> values) {
        List<PlayerClass> playerClasses = new ArrayList<>();
        TokenReader assigner = new TokenReader(values);
        for (PlayerClassType playerClassType : selectedClassTypes) {
            int level = assigner.nextInt();
            if (level == 0) {
                continue;
            }
            PlayerClass playerClass = new PlayerClass();
            playerClass.setLevel(level);
            playerClass.setClassType(playerClassType);
            playerClasses.add(playerClass);
        }
        String printablePlayerClasses = PlayerClass.getPrintablePlayerClasses(playerClasses);

        // An empty printable string means every level was 0. The alert leaves the stored value as
        // it was instead of writing an empty class list.
        if (StringUtils.isEmpty(printablePlayerClasses)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    getContext()
            );
            builder.setMessage("All levels set to 0 results in no class for your character!");
            builder.setPositiveButton(R.string.ok, null);
            builder.setCancelable(true);
            builder.create().show();
        } else {
            setEditableValue(printablePlayerClasses);
        }
    }

    @Override
    protected View.OnClickListener createClickListener(FragmentManager fragmentManager, final PlayerCharacter playerCharacter) {
        return v -> {
            UserInputDataList inputData = new UserInputDataList();
            // Cleared on each click so rows from an earlier dialog never shift the pairing in
            // receiveStrings.
            selectedClassTypes.clear();

            // Classes already on the character come first, so their current levels fill the top
            // rows of the dialog.
            List<PlayerClass> existingClasses = PlayerClass.parseClasses(getEditableValue());

            List<PlayerClassType> existingClassTypes = Stream.of(existingClasses)
                    .map(PlayerClass::getClassType).toList();
            selectedClassTypes.addAll(existingClassTypes);
            for (PlayerClass playerClass : existingClasses) {
                inputData.add(createResourceInput(playerClass.getClassType().getName(), playerClass.getLevel()));
            }
            // Every class type not yet taken is added after them at level 0, so the dialog always
            // lists each PlayerClassType value once.
            List<PlayerClassType> missingPlayerClasses = Stream.of(PlayerClassType.values())
                    .filter(playerClassType -> !existingClassTypes.contains(playerClassType))
                    .toList();
            selectedClassTypes.addAll(missingPlayerClasses);
            inputData.addAll(Stream.of(missingPlayerClasses)
                    .map(playerClassType -> createResourceInput(playerClassType.getName(), 0))
                    .toList()
            );

            UserInputDialogFragment.newInstance("Edit classes of your character", inputData)
                    .show(fragmentManager, uniqueId);
        };
    }
}
