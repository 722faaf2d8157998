/*
 * Dialog fragment whose arguments Bundle, filled by the two factory methods, carries a title, the
 * description as either a resource id or a literal string, and a formatting flag. setDescription
 * reads that flag and either builds a styled SpannableStringBuilder line by line or hands the
 * text, plus a trailing newline, to the base class.
 */
package description.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

public class DescriptionDialogFragment extends GenericDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_description;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCancelCondition() {
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    public static DescriptionDialogFragment newWithDescriptionId(String title, int descriptionId, boolean formatting) {
        DescriptionDialogFragment description = new DescriptionDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("description_id", descriptionId);
        args.putBoolean("formatting", formatting);
        description.setArguments(args);
        return description;
    }

    public static DescriptionDialogFragment newWithDescription(String title, String description, boolean formatting) {
        DescriptionDialogFragment descriptionFragment = new DescriptionDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putBoolean("formatting", formatting);
        descriptionFragment.setArguments(args);
        return descriptionFragment;
    }

    @Override
    protected void setDescription(String description) {
        // getArguments is read without a null check, so the fragment must be created through one
        // of the factories.
        if (getArguments().getBoolean("formatting", false)) {
            SpannableStringBuilder result = new SpannableStringBuilder();
            // split drops trailing empty strings, and each kept line gets its own newline, so
            // every kept line, including the last, ends with one.
            for (String line : description.split("\n")) {
                // Lines ending with a colon that are not bullet points are headers shown in bold
                if (!line.startsWith("•") && line.endsWith(":")) {
                    TextFormatUtils.appendSpan(result, line, new StyleSpan(Typeface.BOLD), 0);
                } else {
                    // Example: for the lines "Effects:" and "• Stunned", the first is bolded and
                    // the second gets a standard tab stop 100 pixels in.
                    TextFormatUtils.appendSpan(result, line, new TabStopSpan.Standard(100), 0);
                }
                result.append("\n");
            }
            setDescriptionSpannable(result);
        } else {
            super.setDescription(description + '\n');
        }
    }
}
