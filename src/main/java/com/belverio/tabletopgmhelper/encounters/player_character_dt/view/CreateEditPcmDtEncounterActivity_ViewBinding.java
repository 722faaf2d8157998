/*
 * Binds CreateEditPcmDtEncounterActivity's spinner field. The superclass first binds the shared
 * fields, then the spinner is found by id and assigned, and the lookup fails if the view is absent
 * or not a Spinner.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCreatePcmEncounterActivity_ViewBinding;

public class CreateEditPcmDtEncounterActivity_ViewBinding extends
    AbstractCreatePcmEncounterActivity_ViewBinding {

  private CreateEditPcmDtEncounterActivity target;

  public CreateEditPcmDtEncounterActivity_ViewBinding(CreateEditPcmDtEncounterActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.pickClassSpinner = Utils.findRequiredViewAsType(source,
        R.id.pickClassSpinner, "field 'pickClassSpinner'", Spinner.class);
  }
}
