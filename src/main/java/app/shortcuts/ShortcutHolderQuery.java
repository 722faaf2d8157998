/*
 * Two DBFlow queries that split stored shortcut holders at a timestamp cutoff and return the top
 * entries of each side, so a caller can fill a fixed number of slots.
 */
package app.shortcuts;

import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolder;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;

public class ShortcutHolderQuery {
    /**
     * Matches holders dated strictly after the cutoff, sorted by use count descending with newer
     * dates breaking ties, and truncated to the requested number.
     */
    public List<ShortcutInfoHolder> findRecentShortcuts(long cutoff, int numberOfShortcut) {
        From query = new Select().from(ShortcutInfoHolder.class);
        SQLOperator[] conditions = new SQLOperator[1];
        com.raizlabs.android.dbflow.sql.language.property.Property<Long> date = ShortcutInfoHolderAdapter.DATE;
        conditions[0] = date.greaterThan(cutoff);
        return query.where(conditions)
                .orderBy(ShortcutInfoHolderAdapter.COUNT, false)
                .orderBy(date, false)
                .limit(numberOfShortcut)
                .queryList();
    }

    /**
     * The lessThanOrEq bound complements the strict greaterThan of the recent query, so a holder
     * dated exactly at the cutoff lands here and no holder appears in both results.
     */
    public List<ShortcutInfoHolder> findOldShortcuts(long cutoff, int numberOfShortcut) {
        From query = new Select().from(ShortcutInfoHolder.class);
        SQLOperator[] conditions = new SQLOperator[1];
        com.raizlabs.android.dbflow.sql.language.property.Property<Long> date = ShortcutInfoHolderAdapter.DATE;
        conditions[0] = date.lessThanOrEq(cutoff);
        return query.where(conditions)
                .orderBy(ShortcutInfoHolderAdapter.COUNT, false)
                .orderBy(date, false)
                .limit(numberOfShortcut)
                .queryList();
    }
}
