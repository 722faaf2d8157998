/*
 * Drives the app's start screen: a list of module types bound to ModuleTypeAdapter, a card that
 * reopens the last encounter, and an options menu that routes to other screens and dialogs.
 * onCreate inflates the layout, installs the toolbar and wires the list. onPostCreate decides
 * between the first-launch introduction and the what's-new notice. onResume rebuilds the
 * last-encounter card each time the screen returns to the foreground.
 */
package com.belverio.tabletopgmhelper.activity.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.LastCharacterSaver
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty
import com.belverio.tabletopgmhelper.utils.ActivityNavigator
import com.belverio.tabletopgmhelper.utils.DrawableHelper
import com.belverio.tabletopgmhelper.utils.NoopLogger
import com.belverio.tabletopgmhelper.utils.WhatsNewHelper
import kotlinx.android.synthetic.main.activity_main.*
import app.encounter.ui.ModuleTypeAdapter
import com.belverio.tabletopgmhelper.utils.ViewUtils

class MainActivity : AppCompatActivity() {

    /**
     * Shows the card and binds its name, icon and click target when LastCharacterSaver returns a
     * manager, and hides the card when it returns null. The click listener is replaced on every
     * call, so a click opens the manager found by the latest refresh.
     */
    private fun refreshLastEncounter() {
        LastCharacterSaver.lastEncounterManager()
            ?.let { manager ->
                ViewUtils.show(lastCharacterView)
                modules_last_encounter_name.text = manager.encounter.name
                modules_last_encounter_icon.setImageDrawable(DrawableHelper.loadDrawable(this@MainActivity, manager.encounter.iconId))
                lastCharacterView.setOnClickListener {
                    ActivityNavigator.openEncounterModule(this@MainActivity, manager)
                }
            } ?: ViewUtils.hide(lastCharacterView)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The about dialog appears only while INTRODUCTION_SEEN is false, and the flag is written
        // right after showing it, so later launches show the what's-new check instead.
        if (BooleanPreferencesProperty.INTRODUCTION_SEEN.settingsValue.not()) {
            ActivityNavigator.showAboutDialog(this@MainActivity)
            BooleanPreferencesProperty.INTRODUCTION_SEEN.writeToSettings(true)
        } else {
            WhatsNewHelper.showWhatsNewIfUpdated(this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card reflects an encounter opened or changed in another
        // screen.
        refreshLastEncounter()
    }

    private val adapter = ModuleTypeAdapter()

    // Set by MainActivity_ViewBinding; this screen finds its list as main_modules_list.
    @JvmField var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        NoopLogger.log("Main Screen Launched")
        // A RecyclerView lays out no items until it has a layout manager.
        main_modules_list.setLayoutManager(LinearLayoutManager(this))
        main_modules_list.setAdapter(adapter)
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Each handled item returns true to mark the click as consumed; `let { true }` discards
     * whatever the navigator call returns, and unknown ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_donate -> ActivityNavigator.openAboutDonate(this).let { true }
        R.id.menu_action_settings -> ActivityNavigator.openMainSettings(this).let { true }
        R.id.menu_whats_new -> WhatsNewHelper.showWhatsNewDialog(this).let { true }
        R.id.menu_action_privacy_policy -> ActivityNavigator.openPrivacyPolicy(this).let { true }
        else -> super.onOptionsItemSelected(item)
    }

}
