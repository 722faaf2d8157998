/*
 * Turns a magic item's text into Power objects. getPowers gathers a property power from the item's
 * property text and one power per line of its power text. It also builds powers from nodes whose
 * names contain "Power (" or equal "Property", and every result then gets a custom internal id.
 * Power lines are parsed by a regex into name, usage, keywords, action type and details. A
 * power-text line that fails becomes an "Unidentified Power" holding the raw line, with an error
 * report, while a failing power-named node is skipped silently.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.NodesRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ActionTypeHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MagicItemPowersHelper {
    // Groups: name, usage, keywords, action type, remaining details
    private static final Pattern POWER_PATTERN = Pattern.compile("(.+)\\s?\\((\\w*)\\s?[•\\*]?\\s?(.*)?\\):\\s?([^\\.]*)\\.\\s?((.|\\n)*)");
    /**
     * One Gson instance is reused for every node list serialized to JSON.
     */
    private final Gson gson = new Gson();

    /**
     * Prefixes the parsed name with the item name, e.g. item "Cloak" and name "Shadow" give "Cloak
     * Shadow". PowerInvalidException from parsing passes straight to the caller.
     */
    private Power createPower(String powerRawText, MagicItem magicItem) throws PowerInvalidException {
        Power power = new Power();
        String powerName = parsePowerText(power, powerRawText);
        power.setName(magicItem.getName() + " " + powerName);
        power.setPowerType(PowerType.ITEM.toString());
        return power;
    }

    private static void assignCustomId(Power power) {
        power.setInternalId(Power.getCustomPowerInternalId());
    }

    /**
     * Converts ActionTypeHelper's InvalidParameterException into the local checked exception, so
     * callers handle a single failure type.
     */
    private String parseActionType(String actionType) throws PowerInvalidException {
        try {
            return ActionTypeHelper.toActionType(actionType);
        } catch (InvalidParameterException e) {
            throw new PowerInvalidException();
        }
    }

    private String parsePowerText(Power power, String powerRawText) throws PowerInvalidException {
        Matcher matcher = POWER_PATTERN.matcher(powerRawText);
        // matches() requires the whole string to fit the pattern, not just a prefix.
        if (!matcher.matches()) {
            throw new PowerInvalidException();
        }
        // Group 1 is greedy and can keep the space before the parenthesis, e.g. "Gloves ", hence
        // the trim.
        String name = matcher.group(1).trim();
        String usage = matcher.group(2);
        power.setPowerUsage(usage);
        String keywords = matcher.group(3);
        power.setKeywords(keywords);
        String actionType = matcher.group(4);
        // An unknown action type throws here after usage and keywords are already set; the caller
        // then drops this half-filled power.
        power.setActionType(parseActionType(actionType));
        // The details go to NodesRulesElement with the separator pattern for a period followed by
        // a space.
        NodesRulesElement.resolveNodes(power, matcher.group(5), "\\. ");
        return name;
    }

    /**
     * Wraps free text as an at-will, no-action item power with one unnamed node holding the text,
     * stored as JSON.
     */
    protected Power createPropertyPower(String propertyContent, MagicItem magicItem) {
        Power power = new Power();
        power.setName(magicItem.getName() + " Property");
        power.setPowerType(PowerType.ITEM.toString());
        power.setActionType("No Action");
        power.setPowerUsage(PowerUsageType.AT_WILL.toString());
        List<Node> nodes = new ArrayList<>();
        Node node = new Node();
        node.setName("");
        node.setContent(propertyContent);
        nodes.add(node);
        power.setNodesJson(gson.toJson(nodes));
        return power;
    }

    public List<Power> getPowers(MagicItem magicItem) {
        List<Power> powers = new ArrayList<>();
        String propertyRawText = magicItem.getProperty();
        // Only null skips the property; an empty property string still yields a property power,
        // unlike the blank check on the power text below.
        if (propertyRawText != null) {
            powers.add(createPropertyPower(propertyRawText, magicItem));
        }
        String powerRawText = magicItem.getPower();
        if (powerRawText != null && !powerRawText.trim().isEmpty()) {
            // Each line is tried as its own power, so a two-line text yields two entries, parsed
            // or unidentified.
            String[] powerRawTextLines = powerRawText.split("\n");
            for (String potentialPower : powerRawTextLines) {
                try {
                    powers.add(createPower(potentialPower, magicItem));
                } catch (PowerInvalidException e) {
                    // The fallback keeps the raw line visible as a single node instead of losing
                    // it.
                    Power power = new Power();
                    power.setName("Unidentified Power");
                    power.setPowerType(PowerType.ITEM.toString());
                    List<Node> nodes = new ArrayList<>();
                    Node node = new Node();
                    node.setName("");
                    node.setContent(potentialPower);
                    nodes.add(node);
                    power.setNodesJson(gson.toJson(nodes));
                    powers.add(power);
                    UiUtils.reportError(new Exception("Unidentified power in magic item " + magicItem.getName()));
                }
            }
        }
        // Node powers are rebuilt as "name: content" so the colon the pattern expects follows the
        // parenthesis. For example, node "Power (Encounter)" with content "Free Action. Reroll."
        // becomes "Power (Encounter): Free Action. Reroll.", which parses to name "Power" and
        // usage "Encounter".
        for (Node node : magicItem.getNodes()) {
            String nodeName = node.getName();
            if (nodeName.contains("Power (")) {
                try {
                    powers.add(createPower(nodeName + ": " + node.getContent(), magicItem));
                } catch (PowerInvalidException e) {
                    //This is not a power, do nothing
                }
            } else if (nodeName.equals("Property")) {
                powers.add(createPropertyPower(node.getContent(), magicItem));
            }
        }
        // Ids are assigned last, once for each power from all three sources.
        Stream.of(powers).forEach(MagicItemPowersHelper::assignCustomId);
        return powers;
    }

    /**
     * Inner checked exception that signals a line rejected by the pattern or the action-type
     * mapping.
     */
    private class PowerInvalidException extends Exception {
        private static final long serialVersionUID = 6272586905801410857L;
    }
}
