/*
 * Holds a rules element's sub-entries as a list of Node objects, stored as a Gson JSON string and
 * parsed lazily into a cached list. resolveNodes turns one delimited text property into that JSON,
 * addNodes appends to it, and getNodes rebuilds the list from it on first use. The printable-node
 * filters choose which entries reach the styled text built by appendPrintablePropertiesSpannable,
 * which either stands alone or follows the parent's properties. getChildPower finds a power named
 * by a special node through a database query and keeps the result.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;

import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PrintableStatType;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.typetoken.TypeToken;

import com.annimon.stream.Stream;

import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NodesRulesElement extends RulesElement {
    /**
     * Serialized form of the node list; getNodes parses it while nodes is still null, and addNodes
     * and resolveNodes overwrite it.
     */
    protected String nodesJson;
    /**
     * Cache of nodesJson; once non-null it is returned as is, so writing nodesJson alone does not
     * change it.
     */
    protected List<Node> nodes;
    /**
     * Set only by getChildPower after a lookup finds a row; stays null while no matching Power row
     * is found.
     */
    protected Power childPower;

    /**
     * Each node goes on its own line; a named node shows its bold name plus ': ', an unnamed one
     * is split at its first colon so 'Hit: 1d8.' becomes bold 'Hit:' then ' 1d8.', and text with
     * no colon is appended whole.
     */
    private void appendPrintablePropertiesSpannable(PlayerCharacter4e playerCharacter, SpannableStringBuilder sb) {
        List<Node> printableNodes = getPrintableNodesList();
        int nodesCount = printableNodes.size();
        // Separates the nodes from text already in the builder, such as the parent's properties;
        // nothing is added for an empty builder or zero nodes.
        if (nodesCount > 0 && sb.length() > 0) sb.append("\n");

        for (int i = 0; i < nodesCount; i++) {
            Node node = printableNodes.get(i);
            if (i != 0 && sb.length() > 0) sb.append("\n");
            String nodeName = node.getName();
            String nodeContent = node.getContent();

            if (!nodeName.isEmpty()) {
                TextFormatUtils.appendSpan(sb, nodeName + ": ", new StyleSpan(Typeface.BOLD), 0);
                TextFormatUtils.appendSpan(sb, PrintableStatType.printModifiedNumbers(playerCharacter, nodeContent, true), new TabStopSpan.Standard(100), 0);
            } else {
                // Limit 2 keeps later colons in the content, so 'Effect: a: b' gives 'Effect' and
                // ' a: b'.
                String[] split = nodeContent.split(":", 2);
                if (split.length == 2) {
                    TextFormatUtils.appendSpan(sb, split[0] + ":", new StyleSpan(Typeface.BOLD), 0);
                    TextFormatUtils.appendSpan(sb, PrintableStatType.printModifiedNumbers(playerCharacter, split[1], true), new TabStopSpan.Standard(100), 0);
                } else {
                    TextFormatUtils.appendSpan(sb, PrintableStatType.printModifiedNumbers(playerCharacter, nodeContent, true), new TabStopSpan.Standard(100), 0);
                }
            }
        }
    }

    /**
     * Tells resolveNodes whether the piece at currentIndex starts a new node; reaching the end of
     * the list counts as a boundary so the merge loop stops there, and an empty piece is merged
     * into the current node.
     */
    private static boolean isAnotherNode(List<String> nodes, int currentIndex) {
        if (nodes.size() == currentIndex) return true;

        String currentNodeValue = nodes.get(currentIndex);
        if (currentNodeValue.length() == 0) return false;
        String firstCharacter = currentNodeValue.substring(0, 1);

        // node iff starts with big letter or a space
        return firstCharacter.equals(" ") || !firstCharacter.toLowerCase().equals(firstCharacter);

    }

    /**
     * Splits propertyValue on the regular expression delimiter and joins each piece that does not
     * start a node onto the one before it, dropping the delimiter. With ';' the text 'Hit:
     * 1d8;plus 2;Miss: half' gives pieces 'Hit: 1d8', 'plus 2', 'Miss: half'; the lowercase 'plus
     * 2' is merged, giving 'Hit: 1d8plus 2.' and 'Miss: half.'. Pieces starting with a digit also
     * merge, since a digit lowercases to itself.
     */
    public static void resolveNodes(NodesRulesElement rulesElement, String propertyValue, String delimiter) {
        if (propertyValue == null || propertyValue.trim().isEmpty()) return;
        List<Node> returnedNodes = new ArrayList<>();
        List<String> notNodeSplitProperty = Arrays.asList(propertyValue.split(delimiter));
        int maxId = notNodeSplitProperty.size();
        for (int i = 0; i < maxId; ) {
            Node node = new Node();
            StringBuilder sb = new StringBuilder(notNodeSplitProperty.get(i));
            // Consumes following pieces until the next node start; i is left on that start, so the
            // outer loop needs no increment of its own.
            for (i++; !isAnotherNode(notNodeSplitProperty, i); i++) {
                sb.append(notNodeSplitProperty.get(i));
            }

            // Ends each non-empty node with a period unless it already has one; an empty leading
            // piece stays an empty node.
            if (sb.length() > 0 && !sb.substring(sb.length() - 1, sb.length()).equals(".")) sb.append(".");

            node.setContent(sb.toString());
            returnedNodes.add(node);
        }

        Gson gson = new Gson();
        // Only content is set on the new nodes and only nodesJson is written; the cached nodes
        // list keeps its old value if it was already loaded.
        rulesElement.setNodesJson(gson.toJson(returnedNodes));
    }

    public void addNodes(List<Node> nodes) {
        // getNodes runs first so entries already stored in nodesJson are kept, then the whole list
        // is written back so both forms stay equal.
        getNodes().addAll(nodes);
        Gson gson = new Gson();
        this.setNodesJson(gson.toJson(getNodes()));
    }

    public Power getChildPower() {
        // The substring test on the raw JSON skips parsing when no such node can be present; a
        // miss leaves childPower null, so the query runs again on later calls.
        if (childPower == null && nodesJson != null && nodesJson.contains("_ChildPower")) {
            Node specificNode = getSpecificNode("_ChildPower");

            Power power = new Select()
                    .from(Power.class)
                    .where(PowerAdapter.INTERNAL_ID.eq(specificNode.getContent()))
                    .querySingle();

            if (power != null) childPower = power;
        }

        return childPower;
    }

    /**
     * Returns the nodes kept out of printing because they are ignored or start with '_'; it is not
     * the full complement of getPrintableNodesList, which also drops 'ID_', 'Category', '...Misc'
     * and 'Component' nodes.
     */
    public List<Node> getImprintableNodesList() {
        return Stream.of(getNodes())
                .filter(node -> getIgnoredProperties().contains(node.getName()) || node.getName().startsWith("_"))
                .toList();
    }

    /**
     * Parses nodesJson on the first call; Gson yields null for a null JSON string, which is
     * replaced by an empty list so callers never get null.
     */
    public List<Node> getNodes() {
        if (nodes == null) {
            nodes = new Gson().fromJson(nodesJson, new TypeToken<List<Node>>() {
            }.getType());
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
        }
        return nodes;
    }

    public String getNodesJson() {
        return nodesJson;
    }

    public List<Node> getPrintableNodesList() {
        List<String> ignoredProperties = getIgnoredProperties();
        return Stream.of(getNodes())
                .filterNot(node -> ignoredProperties.contains(node.getName()))
                .filterNot(node -> node.getName().startsWith("_"))
                .filterNot(node -> node.getName().startsWith("ID_"))
                .filterNot(node -> node.getName().equals("Category"))
                .filterNot(node -> node.getName().endsWith("Misc"))
                .filterNot(node -> node.getName().equals("Component"))
                .toList();

    }

    /**
     * Filters only ignored and '_' names, so unlike getPrintableNodesList it keeps 'ID_',
     * 'Category', 'Misc' and 'Component' nodes.
     */
    public Stream<Node> getPrintableNodesStream() {
        return Stream.of(getNodes())
                .filterNot(node -> getIgnoredProperties().contains(node.getName()))
                .filterNot(node -> node.getName().startsWith("_"));
    }

    public Spannable getPrintablePropertiesSpannable(PlayerCharacter4e pc) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendPrintablePropertiesSpannable(pc, sb);

        return sb;
    }

    /**
     * Returns the first node with that exact name, or a new empty Node when none matches, so
     * callers get no null.
     */
    public Node getSpecificNode(String nodeName) {
        for (Node node : getNodes()) {
            if (node.getName().equals(nodeName)) return node;
        }

        return new Node();
    }

    public void setNodesJson(String nodesJson) {
        this.nodesJson = nodesJson;
    }

    /**
     * Parent properties come first; the leading newline added by
     * appendPrintablePropertiesSpannable puts the nodes below them.
     */
    @Override
    public SpannableStringBuilder getPrintablePropertiesSpannable(List<String> propertiesToBeUsed, List<String> propertiesToOmit, PlayerCharacter4e pc) {
        SpannableStringBuilder sb = super.getPrintablePropertiesSpannable(propertiesToBeUsed, propertiesToOmit, pc);

        appendPrintablePropertiesSpannable(pc, sb);

        return sb;
    }
}
