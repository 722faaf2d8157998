/*
 * Maps each list presentation to an icon, a stored number and a RecyclerView layout manager. The
 * stored number is what gets saved to preferences, and forNumber turns it back into a type.
 */
package com.belverio.tabletopgmhelper.ui.switch_layout_manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belverio.tabletopgmhelper.R;

import java.security.InvalidParameterException;

public enum ListPresentationType {
    LINEAR(R.drawable.ic_view_stream_black_24dp, 0) {
        @Override
        public RecyclerView.LayoutManager getLayoutManager(Context context) {
            return new LinearLayoutManager(context);
        }
    },
    STAGGERED_GRID(R.drawable.ic_view_quilt_black_24dp, 1) {
        @Override
        public RecyclerView.LayoutManager getLayoutManager(Context context) {
            // Two columns, scrolling vertically.
            return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
    };

    private final int iconId;
    /**
     * Stored in preferences in place of the enum name or ordinal, so each constant must keep a
     * distinct value.
     */
    private final int uniqueNumber;

    /**
     * Scans the constants for a matching number, so 1 gives STAGGERED_GRID and any value other
     * than 0 or 1 throws InvalidParameterException.
     */
    public static ListPresentationType forNumber(int number) {
        for (ListPresentationType type : values()) {
            if (type.getUniqueNumber() == number) {
                return type;
            }
        }
        throw new InvalidParameterException();
    }

    ListPresentationType(int iconId, int uniqueNumber) {
        this.iconId = iconId;
        this.uniqueNumber = uniqueNumber;
    }

    public abstract RecyclerView.LayoutManager getLayoutManager(Context context);

    public int getIconId() {
        return iconId;
    }

    public int getUniqueNumber() {
        return uniqueNumber;
    }
}
