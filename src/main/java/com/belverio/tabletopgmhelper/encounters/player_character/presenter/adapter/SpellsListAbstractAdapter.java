/*
 * Base adapter for spell lists that draws a level header above the first spell of each level.
 * setElements counts the distinct levels; when there is more than one, it records for each level
 * the index where a run of that level starts, then hands the list to the parent. bindSpellHolder,
 * which subclasses call from their bind, shows the header only on the row whose position is
 * recorded for its level. The holder maps its spell to a stored SpellTaken row and queries whether
 * a matching row exists.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import com.belverio.tabletopgmhelper.R;

import com.annimon.stream.Stream;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SpellsListAbstractAdapter<S extends Spell, VH extends SpellsListAbstractAdapter<S, VH>.SpellViewHolder>
        extends RulesListAbstractAdapter<S, VH> {

    /**
     * Maps each level string to the index of the row that shows its header. It is cleared and
     * rebuilt on every setElements.
     */
    private final Map<String, Integer> levelLimiterPositions = new HashMap<>();

    private boolean levelLimiterEnabled = true;

    @Override
    protected String getTypeName() {
        return "spell";
    }

    @Override
    public void setElements(final List<S> s) {
        // Example: levels "0", "1", "1" give 2 distinct values, so headers are on. If every spell
        // is level "3" the count is 1, so headers are off and the map stays empty.
        final long uniqueLevels = Stream.of(s)
                        .map(Spell::getLevel)
                        .distinct()
                        .count();
        // level headers are shown only when the spells span more than one level
        levelLimiterEnabled = uniqueLevels > 1;

        levelLimiterPositions.clear();
        if (levelLimiterEnabled) {
            final int size = s.size();
            // With an empty start value, the spell at index 0 opens a run unless its level is
            // itself empty. A null level would make equals throw.
            String previousLevel = "";
            for (int i = 0; i < size; i++) {
                final String level = s.get(i).getLevel();
                // An index is recorded only when the level differs from the previous spell's
                // level, and a later run of the same level overwrites it. Example: levels 1, 2, 1
                // at indexes 0, 1, 2 leave {1:2, 2:1}, so index 0 gets no header and index 2 does.
                if (!level.equals(previousLevel)) {
                    levelLimiterPositions.put(level, i);
                    previousLevel = level;
                }
            }
        }
        super.setElements(s);
    }

    /**
     * Subclasses call this from their bind. It runs the parent bind first and then reads the spell
     * from elements at the same position. Every branch sets visibility because holders are
     * recycled.
     */
    public void bindSpellHolder(final VH holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Spell spell = elements.get(position);

        holder.spellView.setSpell(spell);
        if (levelLimiterEnabled) {
            //find if position is first with new level
            final String levelPrintable = spell.getLevel();
            // Example: with {0:0, 1:2}, the level-1 spell at position 2 matches its recorded index
            // and shows the header, and the level-1 spell at position 3 hides it.
            final Integer integer = levelLimiterPositions.get(levelPrintable);
            // When no index is recorded, the error is reported and the header keeps whatever
            // visibility the holder last had.
            if (integer == null) {
                logMissingLimiterPosition(spell, levelPrintable);
            } else if (integer == position) {
                //new level set level bar and position
                holder.levelLimiter.setVisibility(View.VISIBLE);
                holder.levelLimiterTextView.setText(spell.getLevelPrintable());
            } else {
                //no need for level label
                holder.levelLimiter.setVisibility(View.GONE);
            }
        } else {
            holder.levelLimiter.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a message with the spell's name, level and custom flag, followed by every recorded
     * pair, for example "<0 : 0> <1 : 2> .", or "empty. " when the map has none.
     */
    private void logMissingLimiterPosition(final Spell spell, final String levelPrintable) {
        final StringBuilder stringBuilder =
                new StringBuilder(String.format("Spells limiter position is null! Spell name: %s, level" +
                                " '%s', custom: %s) levelLimitersPositions: ",
                        spell.getName(),
                        levelPrintable,
                        String.valueOf(spell.isCustom())));
        if (levelLimiterPositions.size() == 0) {
            stringBuilder.append("empty. ");
        } else {
            for (final Map.Entry<String, Integer> entry : levelLimiterPositions.entrySet()) {
                stringBuilder.append("<");
                stringBuilder.append(entry.getKey());
                stringBuilder.append(" : ");
                stringBuilder.append(entry.getValue());
                stringBuilder.append("> ");
            }
            stringBuilder.append(".");
        }
        // The Exception only carries the message to the error dialog; it is never thrown.
        UiUtils.showErrorDialog(new Exception(stringBuilder.toString()), null);
    }

    @Override
    protected Class<S> getElementClass() {
        return (Class<S>) (Class) SpellTaken.class;
    }

    public abstract class SpellViewHolder extends RulesListAbstractAdapter<S, VH>.RulesElementViewHolder {

        @BindView(R.id.levelLimiter)
        ViewGroup levelLimiter;

        @BindView(R.id.levelLimiterTextView)
        TextView levelLimiterTextView;

        @BindView(R.id.spellView)
        SpellView spellView;

        public SpellViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        protected BaseModel createModel() {
            // Uses the adapter position at call time, so it maps the spell currently at that row.
            return TakenMapper.spellToTaken(elements.get(getAdapterPosition()), characterId);
        }

        // counts the stored SpellTaken rows matching this spell and owner
        @Override
        protected boolean isTaken() {
            // Runs one database query per call. The id is compared as a string, and characterId is
            // matched against the encounter id.
            return new Select().from(SpellTaken.class)
                    .where(SpellTakenAdapter.internalIdProperty.eq(String.valueOf(getCurrentElement().getId())))
                    .and(SpellTakenAdapter.encounterIdProperty.eq(characterId))
                    .count() > 0L;
        }

    }
}
