/*
 * A perk rules entry with cost, description, requirement, class or domain, and skill and starting
 * flags, plus helpers that turn those fields into labels and styled text for display.
 * getDescriptionText adds a title and bolds every occurrence of the listed terms.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.Arrays;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PerkDt extends BaseRulesElement {
    /**
     * Terms bolded in descriptions; matching is a case-sensitive substring search, so 'prone' is
     * bolded but 'Prone' is not.
     */
    private static final List<String> KEYWORDS = Arrays.asList(
            "limited", "load", "combo", "arc", "circle", "cover", "weapon", "melee", "ranged", "curio",
            "provoke", "partially shrouded", "shrouded", "flanking", "flanked", "provoked", "provoke", "provokes",
            "disoriented", "stunned_1", "crippled", "immobilized", "blinded", "deafened", "invisible", "hidden",
            "prone", "croached", "squeezed", "staggered", "defenseless", "dead", "wounded", "heavily wounded",
            "fading", "unconscious", "deceased"
    );

    String cost;
    String description;
    String requirement;
    boolean starting;
    String playerClass;
    String domain;
    boolean skill;

    /**
     * A class wins over a domain when both are set; null when neither is.
     */
    public String getClassText() {
        if (playerClass != null) return playerClass + " Class";
        if (domain != null) return domain + " Domain";
        return null;
    }

    public String getCost() {
        return cost;
    }

    public Spannable getCostText() {
        return TextFormatUtils.buildTitleSpannable("Cost: ", cost);
    }

    public String getDescription() {
        return description;
    }

    /**
     * The search runs over sb.toString(), so match offsets line up with the builder's spans. Each
     * term is searched again from where its last match ended, so one term's matches never overlap,
     * while different terms may overlap, as 'shrouded' inside 'partially shrouded'.
     */
    public Spannable getDescriptionText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        TextFormatUtils.appendTitleAndContent("Description: ", description, sb);
        String descriptionLowercase = sb.toString();

        for (String keyword : KEYWORDS) {
            int occurrenceIndex = 0;
            while ((occurrenceIndex = descriptionLowercase.indexOf(keyword, occurrenceIndex)) != -1) {
                int keywordLastIndex = occurrenceIndex + keyword.length();
                sb.setSpan(new StyleSpan(Typeface.BOLD), occurrenceIndex, keywordLastIndex, 0);
                occurrenceIndex = keywordLastIndex;
            }
        }

        return sb;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Gives '(Skill Perk)', '(Battle Perk)' or '(Battle Starting Perk)'; starting is ignored for
     * skill perks.
     */
    public String getInfoText() {
        StringBuilder sb = new StringBuilder("(");
        if (skill) sb.append("Skill ");
        else {
            sb.append("Battle ");
            if (starting) sb.append("Starting ");
        }

        return sb.append("Perk)").toString();
    }

    public String getPlayerClass() {
        return playerClass;
    }

    public String getRequirement() {
        return requirement;
    }

    /**
     * Null when there is no requirement, unlike getCostText, which is built even for a null cost.
     */
    public Spannable getRequirementText() {
        if (requirement == null) return null;
        return TextFormatUtils.buildTitleSpannable("Requirement: ", requirement);
    }

    public boolean isSkill() {
        return skill;
    }

    public boolean isStarting() {
        return starting;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPlayerClass(String playerClass) {
        this.playerClass = playerClass;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    /**
     * true marks a skill perk and false a battle perk, as getInfoText reads it.
     */
    public void setSkill(boolean type) {
        this.skill = type;
    }

    public void setStarting(boolean starting) {
        this.starting = starting;
    }
}
