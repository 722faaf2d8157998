/*
 * Edits a property whose value is a list of strings stored as one ";"-joined string.
 * setEditableValue splits that string into ListItemView rows, and getEditableValue joins the row
 * texts back. addItem, removeItem and setEditableValue keep itemViews and the container's children
 * in step. Editing shows each row's close button and an add button whose dialog answer is appended
 * as a new row. The bound property must be an AddTextProperty, which supplies the add text and the
 * options.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.ui.LabelIconButton;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import app.fendedex.support.AddTextProperty;
import app.fendedex.support.PlayerProperty;
import app.dialog.forms.UserInputCallbackRegistry;

public class ListEditableView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableView<String, PC> {

    @BindView(R.id.labelTextView)
    TextView labelTextView;
    @BindView(R.id.containerLayout)
    ViewGroup containerLayout;
    @BindView(R.id.addButton)
    LabelIconButton addButton;
    @BindView(R.id.noneTextView)
    TextView noneTextView;

    /**
     * Holds the same rows, in the same order, as containerLayout's children, and is the source for
     * getEditableValue.
     */
    private List<ListItemView> itemViews = new ArrayList<>();

    private AddTextProperty<PC> getCharacterSheetListInfoType() {
        // Binding a property that is not an AddTextProperty fails here with a ClassCastException.
        return (AddTextProperty<PC>) property;
    }

    public ListEditableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_list_view;
    }

    private void addItem(String item, boolean isEditing) {
        final ListItemView itemView = new ListItemView(getContext());
        itemViews.add(itemView);
        containerLayout.addView(itemView);
        // The close callback removes this exact row.
        itemView.bind(item, r -> removeItem(itemView, r));
        if (isEditing) {
            itemView.showCloseButton();
        }
        // Recomputed for each row added, so the none text hides once any row exists.
        updateNoneVisibility();
    }

    private void removeItem(ListItemView itemView, View btn) {
        itemViews.remove(itemView);
        // The none text is not touched here. It is already hidden while editing, and
        // onEditingFinished recomputes it.
        containerLayout.removeView(itemView);
    }

    private static boolean containsValue(List<? extends String> keys, String value) {
        return keys.contains(value);
    }

    private void onItemAdded(List<String> strings) {
        // Rows added from the dialog show their close button at once, because the add button is
        // visible only while editing.
        addItem(strings.get(0), true);
    }

    private void showAddDialog(UserInputCallbackRegistry registry, View view) {

        // Registered on every click, before the dialog shows, under the same tag the dialog uses,
        // so its answer reaches onItemAdded.
        registry.register("add_dialog_tag", strings -> onItemAdded(strings));
        final AddTextProperty<PC> characterSheetListInfoType = getCharacterSheetListInfoType();
        UserInputData userInputData = createAddDialogData(characterSheetListInfoType);

        UserInputDialogFragment.newInstance(characterSheetListInfoType.getAddText(), userInputData)
                .show(registry.getHost(), "add_dialog_tag");
    }

    private void updateNoneVisibility() {
        if (itemViews.size() == 0) {
            noneTextView.setVisibility(VISIBLE);
        } else {
            noneTextView.setVisibility(GONE);
        }
    }

    @Override
    public void bind(PlayerProperty<PC> property, PC pc, UserInputCallbackRegistry registry) {
        super.bind(property, pc, registry);

        labelTextView.setText(property.getTitle());
        addButton.setText(getCharacterSheetListInfoType().getAddText());
        addButton.setOnClickListener(v -> showAddDialog(registry, v));
        // Hidden until editing starts; INVISIBLE keeps its space.
        addButton.setVisibility(INVISIBLE);

        final String value = property.getValue(pc);
        // Builds the rows from the stored value, without close buttons.
        setEditableValue(value);
    }

    @Override
    protected void onEditingStarted() {
        Stream.of(itemViews)
                .forEach(it -> it.showCloseButton());
        addButton.setVisibility(VISIBLE);
        // Hidden even when the list is empty, leaving the add button as the only prompt.
        noneTextView.setVisibility(GONE);
    }

    @Override
    protected void onEditingFinished() {
        Stream.of(itemViews)
                .forEach(it -> it.hideCloseButton());
        addButton.setVisibility(INVISIBLE);
        updateNoneVisibility();
    }

    protected UserInputData createAddDialogData(AddTextProperty<PC> characterSheetListInfoType) {
        List<String> options;

        // Texts of the current rows, in order.
        options = Stream.of(itemViews)
                .map(ListItemView::getText)
                .toList();

        // When customizable, an autocomplete offers only options not already listed; for example,
        // options [A, B, C] with rows [B] give [A, C]. Otherwise a spinner covers all options,
        // with the current texts passed as the fourth argument.
        if (characterSheetListInfoType.isCustomizable()) {
            final Stream<String> options1 =
                    Stream.of(characterSheetListInfoType.getOptions());
            final List<String> newOptions =
                    options1.filter(keyword -> !containsValue(options, keyword))
                    .toList();
            return new AutoCompleteUserInputData(
                    null,
                    null,
                    newOptions,
                    null,
                    false
            );
        } else {
            return new SpinnerUserInputData(
                    null,
                    null,
                    characterSheetListInfoType.getOptions(),
                    options
            );
        }
    }

    @Override
    protected void onValueChanged(PC character, String value) {
        // The value argument is ignored; the joined row texts are written instead.
        property.setValue(character, getEditableValue());
    }

    @Override
    public String getEditableValue() {
        // For example, rows "A" and "B" give "A;B", and no rows give an empty string.
        return Stream.of(itemViews)
                .map(ListItemView::getText)
                .collect(Collectors.joining(";"));
    }


    @Override
    public void setEditableValue(String editableValue) {
        containerLayout.removeAllViews();
        itemViews.clear();
        if (!TextFormatUtils.isBlank(editableValue)) {
            // split drops trailing empty pieces, so "A;B;" gives two rows. An item that contains
            // ";" comes back as several rows.
            final String[] strings = editableValue.split(";");
            for (final String string : strings) {
                addItem(string, false);
            }
        }
        // Covers the blank case, where addItem never runs.
        updateNoneVisibility();
    }
}
