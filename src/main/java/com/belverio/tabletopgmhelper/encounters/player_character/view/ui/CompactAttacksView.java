/*
 * A collapsible section listing a character's attacks. refreshAttacks clears the list and runs a
 * chain that queries the AttackBreakdown rows for the character, sorts them with
 * AttackBonusComparator, and binds one pooled AttackBreakdownCompactView per attack. When there
 * are no attacks, a message is shown instead of the list. Any error in the chain goes to
 * ErrorLogger and is not passed back to the caller. Expanding and collapsing are handled by an
 * ExpandController over the label layout and the list wrapper; init creates it and collapse drives
 * it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdownAdapter2;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.ViewPool;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import threading.AppSchedulers;
import threading.ErrorLogger;
import threading.SchedulerProvider;

import observables.Observables;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class CompactAttacksView extends FrameLayout {

    @BindView(R.id.labelTextView)
    TextView labelTextView;

    @BindView(R.id.noAttacksTextView)
    TextView noAttacksTextView;

    @BindView(R.id.attacksView)
    ViewGroup attacksView;

    /**
     * Supplies the io, computation and main schedulers that refreshAttacks hands to the chain.
     */
    private SchedulerProvider schedulers = new AppSchedulers();

    private ExpandController collapsibleSection;
    /**
     * Provides row views for bindAttacks. createView builds each new row with this view's own
     * context, not the context passed in.
     */
    private ViewPool<AttackBreakdownCompactView> attackViewPool = new ViewPool<AttackBreakdownCompactView>() {
        @Override
        protected AttackBreakdownCompactView createView(Context context) {
            return new AttackBreakdownCompactView(CompactAttacksView.this.getContext());
        }
    };

    public CompactAttacksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.compact_attacks_view, this);
        ButterKnife.bind(this);

        // The controller works on two views, the label layout and the wrapper around the rows;
        // setInitialState(false) gives it its starting state before anything is shown.
        collapsibleSection = new ExpandController(findViewById(R.id.attacksLabelLayout),
                findViewById(R.id.attacksViewsWrapper));
        collapsibleSection.setInitialState(false);
    }

    /**
     * The third parameter is unused; the boolean is passed on as the spell-casting filter of
     * queryAttacks.
     */
    private List<AttackBreakdown> fetchAttacks(PlayerCharacter currentCharacter, boolean refetchAttackBreakdown, PlayerCharacter character) throws Exception {
        return queryAttacks(currentCharacter, refetchAttackBreakdown);
    }

    private List<AttackBreakdown> sortAttacks(PlayerCharacter currentCharacter, List<AttackBreakdown> attackBreakdowns) throws Exception {
        return sortAttacksByBonus(currentCharacter, attackBreakdowns);
    }

    private void showAttacks(PlayerCharacter currentCharacter, List<AttackBreakdown> attackBreakdowns) throws Exception {
        bindAttacks(attackBreakdowns, currentCharacter);
    }

    /**
     * Rows are appended, never replaced, so attacksView is cleared here first, on the main thread.
     */
    private void bindAttacks(List<AttackBreakdown> attackBreakdowns, PlayerCharacter character) {
        attacksView.removeAllViews();
        // For an empty list the rows container is hidden and the no-attacks text is shown;
        // otherwise the reverse.
        if (attackBreakdowns.size() == 0) {
            attacksView.setVisibility(GONE);
            noAttacksTextView.setVisibility(VISIBLE);
        } else {
            attacksView.setVisibility(VISIBLE);
            noAttacksTextView.setVisibility(GONE);
            for (AttackBreakdown attackBreakdown : attackBreakdowns) {
                AttackBreakdownCompactView view = attackViewPool.obtain(getContext());
                // Each row is added to the container before its data is bound.
                attacksView.addView(view);
                view.bindBreakdown(attackBreakdown, character);
            }
        }
    }

    public void collapse() {
        collapsibleSection.collapse();
    }

    /**
     * Selects attacks whose encounter id equals the character's primary key, and with the flag set
     * keeps only rows marked for spell casting. For a character with pk 7 and the flag true, the
     * query keeps rows with encounter id 7 and spellCasting true.
     */
    protected List<AttackBreakdown> queryAttacks(PlayerCharacter currentCharacter, boolean onlySpellCastingAttacks) {
        Where<AttackBreakdown> query = new Select().from(AttackBreakdown.class)
                .where(AttackBreakdownAdapter2.encounterIdProperty
                        .eq(currentCharacter.getPk()));
        if (onlySpellCastingAttacks) {
            // The condition is added to the same query object, so the return value of and is not
            // needed.
            query
                    .and(AttackBreakdownAdapter2.spellCastingProperty
                            .eq(true));
        }
        return query.queryList();
    }

    public void refreshAttacks(PlayerCharacter currentCharacter, boolean onlySpellCastingAttacks) {
        // Old rows are removed at once, before the query runs, so attacks from an earlier refresh
        // are not left on screen while the new list is loaded.
        attacksView.removeAllViews();
        // The steps run as query, then sort, then show, each given the character passed in.
        Observables.just(currentCharacter)
                .subscribeOn(schedulers.io())
                .map(character -> fetchAttacks(currentCharacter, onlySpellCastingAttacks, character))
                .subscribeOn(schedulers.computation())
                .map(attackBreakdowns -> sortAttacks(currentCharacter, attackBreakdowns))
                .subscribeOn(schedulers.main())
                .subscribe(attackBreakdowns -> showAttacks(currentCharacter, attackBreakdowns),
                        new ErrorLogger());
    }

    /**
     * Sorts the given list in place and returns that same list; an empty list is returned
     * untouched.
     */
    protected List<AttackBreakdown> sortAttacksByBonus(PlayerCharacter currentCharacter, List<AttackBreakdown> attackBreakdowns) {
        if (attackBreakdowns.size() == 0) {
            return attackBreakdowns;
        }

        // Collections.sort is stable, so attacks with equal bonuses keep the order in which the
        // query returned them.
        Collections.sort(attackBreakdowns, new AttackBonusComparator(currentCharacter));
        return attackBreakdowns;
    }

    public void setLabelText(String name) {
        labelTextView.setText(name);
    }

    // Orders attacks by attack bonus, highest first
    private class AttackBonusComparator implements Comparator<AttackBreakdown> {

        /**
         * The bonus text depends on the character, so every comparison is made against the one
         * given here.
         */
        private final PlayerCharacter character;

        private AttackBonusComparator(PlayerCharacter character) {
            this.character = character;
        }

        @Override
        public int compare(AttackBreakdown attackBreakdown, AttackBreakdown t1) {
            // Bonuses are compared as parsed from their display text. For bonuses 5 and 3 this
            // returns -1, which puts the 5 first.
            int bonus1 = TextFormatUtils.parseIntOrZero(attackBreakdown.getAttackBonusText(character));
            int bonus2 = TextFormatUtils.parseIntOrZero(t1.getAttackBonusText(character));
            if (bonus1 > bonus2) {
                return -1;
            } else if (bonus2 > bonus1) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
