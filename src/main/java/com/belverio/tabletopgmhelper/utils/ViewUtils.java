package com.belverio.tabletopgmhelper.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * Static view helpers for Java and Kotlin callers. Kotlin code can also use the extension
 * functions in app.ui.extensions (setVisible, setGone, inflate, setTextOrHide, ...), which do the
 * same. Sizes given to the padding and margin helpers are in dp.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Converts dp to pixels for the display of the context; callers cast the result to int, which
     * drops any fraction.
     */
    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hidden views take no layout space.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Visible when true, gone when false.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Hides the first view and shows the second.
     */
    public static void toggle(View toHide, View toShow) {
        hide(toHide);
        show(toShow);
    }

    /**
     * Shows the first view and hides the second.
     */
    public static void showOnly(View toShow, View toHide) {
        show(toShow);
        hide(toHide);
    }

    public static boolean hasText(TextView textView) {
        return !TextUtils.isEmpty(textView.getText());
    }

    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    /**
     * A blank text hides the view; any other text is set and the view shown again.
     */
    public static void setTextOrHide(TextView textView, String text) {
        if (TextFormatUtils.isBlank(text)) {
            setGone(textView);
        } else {
            setVisible(textView);
            textView.setText(text);
        }
    }

    /**
     * Inflates into the parent and attaches to it; returns the parent.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutRes) {
        return inflate(parent, layoutRes, true);
    }

    /**
     * With attachToRoot true this returns the parent, otherwise the inflated layout.
     */
    public static View inflate(ViewGroup parent, @LayoutRes int layoutRes, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    public static View inflateLayout(ViewGroup parent, @LayoutRes int layoutRes) {
        return inflate(parent, layoutRes, true);
    }

    public static void setSelectableBackground(View view) {
        setBackgroundAttribute(view, android.R.attr.selectableItemBackground);
    }

    public static void setSelectableBorderlessBackground(View view) {
        setBackgroundAttribute(view, android.R.attr.selectableItemBackgroundBorderless);
    }

    private static void setBackgroundAttribute(View view, int attribute) {
        TypedValue outValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attribute, outValue, true);
        view.setBackgroundResource(outValue.resourceId);
    }

    public static void applyPadding(View view, float left, float top, float right, float bottom) {
        Context context = view.getContext();
        view.setPadding(
                (int) dpToPx(left, context),
                (int) dpToPx(top, context),
                (int) dpToPx(right, context),
                (int) dpToPx(bottom, context));
    }

    public static void setPaddingAll(View view, float padding) {
        applyPadding(view, padding, padding, padding, padding);
    }

    public static void setPaddingSymmetric(View view, float vertical, float horizontal) {
        applyPadding(view, horizontal, vertical, horizontal, vertical);
    }

    /**
     * Sets the margins on the given params and the params on the view.
     */
    public static void setMarginsSides(View view, ViewGroup.MarginLayoutParams params, float left, float top, float right, float bottom) {
        Context context = view.getContext();
        params.setMargins(
                (int) dpToPx(left, context),
                (int) dpToPx(top, context),
                (int) dpToPx(right, context),
                (int) dpToPx(bottom, context));
        view.setLayoutParams(params);
    }
}
