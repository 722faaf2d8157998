/*
 * A compound layout with a level spinner and a relation spinner that narrows a power query by
 * level. Callers pass a list of levels through setup or updateLevels. Each call either shows the
 * view and fills both spinners, or hides it. applyFilter then checks the hidden flag: when the
 * view is shown, the selected relation adds a level condition and its ordering to the query. One
 * of the two setters must run before applyFilter, because until then the spinners have no
 * adapters.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ClassType;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Where;

public class LevelFilterView extends LinearLayout {

    /**
     * Levels offered by levelSpinner; a null list makes both setters hide the view.
     */
    private List<Integer> levels;

    @BindView(R.id.levelSpinner)
    Spinner levelSpinner;

    @BindView(R.id.relationSpinner)
    Spinner relationSpinner;

    /**
     * Set only by hide and show; applyFilter branches on this flag, not on getVisibility.
     */
    private boolean hidden;

    public LevelFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void setupAdapters() {
        levelSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                levels));

        relationSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                RelationType.values()));
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.level_filters_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Shows the filter only for a non-null list paired with ClassType.BASE_CLASS. Any other class
     * type, or a null list, hides it. The list is stored in both cases.
     */
    public void updateLevels(List<Integer> levels, ClassType type) {
        this.levels = levels;
        if (levels != null && type == ClassType.BASE_CLASS) {
            show();

            setupAdapters();
        } else {
            hide();
        }
    }

    /**
     * Same as updateLevels but with no class-type check, so only a null list hides the view.
     */
    public void setup(List<Integer> levels) {
        this.levels = levels;
        if (levels != null) {
            show();
            setupAdapters();
        } else {
            hide();
        }
    }

    public void hide() {
        hidden = true;
        setVisibility(GONE);
    }

    public void show() {
        hidden = false;
        setVisibility(VISIBLE);
    }

    /**
     * When hidden, the query gets no level condition and is only ordered by level ascending.
     * Otherwise the relation chosen in relationSpinner appends both the condition and its
     * ordering, using the level picked in levelSpinner.
     */
    public Where<Power> applyFilter(Where<Power> query) {
        if (hidden) {
            return query.orderBy(PowerAdapter.LEVEL, true);
        }
        else {
            return ((RelationType) relationSpinner.getSelectedItem()).appendStatement(query, levelSpinner);
        }
    }

    /**
     * Choices shown in relationSpinner. toString supplies each spinner label, and each constant
     * overrides appendStatement with its own clause.
     */
    private enum RelationType {
        EQUAL_TO("equal to") {
            @Override
            public Where<Power> appendStatement(Where<Power> query, Spinner levelSpinner) {
                // Exact level match, then names in ascending order.
                return query.and(PowerAdapter.LEVEL.eq((Integer) levelSpinner.getSelectedItem()))
                        .orderBy(PowerAdapter.NAME, true);
            }
        },
        LESS_OR_EQUAL_THAN("equal or less than") {
            @Override
            public Where<Power> appendStatement(Where<Power> query, Spinner levelSpinner) {
                // Levels up to and including the chosen one, highest level first, then names
                // ascending within each level.
                return query.and(PowerAdapter.LEVEL.lessThanOrEq((Integer) levelSpinner.getSelectedItem()))
                        .orderBy(PowerAdapter.LEVEL, false)
                        .orderBy(PowerAdapter.NAME, true);
            }
        };

        private final String name;

        RelationType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Never reached through the two constants, since both override it.
         */
        public Where<Power> appendStatement(Where<Power> query, Spinner levelSpinner) {
            return null;
        }
    }
}
