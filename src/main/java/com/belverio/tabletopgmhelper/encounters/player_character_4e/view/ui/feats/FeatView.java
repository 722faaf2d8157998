/*
 * Shows one feat as a card. The constructor inflates feat_view into this FrameLayout and binds its
 * three text views. bindFeat then fills them from a Feat and the character it is shown for. The
 * same view can be bound to another feat later, so bindFeat sets every part it touches instead of
 * relying on a fresh view.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

public class FeatView extends FrameLayout {

    @BindView(R.id.nameTextView)
    protected TextView nameTextView;
    @BindView(R.id.sourceTextView)
    protected TextView sourceTextView;
    @BindView(R.id.propertiesTextView)
    ReadMoreTextView propertiesTextView;

    public FeatView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflation has to come before ButterKnife.bind, because binding looks the ids up among
        // the children that were just inflated.
        LayoutInflater.from(getContext()).inflate(R.layout.feat_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The parameter is named skill, but it holds a Feat; the character is passed on only to build
     * the properties text.
     */
    public void bindFeat(Feat skill, PlayerCharacter4e playerCharacter4e) {
        nameTextView.setText(skill.getName());

        String source = skill.getSource();
        // Null is checked before isBlank is called. A null or blank source hides the row, and any
        // other source makes it visible again, in case an earlier call hid it.
        if (source != null && !TextFormatUtils.isBlank(source)) {
            sourceTextView.setVisibility(View.VISIBLE);
            sourceTextView.setText(source);
        } else {
            sourceTextView.setVisibility(View.GONE);
        }

        // collapse is called before the new text is set, so the read-more state is reset each time
        // a feat is bound.
        propertiesTextView.collapse();
        propertiesTextView.setText(skill.getFeatPropertiesSpannable(playerCharacter4e));
    }
}
