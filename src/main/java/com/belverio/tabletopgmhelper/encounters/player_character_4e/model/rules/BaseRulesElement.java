/*
 * Holds the id, source and name shared by rules records stored through DBFlow, and turns label and
 * text pairs into styled Android text for display. Query code calls filterBySources to add one
 * grouped condition that excludes sources above a limit, choosing the 5e or 4e source list by the
 * queried table. The printing methods all lead into the four-argument
 * getPrintablePropertiesSpannable. It bolds labels and passes text through
 * PrintableStatType.printModifiedNumbers for the given character. Unlabelled text is split into
 * lines and handled by appendContent.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eSourceType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.Pcm4eSourceType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PrintableStatType;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.List;

import query.StatementProvider;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Where;

public class BaseRulesElement extends BaseModel {
    public int id;

    public String source;

    public String name;

    /**
     * Splits only at the first colon, so "Hit: 2d6 + Str: see text" gives a bold "Hit:" followed
     * by " 2d6 + Str: see text". The part after the colon, or the whole line when there is none,
     * goes through printModifiedNumbers with highlighting on and gets a tab stop at offset 100.
     */
    private void appendContent(PlayerCharacter4e pc, SpannableStringBuilder content, String line) {
        String[] splittedLine = line.split(":", 2);
        if (splittedLine.length == 2) {
            TextFormatUtils.appendSpan(content,
                    splittedLine[0] + ":", new StyleSpan(Typeface.BOLD), 0);
            TextFormatUtils.appendSpan(content,
                    PrintableStatType.printModifiedNumbers(pc, splittedLine[1], true),
                    new TabStopSpan.Standard(100), 0);
        } else {
            TextFormatUtils.appendSpan(content,
                    PrintableStatType.printModifiedNumbers(pc, line, true),
                    new TabStopSpan.Standard(100), 0);
        }
    }

    /**
     * Adds nothing when sourceLimit is zero or negative, or when the chosen source type reports no
     * disallowed sources. Otherwise each condition appends itself to one clause group, and that
     * group is joined to the query with AND, so the query's existing conditions still apply.
     */
    public static void filterBySources(Where<? extends BaseRulesElement> query, int sourceLimit) {
        if (sourceLimit <= 0)
            return;
        List conditions;
        if (is5e(query)) {
            conditions =
                    Pcm5eSourceType.getNotAllowedSources(sourceLimit);
        } else {
            conditions =
                    Pcm4eSourceType.getNotAllowedSources(sourceLimit);
        }
        if (conditions.size() == 0)
            return;
        // Grouping keeps all appended conditions together as a single term of the outer AND.
        OperatorGroup group = OperatorGroup.clause();
        for (StatementProvider condition : (List<StatementProvider>) conditions) {
            condition.appendStatement(group);
        }
        query.and(group);
    }

    /**
     * Only these four table classes count as 5e; any other table falls to the 4e source list.
     */
    private static boolean is5e(Where<? extends BaseRulesElement> query) {
        return query.getTable() == Spell.class
                || query.getTable() == Feat5e.class
                || query.getTable() == Pcm5eMagicItem.class
                || query.getTable() == Pcm5eNormalItem.class;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses ": " between each label and its text.
     */
    public SpannableStringBuilder getPrintablePropertiesSpannable(List<String> propertyNames,
            List<String> propertyContents, PlayerCharacter4e pc) {
        return getPrintablePropertiesSpannable(propertyNames, propertyContents, pc, ": ");
    }

    /**
     * Wraps one label and one text in single-element lists, so blank text yields an empty builder.
     */
    public SpannableStringBuilder getPrintablePropertySpannable(String propertyName,
            String propertyContent, PlayerCharacter4e pc) {
        return getPrintablePropertiesSpannable(
                Collections.singletonList(propertyName),
                Collections.singletonList(propertyContent),
                pc
        );
    }

    public boolean isCustom() {
        return false;
    }

    public String getSource() {
        return source;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Pickers and auto-complete fields list an element by this text, so it reads as the name.
     */
    @Override
    public String toString() {
        // A null name gives an empty string rather than "null".
        return getName() != null ? getName() : "";
    }

    /**
     * The two lists must be the same size, or InvalidParameterException is thrown before anything
     * is appended. Entries with null or blank text are skipped. A newline is added only once the
     * builder already holds text, so skipped leading entries leave no blank first line. Example:
     * labels Prerequisites, Benefit and Special with texts null, "+2 to AC" and "" produce only a
     * bold "Benefit: " followed by "+2 to AC".
     */
    public SpannableStringBuilder getPrintablePropertiesSpannable(List<String> propertyNames,
                                                                  List<String> propertyContents,
                                                                  PlayerCharacter4e pc, String colon) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int size = propertyNames.size();
        if (size != propertyContents.size()) {
            throw new InvalidParameterException("Invalid sizes of lists in getPrintablePropertiesSpannable()");
        }
        for (int i = 0; i < size; i++) {
            String content = propertyContents.get(i);
            if (content == null || content.trim().isEmpty())
                continue;
            if (i != 0 && builder.length() > 0) {
                builder.append("\n");
            }
            String propertyName = propertyNames.get(i);
            if (!propertyName.isEmpty()) {
                // Prerequisite text is printed without highlighting modified numbers; every other
                // label keeps highlighting on.
                boolean shouldVariableBeHighlighted = !propertyName.equals(Feat.PREREQUISITES);
                TextFormatUtils.appendSpan(
                        builder,
                        propertyNames.get(i) + colon,
                        new StyleSpan(Typeface.BOLD), 0
                );
                TextFormatUtils.appendSpan(
                        builder,
                        PrintableStatType.printModifiedNumbers(pc, content, shouldVariableBeHighlighted),
                        new TabStopSpan.Standard(100), 0
                );
            } else {
                // An empty label means the text carries its own labels, one per line; each line
                // goes through appendContent, and the lines are joined by newlines.
                boolean first = true;
                for (String line : content.split("\n")) {
                    if (!first) {
                        builder.append("\n");
                    } else {
                        first = false;
                    }
                    appendContent(pc, builder, line);
                }
            }
        }
        return builder;
    }
}
