/*
 * Builds a table with a bold header row and plain body rows, either from a delimited string or
 * from a TableData object. Each row is added to the table before it is populated, because
 * populating reads the layout params the table gives it. The row's params are then replaced with
 * wrap-content ones. All columns are set to shrink so wide tables fit.
 */
package app.table;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

import com.annimon.stream.Stream;

import java.util.Iterator;
import java.util.List;

public class TableView extends TableLayout {
    public TableView(Context context) {
        super(context);
    }

    private void addHeaderRow(List<String> cells, int backgroundResource, int textColorResource) {
        BoldTableRow row = new BoldTableRow(getContext());
        // Added before populate so the row has table layout params for populate to set margins on.
        addView(row);
        row.populate(cells, backgroundResource, textColorResource);
        row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void addRow(List<String> cells, int backgroundResource, int textColorResource) {
        StringTableRow row = new StringTableRow(getContext());
        addView(row);
        row.populate(cells, backgroundResource, textColorResource);
        row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // Cells within a row are separated by "<t>"
    private static List<String> parseCells(String row) {
        // split drops trailing empty strings, so "a<t>b<t>" gives two cells, while "<t>a" gives an
        // empty first cell.
        return Stream.of(row.split("<t>")).toList();
    }

    // Rows are separated by "<n>"
    private List<List<String>> parseRows(String text) {
        // For example, "A<t>B<n>1<t>2" gives [[A, B], [1, 2]], which becomes a header row A, B and
        // one body row 1, 2.
        return Stream.of(text.split("<n>"))
                .map(textRow -> parseCells(textRow))
                .toList();
    }

    public void populateFromText(String text) {
        setShrinkAllColumns(true);
        Iterator<List<String>> iterator = parseRows(text).iterator();
        // The first parsed line is always the header; an empty string still yields one header row
        // with a single empty cell.
        addHeaderRow(iterator.next(), R.color.table_header, R.color.white);
        while (iterator.hasNext()) {
            List<String> textRow = iterator.next();
            addRow(textRow, R.drawable.table_row_gradient, R.color.primary_text);
        }
    }

    public void populateFromData(TableData tableData) {
        setShrinkAllColumns(true);
        addHeaderRow(tableData.getHeader(), R.color.table_header, R.color.white);
        for (List<String> textRow : tableData.getRows()) {
            addRow(textRow, R.drawable.table_row_gradient, R.color.primary_text);
        }

        // The table itself gets 8dp top and bottom margins and is centered horizontally, using
        // LinearLayout params for its parent.
        int margins = (int) ViewUtils.dpToPx(8, getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, margins, 0, margins);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
    }
}
