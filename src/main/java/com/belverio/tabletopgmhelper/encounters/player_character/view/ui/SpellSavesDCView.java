/*
 * Shows a spell save DC entry for each of a character's spellcasting classes, split across two
 * columns inside a collapsible section. populate keeps only the classes whose effective
 * spellcasting is not NONE and hides the whole view when none remain. Otherwise it empties both
 * columns and fills them with titled entries taken from a view pool. init must run before populate
 * or refresh, because it inflates the layout and binds spellsSavesLayout. refresh reloads nothing;
 * it only opens the section.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.SpellCasting;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.utils.ViewPool;

import com.annimon.stream.Stream;

import java.util.List;

public class SpellSavesDCView extends FrameLayout {
    @BindView(R.id.spellsSavesLayout)
    ViewGroup spellsSavesLayout;

    /**
     * Uses the spellsSavesLabel view as a toggle that shows or hides spellsSavesLayout; init sets
     * it to start collapsed.
     */
    private ExpandController expandableSection;

    /**
     * Supplies the TitleTextView entries for populate; createView ignores its argument and uses
     * this view's own context.
     */
    private ViewPool<TitleTextView<PlayerCharacter>> titleViewPool = new ViewPool<TitleTextView<PlayerCharacter>>() {
        @Override
        protected TitleTextView<PlayerCharacter> createView(Context context) {
            return new TitleTextView<>(SpellSavesDCView.this.getContext());
        }
    };

    /**
     * True when the class's effective spellcasting is anything other than NONE; populate uses it
     * as its filter.
     */
    private static boolean hasSpellCasting(PlayerClass c) {
        return c.getEffectiveSpellCasting() != SpellCasting.NONE;
    }

    public SpellSavesDCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only opens the section, so populate must run first to fill it.
     */
    public void refresh() {
        expandableSection.expand();
    }

    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.spell_save_dcs_view, this);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because spellsSavesLayout is null until binding runs.
        expandableSection = new ExpandController(findViewById(R.id.spellsSavesLabel), spellsSavesLayout);
        expandableSection.setInitialState(false);
    }

    public void populate(PlayerCharacter pc) {
        List<PlayerClass> spellClasses = Stream.of(pc.getPlayerClasses()).filter(SpellSavesDCView::hasSpellCasting).toList();
        // When no class casts spells the method returns before clearing, so the columns keep their
        // earlier entries while the view is hidden.
        if (spellClasses.size() == 0) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }

        ((ViewGroup) spellsSavesLayout.getChildAt(0)).removeAllViews();
        ((ViewGroup) spellsSavesLayout.getChildAt(1)).removeAllViews();
        // spellsSavesLayout must hold at least two ViewGroup children; with three casting classes,
        // i goes 0, 1, 0, so the first and third entries land in column 0 and the second in column
        // 1.
        int i = 0;
        for (PlayerClass c : spellClasses) {
            TitleTextView<PlayerCharacter> spellSaveView = titleViewPool.obtain(getContext());
            // The title is the class name followed by its casting ability in parentheses, and the
            // text is the DC computed for this character.
            spellSaveView.setTitle(String.format("%s (%s)", c.getClassType().getName(), c.getClassSpellCastingAbilityScore()));
            spellSaveView.setText(String.valueOf(c.getSpellSaveDC(pc)));
            ((ViewGroup) spellsSavesLayout.getChildAt(i)).addView(spellSaveView);
            // alternate between the two columns
            i ^= 1;
        }
    }
}
