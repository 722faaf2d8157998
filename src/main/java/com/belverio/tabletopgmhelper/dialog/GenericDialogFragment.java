/*
 * Shows a dialog whose title and description come from the fragment arguments. onCreateView reads
 * the "type" key, lets ModalDialogFragment inflate and bind the layout, then writes the "title"
 * text and a description taken either from a string resource id or from a literal string. Both
 * text views are bound optionally, so every write first checks for null.
 */
package com.belverio.tabletopgmhelper.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;

public abstract class GenericDialogFragment extends ModalDialogFragment {
    /**
     * Holds the "type" argument, or an empty string when the key is absent; it is set before
     * super.onCreateView, so it is already filled while the base class inflates the layout and
     * builds the button listeners.
     */
    protected String type;
    /**
     * Both text views are optional bindings and stay null when a subclass layout lacks these ids,
     * which is why the setters below check them.
     */
    @BindView(R.id.dialogTitleTextView) protected TextView dialogTitleTextView;
    @BindView(R.id.dialogDescriptionTextView) protected TextView dialogDescriptionTextView;

    protected void setDescriptionSpannable(Spannable text) {
        if (dialogDescriptionTextView != null) {
            dialogDescriptionTextView.setText(text);
        }
    }

    protected void setDescription(String description) {
        TextView text = dialogDescriptionTextView;
        if (text != null) {
            text.setText(description);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = R.style.App_Dialog_General;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle is used without a null check, so the fragment must be created with
        // arguments set.
        Bundle bundle = getArguments();
        type = bundle.getString("type", "");

        // Inflation and binding happen here, so the text views are only usable after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        String title = bundle.getString("title", "");

        String description;

        // A string resource id takes precedence over a literal description
        if (bundle.containsKey("description_id")) {
            // The id is passed to getString, so a stored value that is not a valid string
            // resource, such as 0, makes getString throw Resources.NotFoundException.
            int descriptionId = bundle.getInt("description_id", 0);
            description = getResources().getString(descriptionId);
        } else {
            description = bundle.getString("description", "");
        }

        if (this.dialogTitleTextView != null) {
            this.dialogTitleTextView.setText(title);

        }
        setDescription(description);

        return view;
    }

}
