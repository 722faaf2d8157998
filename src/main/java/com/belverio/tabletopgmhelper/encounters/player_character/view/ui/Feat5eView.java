/*
 * Shows one Feat5e: its name and source as plain text, plus a description in one of two forms. For
 * a structured description, the text view shows only the prerequisite and the nodes view renders
 * the description. Otherwise the text view shows both prerequisite and description and the nodes
 * view is hidden. Both constructors inflate the layout and bind the views before any setFeat call.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.nodes_view.DefaultNodesView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;

import java.util.Arrays;
import java.util.Collections;

public class Feat5eView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.descriptionTextView)
    TextView descriptionTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.nodesView)
    DefaultNodesView nodesView;

    public Feat5eView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Feat5eView(Context context) {
        super(context);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.feat_5e_view, this);
        ButterKnife.bind(this);
    }


    public void setFeat(Feat5e feat5e) {
        nameTextView.setText(feat5e.getName());

        // A description starting with "[" holds structured nodes rather than plain text
        if(feat5e.getDescription().startsWith("[")){
            // Labels and values are paired by position; here there is just one pair, the
            // prerequisite.
            descriptionTextView.setText(feat5e.getPrintablePropertiesSpannable(Collections.singletonList("Prerequisite"), Collections.singletonList(feat5e.getPrerequisite()), null));
            nodesView.setNodes(feat5e.getDescriptionAsNodes());
            nodesView.setVisibility(VISIBLE);
        }else{
            descriptionTextView.setText(feat5e.getPrintablePropertiesSpannable(Arrays.asList("Prerequisite", "Description"), Arrays.asList(feat5e.getPrerequisite(), feat5e.getDescription()), null));
            nodesView.setVisibility(GONE);
            // The nodes view is also emptied, so nodes from an earlier feat do not linger in the
            // hidden view.
            nodesView.setNodes(Collections.emptyList());
        }
        sourceTextView.setText(feat5e.getSource());
    }
}
