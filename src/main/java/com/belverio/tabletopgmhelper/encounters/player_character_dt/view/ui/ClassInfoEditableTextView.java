/*
 * Makes the info button of a player character's class field open a dialog with the class name and
 * its description. showInfo only installs the click listener. The class is looked up when the
 * button is pressed, so the dialog reflects the character as it is at that moment.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.ui.editable_view.InfoEditableTextView;

import description.dialog.DescriptionDialogFragment;

import com.annimon.stream.Optional;

public class ClassInfoEditableTextView extends InfoEditableTextView<PlayerCharacterDt> {

    public ClassInfoEditableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void showInfo(PlayerCharacterDt playerCharacter, FragmentManager fragmentManager) {
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Optional<ClassDtV1> classDtOptional = playerCharacter.getClassDt();
                // A character without a stored class gets no dialog, and the tap does nothing.
                if (classDtOptional.isPresent()) {
                    ClassDtV1 classDt = classDtOptional.get();

                    // The tag names the dialog inside the fragment manager.
                    DescriptionDialogFragment.newWithDescription(playerCharacter.getPlayerClass(),
                            classDt.getClassDescription(),
                            false)
                            .show(fragmentManager, "CLASS_INFO");
                }

            }
        });
    }
}
