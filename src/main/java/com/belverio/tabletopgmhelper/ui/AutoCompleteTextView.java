/*
 * An autocomplete text field with a clear icon on its right edge. The field maps its text back to
 * an item of a typed list. A touch listener fires the clear listener when a touch is released over
 * the icon's zone. setItems supplies both the dropdown adapter and the list that getSelectedItem,
 * getSelectedItemPosition and setSelectedOption search. Items are matched purely by toString(), so
 * setItems must be called before any of those methods.
 */
package com.belverio.tabletopgmhelper.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.belverio.tabletopgmhelper.R;

import com.annimon.stream.Stream;

import java.util.List;

public class AutoCompleteTextView<O> extends AppCompatAutoCompleteTextView {

    boolean clearedByButton = false;

    private List<O> items;
    /**
     * Empties the text; it stays in use until setOnClearListener replaces it.
     */
    private OnClearListener defaultClearListener = () -> setText("");

    private OnClearListener clearListener = defaultClearListener;

    /**
     * Icon whose intrinsic width also sets the width of the touch zone.
     */
    public Drawable clearDrawable = getResources().getDrawable(R.drawable.ic_close_grey_32dp);

    /**
     * An item matches when its toString() equals the text exactly, including case.
     */
    private static boolean matchesText(String selectedItem, Object sItem) {
        return sItem.toString().equals(selectedItem);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    @SuppressLint("ClickableViewAccessibility")
    void init() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AutoCompleteTextView et = AutoCompleteTextView.this;

                // With no right-hand drawable there is nothing to hit.
                if(et.getCompoundDrawables()[2] == null)
                {
                    return false;
                }
                // Acts only when the finger is lifted, so a single tap clears once.
                if(event.getAction() != MotionEvent.ACTION_UP)
                {
                    return false;
                }

                // A touch on the right-hand drawable clears the text.
                if(event.getX() > et.getWidth() - et.getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
                    clearListener.onClear();
                    clearedByButton = true;
                }
                // Returns false so normal touch handling, such as cursor placement, still runs.
                return false;
            }
        });

        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }

    public void setItems(List<?> items, Context context) {
        // Unchecked cast: the list is not checked against O.
        this.items = (List<O>) items;

        super.setAdapter(new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, items));
    }

    public O getSelectedItem()
    {
        String selectedItem = getText().toString();

        // With duplicate labels the first item wins; with no match the result is null.
        return Stream.of(items)
                .filter((sItem) -> matchesText(selectedItem, sItem))
                .findFirst()
                .orElse(null);
    }

    public int getSelectedItemPosition() {
        String selectedItem = getText().toString();

        // Returns -1 when the text matches no item.
        return Stream.of(items)
                .map(Object::toString)
                .toList()
                .indexOf(selectedItem);
    }

    public void setImgClearButton(Drawable img) {
        // Both the icon shown and the hit-zone width use this.
        clearDrawable = img;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearDrawable, drawables[3]);
    }

    public void setOnClearListener(final OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setSelectedOption(Integer option) {
        // An out-of-range index falls back to 0; an empty list still throws on get(0).
        if(option < 0 || option >= items.size()) {
            option = 0;
        }

        this.setText(items.get(option).toString());
    }

    public interface OnClearListener
    {
        void onClear();
    }
}
