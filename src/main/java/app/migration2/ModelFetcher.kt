/*
 * Loads one DefaultListItem row by key from a given table class, filtering on
 * PlayerCharacterAdapter.pkColumn; loadById simply calls load.
 */
package app.migration2

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter
import com.belverio.tabletopgmhelper.model.DefaultListItem
import com.raizlabs.android.dbflow.sql.language.Select

object ModelFetcher {
    // Selects the single row of tableClass whose key column matches pk.
    fun <T: DefaultListItem> load(pk: Int, tableClass: Class<T>): T {
        // The !! throws NullPointerException when no row matches, so pk must exist.
        return Select()
                .from(tableClass)
                .where(PlayerCharacterAdapter.pkColumn.eq(pk))
                .querySingle()!!
    }

    fun <T: DefaultListItem> loadById(pk: Int, tableClass: Class<T>): T = load(pk, tableClass)
}
