/*
 * Keeps a list of Node objects alongside their JSON text in nodesJson. getNodes parses the JSON
 * lazily on first use and caches the list. Code that changes the list, such as addNodes, must then
 * rewrite nodesJson with Gson to keep the two in step. The printable spannable puts each node on
 * its own line, with the name in bold before the content.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;

import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.typetoken.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NodesBaseRulesElement extends BaseRulesElement {
    /**
     * Null until getNodes parses nodesJson.
     */
    protected List<Node> nodes;
    protected String nodesJson;

    private void appendPrintablePropertiesSpannable(SpannableStringBuilder builder) {
        List<Node> nodes = getNodes();
        int size = nodes.size();
        // A newline is added only when text already exists, so the output never starts with one.
        if (size > 0 && builder.length() > 0) {
            builder.append("\n");
        }
        for (int i = 0; i < size; i++) {
            Node node = nodes.get(i);
            if (i != 0 && builder.length() > 0) {
                builder.append("\n");
            }
            String name = node.getName();
            String content = node.getContent();
            // Unnamed nodes print only their content.
            if (!name.isEmpty()) {
                appendToSpannableBuilder(builder, name, content);
            } else {
                appendToSpannableBuilder(builder, content);
            }
        }
    }

    // A cell starts another node when it is past the end of the list, or begins
    // with a space or with a character that is not its own lower case.
    private static boolean isAnotherNode(List<String> cells, int i) {
        int size = cells.size();
        if (size == i)
            return true;
        String firstCharacter = cells.get(i);
        // An empty cell continues the current node.
        if (firstCharacter.length() == 0)
            return false;
        firstCharacter = firstCharacter.substring(0, 1);
        if (firstCharacter.equals(" "))
            return true;
        // "fire" continues the node and "Fire" starts a new one; a digit such as "3" equals its
        // own lower case, so it continues.
        if (firstCharacter.toLowerCase().equals(firstCharacter))
            return false;
        return true;
    }

    public void addNodes(List<Node> nodesToAdd) {
        // getNodes runs first so that the list exists, and the JSON is rewritten afterwards.
        getNodes().addAll(nodesToAdd);
        setNodesJson(new Gson().toJson(getNodes()));
    }

    protected void appendToSpannableBuilder(SpannableStringBuilder builder, String name, String content) {
        // The name gets a trailing space and bold style, while the content carries a 100-pixel tab
        // stop.
        TextFormatUtils.appendSpan(builder, name + " ", new StyleSpan(Typeface.BOLD), 0);
        TextFormatUtils.appendSpan(builder, content, new TabStopSpan.Standard(100), 0);
    }

    public List<com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node> getNodes() {
        if (nodes == null) {
            nodes = new Gson().fromJson(nodesJson, new TypeToken<List<Node>>() {
            }.getType());
            // A null nodesJson, or one that parses to nothing, becomes an empty list.
            if (nodes == null) {
                nodes = new ArrayList<>();
            }
        }
        return nodes;
    }

    public String getNodesJson() {
        return nodesJson;
    }

    public Spannable getPrintablePropertiesSpannable() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendPrintablePropertiesSpannable(builder);
        return builder;
    }

    // Returns a new, unnamed node when none has the given name.
    public Node getSpecificNode(String nodeName) {
        List<Node> nodes = getNodes();
        for (Node node : nodes) {
            // The first match wins.
            if (node.getName().equals(nodeName)) {
                return node;
            }
        }
        // The new node is not added to the list; callers add it themselves, as setItemSet does.
        Node node = new Node();
        return node;
    }

    public void setNodesJson(String nodesJson) {
        // The cached list is left as it is, so a list already parsed stays in use.
        this.nodesJson = nodesJson;
    }

    protected void appendToSpannableBuilder(SpannableStringBuilder builder, String content) {
        TextFormatUtils.appendSpan(builder, content, new TabStopSpan.Standard(100), 0);
    }
}
