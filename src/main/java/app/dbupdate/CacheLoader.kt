/*
 * Brings one table up to date from bundled JSON assets. updateDatabase first gathers records from
 * every per-version file newer than the version stored in settings. It then inserts them and
 * writes the target version inside one transaction on that table's database. The UpdateInfo passed
 * in supplies the table, element type, file prefix and settings property.
 */
package app.dbupdate

import android.content.Context
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.google.gson.Gson
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.BaseModel
import java.io.InputStreamReader

class CacheLoader<T : BaseModel>(private val updateInfo: UpdateInfo<T>, private val context: Context) {

    // Reads every asset file between the stored version and the target version.
    private fun collectPendingRecords(): List<T> {
        if (updateInfo.versionProperty.getSettingsValue() == updateInfo.version) {
            return emptyList()
        }
        val gson = Gson()
        val records: MutableList<T> = mutableListOf()
        // The range includes both ends. With stored 2 and target 4, it opens prefix_3.json and
        // then prefix_4.json. A stored value above the target gives an empty range.
        for (dbVersion in updateInfo.versionProperty.getSettingsValue() + 1..updateInfo.version) {
            context.assets.open("db_json/${updateInfo.filePrefix}_$dbVersion.json").use {
                val newList: List<T> = gson.fromJson(InputStreamReader(it, Charsets.UTF_8), updateInfo.listType)
                records.addAll(newList)
            }
        }
        return records
    }

    private fun insertAndSaveVersion(objects: List<T>, transaction: DatabaseWrapper) {
        objects.forEach { it.insert() }
        updateInfo.versionProperty.writeToSettings(updateInfo.version)
    }

    fun updateDatabase() {
        val objects = collectPendingRecords()
        // When no records were read, the stored version is left unchanged as well.
        if (objects.isEmpty()) return

        FlowManager.getDatabaseForTable(updateInfo.tableClass).executeTransaction {
            insertAndSaveVersion(objects, it)
        }
    }
}
