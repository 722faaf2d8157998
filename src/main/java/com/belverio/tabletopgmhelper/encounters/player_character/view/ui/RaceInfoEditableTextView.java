/*
 * An editable race field for a PlayerCharacter that offers a searchable list dialog of 5e races
 * and an info button. showInfo shows the button only when the character's race names a known
 * Race5e, and then makes it open a RaceDialogFragment for that race.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belverio.tabletopgmhelper.dialog.SearchableListDialogFragment;
import com.belverio.tabletopgmhelper.dialog.single_view.ListViewType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.ui.editable_view.InfoOptionsEditableTextView;

public class RaceInfoEditableTextView extends InfoOptionsEditableTextView<PlayerCharacter> {

    public RaceInfoEditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DialogFragment getDialogFragment() {
        return SearchableListDialogFragment.newInstance(ListViewType.RACES_5E);
    }

    @Override
    public void showInfo(PlayerCharacter model, FragmentManager fragmentManager) {
        // The race name is read once here, so after the character's race changes, showInfo must
        // run again before the button reflects it.
        String race = model.getCharacterSheetInfo().getRace();
        // An unmatched race hides the button, so it never opens a dialog that would only dismiss
        // itself.
        if(Race5e.find(race) == null){
            infoButton.setVisibility(GONE);
        }else{
            infoButton.setVisibility(VISIBLE);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown under the tag RACE_DIALOG with the name captured above.
                    RaceDialogFragment.newInstance(race).show(fragmentManager, "RACE_DIALOG");
                }
            });
        }
    }
}
