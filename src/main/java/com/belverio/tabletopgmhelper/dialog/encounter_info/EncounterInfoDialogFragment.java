/*
 * Shows a modal dialog that describes one encounter module type. The type is passed to the
 * fragment as a serializable argument and read back in onCreateView. From there it fills six text
 * sections and sets the collapsing toolbar title. Each section's text is a string resource that
 * the module type resolves from a per-section suffix. A missing resource leaves that section with
 * null text instead of failing. The toolbar image is attached in onResume and dropped in onPause,
 * so it is held only while the dialog is in the foreground.
 */
package com.belverio.tabletopgmhelper.dialog.encounter_info;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import builder.EncounterInfoBuilder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.ui.BigTextSmallTextLayout;

public class EncounterInfoDialogFragment extends ModalDialogFragment {
    @BindView(R.id.descriptionBigTextSmallText)
    BigTextSmallTextLayout descriptionBigTextSmallText;
    @BindView(R.id.generalRulesBigTextSmallText)
    BigTextSmallTextLayout generalRulesBigTextSmallText;
    @BindView(R.id.gameMasterRulesBigTextSmallText)
    BigTextSmallTextLayout gameMasterRulesBigTextSmallText;
    @BindView(R.id.managingEncounterBigTextSmallText)
    BigTextSmallTextLayout managingEncounterBigTextSmallText;
    @BindView(R.id.encounterExampleBigTextSmallText)
    BigTextSmallTextLayout encounterExampleBigTextSmallText;
    @BindView(R.id.recentChangesBigTextSmallText)
    BigTextSmallTextLayout recentChangesBigTextSmallText;

    @BindView(R.id.collapsingToolbarImageView)
    ImageView collapsingToolbarImageView;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Set from the arguments in onCreateView. It stays null when no arguments or no module type
     * were passed, and onResume then loads no image.
     */
    private ModuleType moduleType;

    public static EncounterInfoBuilder builder(FragmentManager fragmentManager) {
        return new EncounterInfoBuilder(fragmentManager);
    }

    /**
     * Asks the module type for the resource id that matches the suffix and returns that string. A
     * Resources.NotFoundException from either call yields null, so one absent section does not
     * abort the dialog.
     */
    private String findResourceText(ModuleType moduleType, String postfix) {
        try {
            return getResources().getString(moduleType.getStringResourceId(postfix, getContext()));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    @Override
    protected DismissCondition getCancelCondition() {
        // The cancel action always lets the dialog dismiss.
        return new AlwaysTrueCondition();
    }

    /**
     * The key written here must match the one read in onCreateView. Keeping the type in the
     * arguments Bundle lets it survive fragment re-creation, which a constructor parameter would
     * not.
     */
    public static EncounterInfoDialogFragment newInstance(ModuleType moduleType) {
        EncounterInfoDialogFragment dialogFragment = new EncounterInfoDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("encounter_info_metadata", moduleType);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Each suffix selects one section's resource; for example "_gm_rules" feeds the game master
     * rules section.
     */
    private void bindTexts(ModuleType moduleType) {
        descriptionBigTextSmallText.setSmallText(findResourceText(moduleType, "_description"));
        generalRulesBigTextSmallText.setSmallText(findResourceText(moduleType, "_general_rules"));
        gameMasterRulesBigTextSmallText.setSmallText(findResourceText(moduleType, "_gm_rules"));
        managingEncounterBigTextSmallText.setSmallText(findResourceText(moduleType, "_how_to_use"));
        encounterExampleBigTextSmallText.setSmallText(findResourceText(moduleType, "_example"));
        recentChangesBigTextSmallText.setSmallText(findResourceText(moduleType, "_whats_new"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // Taps outside this dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            moduleType = (ModuleType) bundle.getSerializable("encounter_info_metadata");
            if (moduleType != null) {
                // Skipped when no module type was passed, so the sections and title keep whatever
                // the layout gives them.
                bindTexts(moduleType);
                collapsingToolbarLayout.setTitle(moduleType.getTitle());
            }
        }

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the toolbar drawable while paused; onResume sets it again.
        collapsingToolbarImageView.setImageDrawable(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_encounter_info;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (moduleType != null) {
            // A missing icon resource is only logged at debug level, and the toolbar image stays
            // empty.
            try {
                collapsingToolbarImageView.setImageResource(moduleType.getModuleIcon(getContext()));
            } catch (Resources.NotFoundException e) {
                Log.d(ThisApplication.appName, "Graphic resource not found");
            }
        }
    }
}
