/*
 * Collects bullet and note strings and joins them into a single line of text. Bullets come first,
 * each written as "+ text ". Notes follow, each formatted by TextFormatUtils and separated by
 * single spaces.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

class FeatureTextBuilder
{
    private final List<String> bullets = new ArrayList<>();
    private final List<String> notes = new ArrayList<>();

    public void addBullet(String bullet)
    {
        bullets.add(bullet);
    }

    public void addNote(String note)
    {
        notes.add(note);
    }

    /**
     * For example, bullets "A" and "B" with note "x" give "+ A + B " followed by the formatted
     * "x". The lists are never cleared, so a later build includes everything added so far.
     */
    public String build()
    {
        StringBuilder bulletsStringBuilder = new StringBuilder();
        for (String bullet : bullets)
        {
            bulletsStringBuilder.append("+ ");
            bulletsStringBuilder.append(bullet);
            bulletsStringBuilder.append(" ");
        }
        boolean first = true;
        for (String note : notes)
        {
            if(!first) {
                bulletsStringBuilder.append(" ");
            } else {
                first = false;
            }
            bulletsStringBuilder.append(TextFormatUtils.formatSpacedModifierString(note));
        }
        return bulletsStringBuilder.toString();
    }
}
