/*
 * Hands CacheLoader an UpdateInfo naming the Pcm5eMagicItem class, its list type, the resource
 * name, a version preference and the number 1, then updates the database from it.
 */
package app.migration2

import android.content.Context
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty
import app.dbupdate.CacheLoader
import app.dbupdate.UpdateInfo
import app.typetoken.TypeToken
import java.lang.reflect.Type

object MagicItemSync {
    /**
     * A subclass keeps the List element type past erasure, so getType can return the full generic
     * type.
     */
    private class MagicItemListToken : TypeToken<List<Pcm5eMagicItem>>()
    fun sync(context: Context) {
        val dataType: Type = MagicItemListToken().getType()
        val resourceName = "magic_items_5e"
        CacheLoader(UpdateInfo(
                Pcm5eMagicItem::class.java,
                dataType,
                resourceName,
                IntegerPreferencesProperty.MAGIC_ITEMS_5E_UPDATED_VERSION,
                1
        ), context).updateDatabase()
    }
}
