/*
 * A modal dialog showing one Race5e found by name. newInstance stores the name in the arguments
 * under race_name, and onCreateView reads it back to fill in the name, source, properties and
 * traits. A name that matches no race dismisses the dialog. Cancelling is always allowed, because
 * the cancel condition is always true.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.table.TextTablesLayout;

import java.util.Arrays;

public class RaceDialogFragment extends ModalDialogFragment {


    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.propertiesTextView)
    TextView propertiesTextView;
    @BindView(R.id.traitsTextView)
    TextView traitsTextView;
    @BindView(R.id.traitsTableLayout)
    TextTablesLayout traitsTableLayout;

    public static RaceDialogFragment newInstance(String raceName){
        RaceDialogFragment instance = new RaceDialogFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreateView.
        bundle.putString("race_name", raceName);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected DismissCondition getCancelCondition() {
        return new AlwaysTrueCondition();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_race_5e_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are filled after this call, so super.onCreateView must have bound them by the
        // time it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // With no arguments, no view is filled and the dialog stays open showing the bare layout.
        if(getArguments() != null){
            Race5e race5e = Race5e.find(getArguments().getString("race_name"));
            if(race5e != null) {
                nameTextView.setText(race5e.getName());
                // Labels and values pair up by position: ability scores, speed and size.
                propertiesTextView.setText(race5e.getPrintablePropertiesSpannable(
                        Arrays.asList("Ability Scores.", "Speed.", "Size."),
                        Arrays.asList(race5e.getAbilityScores(), race5e.getSpeed(), race5e.getSize()),
                        null,
                        " "
                ));
                sourceTextView.setText(race5e.getSource());
                // Traits containing tables are shown in the table layout instead of plain text
                if(!race5e.getNodesJson().contains("<table>")) {
                    // In either branch exactly one of the two trait views is visible.
                    traitsTextView.setVisibility(View.VISIBLE);
                    traitsTextView.setText(race5e.getPrintablePropertiesSpannable());
                    traitsTableLayout.setVisibility(View.GONE);
                }else{
                    traitsTextView.setVisibility(View.GONE);
                    traitsTableLayout.setVisibility(View.VISIBLE);
                    traitsTableLayout.setNodes(race5e.getNodes());
                }
            }else{
                // A null from find means the name matched no race, so nothing is shown.
                dismiss();
            }
        }


        return view;
    }
}
