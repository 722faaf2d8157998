package com.belverio.tabletopgmhelper.utils

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ads SDK once per process, on the first screen that shows an ad.
 */
class AdsInitializer private constructor() {

    @Volatile
    private var initialized = false

    fun init(context: Context) {
        if (initialized) {
            return
        }
        synchronized(this) {
            if (!initialized) {
                MobileAds.initialize(context.applicationContext ?: context)
                initialized = true
            }
        }
    }

    companion object {
        private val instance = AdsInitializer()

        @JvmStatic
        fun getInstance(): AdsInitializer {
            return instance
        }
    }
}
