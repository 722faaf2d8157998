/*
 * Table row that fills its cells as StringTableRow does and then makes every cell's text bold.
 */
package app.table;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.List;

public class BoldTableRow extends StringTableRow {

    public BoldTableRow(Context context) {
        super(context);
    }

    @Override
    public void populate(List<String> cells, int backgroundResource, int textColorResource) {
        super.populate(cells, backgroundResource, textColorResource);
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // Deriving the bold style from the current typeface keeps the font family.
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
    }
}
