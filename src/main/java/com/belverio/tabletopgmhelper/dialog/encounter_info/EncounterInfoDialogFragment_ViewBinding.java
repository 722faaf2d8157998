/*
 * Looks up each of the encounter info fragment's view fields by id in the inflated view and
 * assigns it. This happens after the parent binding has filled the fields of the modal dialog
 * base. Every lookup is required: a missing view, or one of the wrong class, fails during binding
 * with an error that names the field given in the description string.
 */
package com.belverio.tabletopgmhelper.dialog.encounter_info;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.ui.BigTextSmallTextLayout;

public class EncounterInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding
{
  /**
   * Reference to the fragment whose fields this binding filled.
   */
  private EncounterInfoDialogFragment target;

  public EncounterInfoDialogFragment_ViewBinding(EncounterInfoDialogFragment target, View source)
  {
    // The base dialog binding runs first, so the base fields are set before these.
    super(target, source);
    this.target = target;
    // The arguments are the view id, a readable field name used in error messages, and the
    // expected class; the found view is cast to that class.
    target.descriptionBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.descriptionBigTextSmallText, "field 'descriptionBigTextSmallText'", BigTextSmallTextLayout.class);
    target.generalRulesBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.generalRulesBigTextSmallText, "field 'generalRulesBigTextSmallText'", BigTextSmallTextLayout.class);
    target.gameMasterRulesBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.gameMasterRulesBigTextSmallText, "field 'gameMasterRulesBigTextSmallText'", BigTextSmallTextLayout.class);
    target.managingEncounterBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.managingEncounterBigTextSmallText, "field 'managingEncounterBigTextSmallText'", BigTextSmallTextLayout.class);
    target.encounterExampleBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.encounterExampleBigTextSmallText, "field 'encounterExampleBigTextSmallText'", BigTextSmallTextLayout.class);
    target.recentChangesBigTextSmallText = Utils.findRequiredViewAsType(source, R.id.recentChangesBigTextSmallText, "field 'recentChangesBigTextSmallText'", BigTextSmallTextLayout.class);
    // The toolbar image and the layout are bound like the text sections, and
    // EncounterInfoDialogFragment later uses them for its icon and title.
    target.collapsingToolbarImageView = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarImageView, "field 'collapsingToolbarImageView'", ImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }
}
