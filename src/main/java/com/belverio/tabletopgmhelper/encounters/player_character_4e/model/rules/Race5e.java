/*
 * Race rules data for fifth edition with size, ability scores and speed, loaded by name through
 * DBFlow. It customizes how the base class renders properties into a SpannableStringBuilder:
 * values holding a JSON array of Node are expanded into bulleted name/content lines, and other
 * values go through the base formatting.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.google.gson.Gson;

import app.typetoken.TypeToken;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.lang.reflect.Type;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Race5e extends NodesBaseRulesElement {

    String size;
    String abilityScores;
    String speed;

    public static Race5e find(String id) {
        // Matches on the NAME column, so the argument is compared against the race's name;
        // querySingle returns only the first matching row.
        return (Race5e) new Select().from(Race5e.class).where(Race5eAdapter.NAME.eq(id)).querySingle();
    }

    @Override
    protected void appendToSpannableBuilder(SpannableStringBuilder spannableStringBuilder, String key, String value) {
        // A value starting with "[{" is treated as a JSON array of Node. It gets a bold key header
        // on its own line, then one "• name" entry per node with a newline after each. Any other
        // value falls through to the base formatting.
        if (value.startsWith("[{")) {
            TextFormatUtils.appendSpan(spannableStringBuilder, "\n" + key + "\n", new StyleSpan(Typeface.BOLD), 0);
            // The anonymous subclass captures the generic List<Node> type so Gson can build typed
            // Node objects.
            Type type = new TypeToken<List<Node>>() {
            }.getType();
            List<Node> nodes = new Gson().fromJson(value, type);
            for (Node node : nodes) {
                super.appendToSpannableBuilder(spannableStringBuilder, "\u2022 " + node.getName(), node.getContent());
                spannableStringBuilder.append("\n");
            }
        } else {
            super.appendToSpannableBuilder(spannableStringBuilder, key, value);
        }
    }

    public String getAbilityScores() {
        return abilityScores;
    }

    public String getSize() {
        return size;
    }

    public String getSpeed() {
        return speed;
    }

    public void setAbilityScores(String abilityScores) {
        this.abilityScores = abilityScores;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    protected void appendToSpannableBuilder(SpannableStringBuilder spannableStringBuilder, String value) {
        // Unlike the keyed overload, this one always parses the value as a Node list, with no "[{"
        // check.
        Type type = new TypeToken<List<Node>>() {
        }.getType();
        List<Node> nodes = new Gson().fromJson(value, type);
        for (Node node : nodes) {
            // A blank node name gets a bare newline as its key instead of a bullet, so the content
            // is still shown on its own line.
            if (!TextFormatUtils.isBlank(node.getName()))
                super.appendToSpannableBuilder(spannableStringBuilder, "\u2022 " + node.getName(), node.getContent());
            else
                super.appendToSpannableBuilder(spannableStringBuilder, "\n", node.getContent());
            spannableStringBuilder.append("\n");
        }
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

}
