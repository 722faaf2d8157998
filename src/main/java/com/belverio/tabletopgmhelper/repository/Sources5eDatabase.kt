package com.belverio.tabletopgmhelper.repository

import android.content.Context
import app.dbupdate.CacheLoader
import app.dbupdate.UpdateInfo
import app.typetoken.TypeToken
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eClassFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import java.io.IOException

/**
 * The 5e rules sources (spells, features, class and subclass features, items, races and feats) in
 * their own database, "Sources5eDatabase". SplashActivity.preloadData runs the steps in this order: prepare, load,
 * createTables, migrate, seed.
 */
object Sources5eDatabase {
    private const val DATABASE_NAME = "Sources5eDatabase"
    private const val SPELLS_FILE_PREFIX = "spells_5e"

    /** The models whose tables hold the 5e sources. */
    private val sourceTables: List<Class<*>> = listOf(
        Spell::class.java,
        Pcm5eFeature::class.java,
        Pcm5eClassFeature::class.java,
        Pcm5eSubclassFeature::class.java,
        Pcm5eMagicItem::class.java,
        Pcm5eNormalItem::class.java,
        Race5e::class.java,
        Feat5e::class.java
    )

    private class SpellListToken : TypeToken<List<Spell>>()

    private lateinit var database: DatabaseWrapper

    /** The newest spells file the app ships, found by load. */
    private var shippedSpellsVersion = 0

    /**
     * Opens the sources database, so DBFlow has created or upgraded it before the source tables are
     * touched.
     */
    @JvmStatic
    fun prepare() {
        database = FlowManager.getDatabase(DATABASE_NAME).writableDatabase
    }

    /**
     * Finds the newest spells file in the assets: db_json/spells_5e_1.json, _2, ... up to the first
     * number that has no file.
     */
    @JvmStatic
    fun load(context: Context) {
        var version = 0
        while (hasAsset(context, "db_json/${SPELLS_FILE_PREFIX}_${version + 1}.json")) {
            version++
        }
        shippedSpellsVersion = version
    }

    /**
     * Creates the tables of the sources that the database lacks; existing tables stay as they are.
     */
    @JvmStatic
    fun createTables() {
        sourceTables.forEach { database.execSQL(FlowManager.getModelAdapter(it).creationQuery) }
    }

    /**
     * Adds to each source table the columns that its model has and the table lacks (a table made by
     * an older version). A key column cannot be added this way and is left out.
     */
    @JvmStatic
    fun migrate() {
        sourceTables.forEach { table ->
            val adapter = FlowManager.getModelAdapter(table)
            val existingColumns = columnNames(adapter.tableName)
            columnDefinitions(adapter.creationQuery)
                .filter { (name, definition) -> name !in existingColumns && !definition.contains("PRIMARY KEY", true) }
                .forEach { (_, definition) -> database.execSQL("ALTER TABLE ${adapter.tableName} ADD COLUMN $definition") }
        }
    }

    /**
     * Writes the spells of the files newer than the stored version and stores the new version
     * (CacheLoader, as for the magic items). Nothing is read when the stored version is current.
     */
    @JvmStatic
    fun seed(context: Context) {
        if (shippedSpellsVersion <= IntegerPreferencesProperty.SPELLS_5E_UPDATED_VERSION.settingsValue) return
        CacheLoader(UpdateInfo(
            Spell::class.java,
            SpellListToken().getType(),
            SPELLS_FILE_PREFIX,
            IntegerPreferencesProperty.SPELLS_5E_UPDATED_VERSION,
            shippedSpellsVersion
        ), context).updateDatabase()
    }

    private fun hasAsset(context: Context, path: String): Boolean = try {
        context.assets.open(path).close()
        true
    } catch (e: IOException) {
        false
    }

    private fun columnNames(tableName: String): Set<String> {
        val names = mutableSetOf<String>()
        database.rawQuery("PRAGMA table_info($tableName)", null).use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                names += cursor.getString(nameIndex)
            }
        }
        return names
    }

    /**
     * The column definitions of a creation query, by column name: "`level` INTEGER" for
     * CREATE TABLE IF NOT EXISTS `t`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `level` INTEGER).
     * Table constraints (PRIMARY KEY(...), FOREIGN KEY(...)) are not columns and are skipped.
     */
    private fun columnDefinitions(creationQuery: String): List<Pair<String, String>> {
        val body = creationQuery.substring(creationQuery.indexOf('(') + 1, creationQuery.lastIndexOf(')'))
        val parts = mutableListOf<String>()
        var depth = 0
        var start = 0
        body.forEachIndexed { i, c ->
            when (c) {
                '(' -> depth++
                ')' -> depth--
                ',' -> if (depth == 0) {
                    parts += body.substring(start, i).trim()
                    start = i + 1
                }
            }
        }
        parts += body.substring(start).trim()
        return parts.filter { it.startsWith("`") }
            .map { it.substring(1, it.indexOf('`', 1)) to it }
    }
}
