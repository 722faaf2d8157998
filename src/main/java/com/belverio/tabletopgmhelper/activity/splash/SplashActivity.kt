/*
 * Shows a splash layout while a one-time preload of shared data runs on the IO dispatcher, then
 * opens MainActivity and finishes. onPostCreate calls loadData, which reuses the Deferred kept in
 * the companion object if there is one. This means an activity recreated during loading waits on
 * the same work instead of starting it again. onDestroy cancels only the waiting coroutine, not
 * the preload itself.
 */
package com.belverio.tabletopgmhelper.activity.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem
import com.belverio.tabletopgmhelper.activity.main.MainActivity
import com.belverio.tabletopgmhelper.repository.Sources5eDatabase
import app.migration2.ArmorCategoryMigration
import app.migration2.CustomFeatureCleaner
import app.migration2.DatabaseMigrations
import app.migration2.IconConfigLoader
import app.migration2.MagicItemSync
import app.migration2.RaceSeeder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    companion object {

        /**
         * Kept in the companion so it outlives any single SplashActivity. loadData sets it once
         * and never clears it, so loadData starts preloadData at most once per process.
         */
        private var preloadTask: Deferred<Unit>? = null

        /**
         * Preloads the data that is used across the application.
         */
        @JvmStatic
        fun preloadData(context: Context) {
            // The calls run one after another on the caller's thread, so their effects happen in
            // this order. The method blocks, which is why loadData runs it on Dispatchers.IO.
            DatabaseMigrations.runMigrations()
            Sources5eDatabase.prepare()
            Sources5eDatabase.load(context)
            Sources5eDatabase.createTables()
            Sources5eDatabase.migrate()
            Sources5eDatabase.seed(context)
            MagicItemSync.sync(context)
            ClassListItem.createRepoIfNeeded()
            IconConfigLoader.loadIcons(context)
            RaceSeeder.seedRaces()
            RaceSeeder.importFeats(context)
            ArmorCategoryMigration.run()
            CustomFeatureCleaner.INSTANCE.initialize()
        }
    }

    /**
     * Prepares the data in background, then opens the main screen.
     */
    private var loadJob: Job? = null

    private fun loadData() {
        // The application context is captured so the background work holds no reference to this
        // activity.
        val appContext = applicationContext
        val preload = preloadTask
            ?: CoroutineScope(Dispatchers.IO).async { preloadData(appContext) }.also { preloadTask = it }
        // If preloadData throws, await rethrows the exception here and openMainScreen is never
        // reached.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            preload.await()
            withContext(Dispatchers.Main) {
                openMainScreen()
            }
        }
    }

    private fun openMainScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        loadData()
    }

    override fun onDestroy() {
        loadJob?.cancel()
        super.onDestroy()
    }
}
