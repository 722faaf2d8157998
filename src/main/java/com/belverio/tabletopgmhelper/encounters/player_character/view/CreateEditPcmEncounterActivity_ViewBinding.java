/*
 * Wires the two extra views of CreateEditPcmEncounterActivity after the base binding has wired the
 * inherited fields. findRequiredViewAsType fails with an exception if a view id is missing or has
 * the wrong type.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesView;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCreatePcmEncounterActivity_ViewBinding;

public class CreateEditPcmEncounterActivity_ViewBinding extends AbstractCreatePcmEncounterActivity_ViewBinding {

    private CreateEditPcmEncounterActivity target;

    public CreateEditPcmEncounterActivity_ViewBinding(CreateEditPcmEncounterActivity target, View view) {
        super(target, view);
        this.target = target;

        // The ids and types must agree with the create_pcm_encounter_data layout fields.
        target.classesView = Utils.findRequiredViewAsType(view, R.id.classesView, "field 'classesView'", ClassesView.class);
        target.hpEditText = Utils.findRequiredViewAsType(view, R.id.hpEditText, "field 'hpEditText'", EditText.class);
    }
}
