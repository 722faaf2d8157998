/*
 * Renders text mixed with table markup as a vertical stack of views. setContent or setNodes clears
 * the layout, then splits the input into a list of text sections and a list of table bodies.
 * addSections then adds each text section as a TextView, followed by the next table body, if one
 * is left, as a TableView. Both split routines make at least as many text sections as tables, so
 * every table gets a slot after some text.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.table;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.table.TableView;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextTablesLayout extends LinearLayout {
    public TextTablesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The table body arrives without its surrounding table tags for TableView to parse. The view
     * is centred horizontally with an 8 dp gap above and below, converted to pixels for the screen
     * density.
     */
    private void addTable(String tableHtml) {
        TableView tableView = new TableView(getContext());
        tableView.populateFromText(tableHtml);
        addView(tableView);

        int tableMargin = (int) ViewUtils.dpToPx(8.0F, getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, tableMargin, 0, tableMargin);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tableView.setLayoutParams(layoutParams);
    }

    private void addTextView(Spannable textToAdd) {
        TextView textView = new TextView(getContext());
        textView.setText(textToAdd);
        addView(textView);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Pairs the lists by position: text 0, table 0, text 1, table 1, and so on. Once the tables
     * run out, the remaining text sections are added on their own.
     */
    private void addSections(List<Spannable> textSections, List<String> tables) {
        Iterator<Spannable> textSectionsIterator = textSections.iterator();
        Iterator<String> tablesIterator = tables.iterator();

        while (textSectionsIterator.hasNext()) {
            addTextView(textSectionsIterator.next());
            if (tablesIterator.hasNext()) {
                addTable(tablesIterator.next());
            }
        }
    }

    public void setContent(String contentHtml) {
        removeAllViews();
        setOrientation(VERTICAL);

        List<Spannable> textSections = new ArrayList<>();
        List<String> tables = new ArrayList<>();

        if (contentHtml.contains("<table>")) {
            // Split the text into the parts before each table and the table bodies themselves
            int splitIndex = contentHtml.indexOf("<table>");
            do {
                // The text before a table is kept even when it is empty, so the text and table
                // lists stay aligned by index. For example, content that starts with a table
                // yields an empty first TextView.
                textSections.add(new SpannableString(contentHtml.substring(0, splitIndex)));
                int tableEndIndex = contentHtml.indexOf("</table>");
                tables.add(contentHtml.substring(splitIndex + "<table>".length(), tableEndIndex));

                // Drops the part already processed so the next indexOf finds the following table.
                // For "A<table>X</table>B" the loop leaves "B", giving texts A and B and table X.
                contentHtml = contentHtml.substring(tableEndIndex + "</table>".length());
                splitIndex = contentHtml.indexOf("<table>");
            } while (splitIndex != -1);

            // Trailing text that is only whitespace adds no TextView after the last table.
            if (!contentHtml.trim().isEmpty()) {
                textSections.add(new SpannableString(contentHtml));
            }
        } else {
            textSections.add(new SpannableString(contentHtml));
        }
        addSections(textSections, tables);
    }

    /**
     * Names and contents of nodes without a table build up in one builder, one node per line. When
     * a node with a table comes, its name and the text before its table close the current section,
     * and its table follows. Whatever has built up after the last table becomes the final section,
     * which is added even when empty.
     */
    public void setNodes(List<Node> nodes) {
        removeAllViews();
        setOrientation(VERTICAL);

        List<Spannable> textSections = new ArrayList<>();
        List<String> tables = new ArrayList<>();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        for (Node node : nodes) {
            String nodeHtml = node.getContent();
            if (nodeHtml.contains("<table>")) {
                int splitIndex = nodeHtml.indexOf("<table>");

                String prefix = node.getName() + " ";
                String restOfText = nodeHtml.substring(0, splitIndex);
                TextFormatUtils.appendTitleAndContent(prefix, restOfText, stringBuilder);
                textSections.add(stringBuilder);
                // A new builder is needed because the old one is now held in textSections, and
                // appending to it would change the stored section.
                stringBuilder = new SpannableStringBuilder();

                // Only the body of the node's first table is taken from the node.
                tables.add(nodeHtml.substring(splitIndex + "<table>".length(),
                        nodeHtml.indexOf("</table>")));
            } else {
                String nodeName = node.getName();
                String prefix = nodeName + " ";
                TextFormatUtils.appendTitleAndContent(prefix, nodeHtml, stringBuilder);
                stringBuilder.append("\n");
            }
        }
        textSections.add(stringBuilder);

        addSections(textSections, tables);
    }
}
