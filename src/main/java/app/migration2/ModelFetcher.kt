package app.migration2

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter
import com.belverio.tabletopgmhelper.model.DefaultListItem
import rb.m_2

object ModelFetcher {
    // Selects the single row of tableClass whose key column matches pk.
    fun <T: DefaultListItem> load(pk: Int, tableClass: Class<T>): T {
        return m_2()
                .b(tableClass)
                .B(PlayerCharacterAdapter.pkColumn.a(pk))
                .w()!!
    }
}
