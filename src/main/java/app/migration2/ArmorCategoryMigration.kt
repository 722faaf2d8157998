/*
 * Sets the armorCategory of six named Armor rows to a broader category, for example "Ring Mail" to
 * "Chain", inside an asynchronous DBFlow transaction. run delegates to migrate, which skips all
 * work once the boolean preference is true. Otherwise the name-to-category pairs go to
 * updateArmorCategories inside the transaction. markUpdated then records completion. On failure,
 * logError reports the throwable and leaves the flag false, so the next call tries again.
 */
package app.migration2

import android.util.Pair
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Armor
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ArmorTable
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty
import com.raizlabs.android.dbflow.config.FlowManager
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction

object ArmorCategoryMigration {
    @JvmStatic
    fun run() {
        migrate()
    }

    // Runs once; the preference flag is set after the transaction succeeds.
    private fun migrate() {
        if (!BooleanPreferencesProperty.ARMOR_4E_CATEGORY_UPDATED.settingsValue) {
            // First is the exact armor name to match and second is the category to store.
            val mappings = listOf(
                    Pair("Studded Leather", "Leather"),
                    Pair("Ring Mail", "Chain"),
                    Pair("Banded Mail", "Chain"),
                    Pair("Splint Mail", "Scale"),
                    Pair("Spiked Plate", "Plate"),
                    Pair("Full Plate", "Plate")
            )
            // The transaction runs asynchronously, so run returns before the rows are updated.
            FlowManager.getDatabaseForTable(Armor::class.java)
                    .beginTransactionAsync { updateArmorCategories(mappings, it) }
                    .success(::markUpdated)
                    .error(::logError)
                    .execute()
        }
    }

    private fun updateArmorCategories(categories: List<Pair<String, String>>, it: DatabaseWrapper) {
        categories
                .forEach {
                    // querySingle yields at most one row, so if several rows share a name only one
                    // is changed. A name with no row is skipped.
                    val armor = Select()
                            .from(Armor::class.java)
                            .where(ArmorTable.nameProperty.eq(it.first))
                            .querySingle()
                    if (armor != null) {
                        armor.armorCategory = it.second
                        armor.save()
                    }
                }
    }

    private fun markUpdated(it: Transaction) {
        BooleanPreferencesProperty.ARMOR_4E_CATEGORY_UPDATED.writeToSettings(true)
    }

    private fun logError(transaction: Transaction, error: Throwable) {
        UiUtils.reportError(error)
    }
}
