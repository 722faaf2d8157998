/*
 * Sets up the process when the app starts: it initialises the injector, starts the billing data
 * source, initialises the DBFlow database, applies the dark-mode setting and then loads all stored
 * encounters.
 */
package com.belverio.tabletopgmhelper

import androidx.appcompat.app.AppCompatDelegate

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.DarkModeSettingsProperty
import com.belverio.tabletopgmhelper.billing.BillingDataSource
import com.belverio.tabletopgmhelper.billing.BillingUtils
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager

import app.injection.InjectedApplication
import injector.Injector

import kotlinx.coroutines.GlobalScope

import app.encounter.storage.EncounterRepository

class ThisApplication : InjectedApplication() {
    override fun onCreate() {
        super.onCreate()
        Injector.getInstance().init(this)
        // Uses GlobalScope, so billing work is tied to the process rather than to any single
        // screen.
        BillingDataSource.getInstance(this, GlobalScope,
            BillingUtils.getDonationProductIds(),
            arrayOf(BillingUtils.getSubscriptionProductId()), null)
        // The database is initialised before the encounter load below runs.
        FlowManager.init(FlowConfig.Builder(this).build())

        DarkModeSettingsProperty.handleDarkMode()
        val encounterRepository: EncounterRepository = EncounterRepository.getInstance()
        encounterRepository.loadAll(this)
    }

    companion object {
        /**
         * A mutable field that Java code sees as a plain static field.
         */
        @JvmField var appName: String = "DnD Session Assistant"
        /**
         * Runs once when the class loads, before any activity inflates vector resources through
         * AppCompat.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

    }
}
