/*
 * Binds the class picker of the 4e create screen, after the parent binding has bound the shared
 * create-screen views. findRequiredViewAsType fails at once if R.id.pickClassView is missing from
 * the layout or is not a PickClassView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.create.PickClassView;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCreatePcmEncounterActivity_ViewBinding;

public class CreateEditPcm4eEncounterActivity_ViewBinding extends AbstractCreatePcmEncounterActivity_ViewBinding {
    /**
     * Keeps the target passed to the constructor.
     */
    private CreateEditPcm4eEncounterActivity activity;

    public CreateEditPcm4eEncounterActivity_ViewBinding(CreateEditPcm4eEncounterActivity target, View source) {
        super(target, source);

        activity = target;

        target.pickClassView = Utils.findRequiredViewAsType(source, R.id.pickClassView, "field 'pickClassView'", PickClassView.class);
    }
}
