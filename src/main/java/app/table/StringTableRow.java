/*
 * Table row that turns a list of strings into centered, padded TextView cells sharing one
 * background and one text color.
 */
package app.table;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.utils.ViewUtils;

import java.util.List;

public class StringTableRow extends TableRow {

    public StringTableRow(Context context) {
        super(context);
    }

    /**
     * Call only after the row has been added to its table, because the params read here come from
     * that parent and margins are set on them.
     */
    public void populate(List<String> cells, int backgroundResource, int textColorResource) {
        // The row lives in a TableLayout, so it carries the table's layout params
        TableLayout.LayoutParams layoutParams = (TableLayout.LayoutParams) getLayoutParams();
        // Converts dp to pixels: a 2dp vertical gap between rows, 8dp horizontal cell padding with
        // half that vertically, and a 220dp cap on cell width so long text wraps.
        int margin = (int) ViewUtils.dpToPx(2, getContext());
        int padding = (int) ViewUtils.dpToPx(8, getContext());
        int maxWidth = (int) ViewUtils.dpToPx(220, getContext());
        layoutParams.setMargins(0, margin, 0, margin);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        setBackgroundResource(backgroundResource);
        for (String cell : cells) {
            TextView textView = new TextView(getContext());
            textView.setText(cell);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            // textColorResource is a color resource id, looked up once per cell.
            textView.setTextColor(getResources().getColor(textColorResource));
            textView.setMaxWidth(maxWidth);
            addView(textView);
        }
    }
}
