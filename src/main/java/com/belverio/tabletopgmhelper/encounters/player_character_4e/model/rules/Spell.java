/*
 * Holds a spell's text properties and its ritual and custom flags, and builds display text from
 * them. getSchoolLevelPrintable joins school and level text. getSpellPrintablePropertiesSpannable
 * pairs four labels with their values, and getDescriptionPrintable bolds a heading inside the
 * description. switchData fills the fields from an ordered list of strings. The printable methods
 * call methods on duration, level and description, so those must be set before display.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.IntStream;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Spell extends BaseRulesElement {
    public static final String CANTRIP = "Cantrip";

    /**
     * Only the first occurrence of this heading in the description is bolded.
     */
    private static final String AT_HIGHER_LEVELS = "At Higher Levels:";
    /**
     * Marker in duration text that getDurationPrintable expands into "Concentration, ".
     */
    private static final String CONCENTRATION = "CON;";

    protected String castingTime;
    protected String classes;
    protected String components;
    protected boolean custom;
    protected String description;
    protected String duration;
    protected String level;
    protected String range;
    protected boolean ritual;
    protected String school;

    private String getDurationPrintable() {
        // For example, "CON;1 minute" becomes "Concentration, 1 minute". replace swaps every
        // occurrence of the marker, not just the leading one.
        if (duration.startsWith(CONCENTRATION))
            return duration.replace(CONCENTRATION, "Concentration, ");
        else
            return duration;
    }

    private String getSchoolPrintable() {
        // For example, "Divination" with ritual set becomes "Divination (Ritual)".
        if (ritual)
            return school + " (Ritual)";
        else
            return school;
    }

    public static List<String> getSpellLevels() {
        // range(1, 10) yields 1 to 9, and CANTRIP is then put at index 0, giving ten entries:
        // "Cantrip", "1", …, "9".
        List<String> result = IntStream.range(1, 10).boxed().map(Object::toString).toList();
        result.add(0, CANTRIP);
        return result;
    }

    public static List<String> getSpellSchools() {
        return Arrays.asList("Abjuration", "Conjuration", "Divination", "Enchantment", "Evocation", "Illusion", "Necromancy", "Transmutation");
    }

    public String getCastingTime() {
        return castingTime;
    }

    public String getClasses() {
        return classes;
    }

    public String getComponents() {
        return components;
    }

    public String getDescription() {
        return description;
    }

    public Spannable getDescriptionPrintable() {
        // The text before and after the first "At Higher Levels:" is copied unchanged. Only the
        // heading itself gets a bold StyleSpan, for example "Deals 1d6. At Higher Levels: +1d6"
        // with just the middle words in bold.
        if (description.contains(AT_HIGHER_LEVELS)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int index = description.indexOf(AT_HIGHER_LEVELS);
            builder.append(description.substring(0, index));
            TextFormatUtils.appendSpan(builder, AT_HIGHER_LEVELS, new StyleSpan(Typeface.BOLD), 0);
            builder.append(description.substring(index + AT_HIGHER_LEVELS.length()));

            return builder;
        } else {
            return new SpannableString(description);
        }
    }

    public String getDuration() {
        return duration;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelPrintable() {

        // "Cantrip" stays as it is, while "3" becomes "level 3". So getSchoolLevelPrintable gives,
        // for example, "Evocation, Cantrip" or "Divination (Ritual), level 3".
        if (level.equals(CANTRIP)) {
            return CANTRIP;
        } else
            return "level " + level;
    }

    public String getRange() {
        return range;
    }

    public String getSchool() {
        return school;
    }

    public String getSchoolLevelPrintable() {
        return getSchoolPrintable() + ", " + getLevelPrintable();
    }

    public Spannable getSpellPrintablePropertiesSpannable() {
        // Labels and values are matched by position, so both lists must keep the same order and
        // length. The duration is passed in its printable form.
        return getPrintablePropertiesSpannable(
                Arrays.asList("Casting Time", "Range", "Components", "Duration"),
                Arrays.asList(castingTime, range, components, getDurationPrintable()),
                null);
    }

    public boolean isCantrip() {
        return level.equals(CANTRIP);
    }

    @Override
    public boolean isCustom() {
        // custom is a stored flag here, unlike RulesElement.isCustom, which derives it from an id
        // prefix.
        return custom;
    }

    public boolean isRitual() {
        return ritual;
    }

    public void setCastingTime(String castingTime) {
        this.castingTime = castingTime;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setComponents(String components) {
        this.components = components;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRitual(boolean ritual) {
        this.ritual = ritual;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void switchData(List<String> spellData) {
        // Expects at least eleven strings in this order: name, level, school, classes, casting
        // time, range, components, duration, source, ritual, description. A shorter list makes
        // next() throw NoSuchElementException. Entries beyond the eleventh are ignored, and custom
        // and id are left as they are.
        Iterator<String> iterator = spellData.iterator();
        setName(iterator.next());
        setLevel(iterator.next());
        setSchool(iterator.next());
        setClasses(iterator.next());
        setCastingTime(iterator.next());
        setRange(iterator.next());
        setComponents(iterator.next());
        setDuration(iterator.next());
        setSource(iterator.next());
        // Boolean.valueOf is true only for "true" in any letter case. Any other text, or null,
        // gives false.
        setRitual(Boolean.valueOf(iterator.next()));
        setDescription(iterator.next());
    }
}
