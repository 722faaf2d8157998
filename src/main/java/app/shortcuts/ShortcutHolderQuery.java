package app.shortcuts;

import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolder;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter;

import java.util.List;

import rb.e_2;
import rb.k_2;
import rb.m_2;

/**
 * Both queries sort by COUNT and then DATE and pass numberOfShortcut to the query. They differ
 * only in how DATE is compared with cutoff.
 */
public class ShortcutHolderQuery {
    public List<ShortcutInfoHolder> findRecentShortcuts(long cutoff, int numberOfShortcut) {
        e_2 query = new m_2().b(ShortcutInfoHolder.class);
        k_2[] conditions = new k_2[1];
        sb.b_2<Long> date = ShortcutInfoHolderAdapter.DATE;
        conditions[0] = date.c(cutoff);
        return query.B(conditions)
                .E(ShortcutInfoHolderAdapter.COUNT, false)
                .E(date, false)
                .B(numberOfShortcut)
                .v();
    }

    public List<ShortcutInfoHolder> findOldShortcuts(long cutoff, int numberOfShortcut) {
        e_2 query = new m_2().b(ShortcutInfoHolder.class);
        k_2[] conditions = new k_2[1];
        sb.b_2<Long> date = ShortcutInfoHolderAdapter.DATE;
        conditions[0] = date.n(cutoff);
        return query.B(conditions)
                .E(ShortcutInfoHolderAdapter.COUNT, false)
                .E(date, false)
                .B(numberOfShortcut)
                .v();
    }
}
