/*
 * Grid of toggle icons, laid out as IconRowView rows, that shows how many of a fixed total are
 * "on", like a counter. setIconCounts rebuilds the rows for a total and a row width. setIconsOn,
 * and increment and addIcons built on it, clamps the count to 0..totalCount and hands each row its
 * share. Drawables come from XML attributes or the setters. They are copied into rows only when
 * rows are created, so set them before calling setIconCounts.
 */
package com.belverio.tabletopgmhelper.ui.switching_icons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TableLayout;

import app.ui.IconRowView;

import app.injection.StyleableIds;

public class SwitchingIconsSequenceView extends TableLayout {

    private int totalCount = 0;
    private int iconsOn = 0;
    private int iconsPerRow = 1;

    private Drawable iconOnDrawable;
    private Drawable iconOffDrawable;

    public SwitchingIconsSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyledAttributes(attrs);
    }

    /**
     * Takes the drawables current at creation time, so changing them later leaves existing rows
     * unchanged until setIconCounts rebuilds the rows.
     */
    private IconRowView createIconView() {
        IconRowView iconView = new IconRowView(getContext());
        iconView.setIconOnDrawable(iconOnDrawable);
        iconView.setIconOffDrawable(iconOffDrawable);
        return iconView;
    }

    private void readStyledAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.SwitchingIconsSequenceView, 0, 0);
        // index 1 holds the "on" icon, index 0 the "off" icon
        if (a.hasValue(1)) {
            this.iconOnDrawable = a.getDrawable(1);
        }
        if (a.hasValue(0)) {
            this.iconOffDrawable = a.getDrawable(0);
        }
        a.recycle();
    }

    /**
     * For example, with totalCount 7, an input of 9 gives 7 and -2 gives 0.
     */
    private int clampIcons(int iconsOn) {
        if (iconsOn > totalCount) {
            return totalCount;
        } else if (iconsOn < 0) {
            return 0;
        } else {
            return iconsOn;
        }
    }

    public void increment() {
        this.addIcons(1);
    }

    public void addIcons(int iconsAdded) {
        this.setIconsOn(iconsOn + iconsAdded);
    }

    /**
     * perRow must be positive, because zero makes the division below throw ArithmeticException.
     */
    public void setIconCounts(int totalCount, int perRow) {
        this.iconsPerRow = perRow;
        this.totalCount = totalCount;

        // With totalCount 7 and perRow 3: 7 / 3 = 2 full rows, remainder 1, so 3 rows of 3, 3 and
        // 1 icons.
        int rowsCount = totalCount / perRow;
        int lastRowIconsCount = totalCount % perRow;
        if (lastRowIconsCount != 0) {
            rowsCount = rowsCount + 1;
        }

        removeAllViews();
        for (int i = 0; i < rowsCount; i++) {
            IconRowView iconRow = createIconView();
            if ((i == rowsCount - 1) && lastRowIconsCount != 0) {
                iconRow.setIconsCount(lastRowIconsCount);
            } else {
                iconRow.setIconsCount(perRow);
            }
            this.addView(iconRow);
        }
        // iconsOn is reset to 0 so the change check in setIconsOn does not skip the new rows. The
        // old count is then re-applied, clamped to the new total.
        int previousIconsOn = this.iconsOn;
        this.iconsOn = 0;
        setIconsOn(previousIconsOn);
    }

    public void setIconOffDrawable(Drawable iconDrawable) {
        this.iconOffDrawable = iconDrawable;
    }

    public void setIconOnDrawable(Drawable iconDrawable) {
        this.iconOnDrawable = iconDrawable;
    }

    public void setIconsOn(int iconsOn) {
        iconsOn = clampIcons(iconsOn);
        // An unchanged count leaves the rows untouched.
        if (this.iconsOn != iconsOn) {
            // Each row gets what remains before it. With 5 on and 3 per row, the rows receive 5, 2
            // and -1, and each IconRowView turns that into its own on icons.
            int iconsLeft = iconsOn;
            for (int i = 0; i < getChildCount(); i++) {
                IconRowView childRowView = (IconRowView) getChildAt(i);
                childRowView.setIconsOn(iconsLeft);
                iconsLeft -= this.iconsPerRow;

            }
            this.iconsOn = iconsOn;
        }
    }
}
