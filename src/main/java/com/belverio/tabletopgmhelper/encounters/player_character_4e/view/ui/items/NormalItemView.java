/*
 * Displays a plain item's name, source and description from an ItemRulesElement. Both constructors
 * inflate the same layout and bind its views, and setNormalItem then copies the element's fields
 * into them.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class NormalItemView extends FrameLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;
    @BindView(R.id.descriptionTextView)
    ReadMoreTextView descriptionTextView;
    private ItemRulesElement normalItem;

    /**
     * Context-only constructor, for creating the view in code without attributes.
     */
    public NormalItemView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.normal_item_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Can be called again to rebind; every shown field is overwritten, so nothing from a previous
     * item remains on screen.
     */
    public void setNormalItem(ItemRulesElement item) {
        normalItem = item;
        nameTextView.setText(item.getName());
        sourceTextView.setText(item.getSource());
        descriptionTextView.setup(Integer.MAX_VALUE);
        descriptionTextView.setText(item.getDescriptionText());
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
