/*
 * Toolbar activity base that puts a banner ad into adContainer for non-subscribers and, while
 * shouldShowAds allows, asks AdsUtils for a periodic ad after each resume. setupAdBanner runs in a
 * main-thread coroutine scope that onDestroy cancels. Failed banner loads retry with a delay that
 * grows by 300 ms each time. Here adView is lateinit, so it exists only after setupAdBanner has
 * taken the non-subscriber path.
 */
package com.belverio.tabletopgmhelper.activity.base

import android.view.View
import android.widget.FrameLayout

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ads.AdsUtils
import com.belverio.tabletopgmhelper.billing.BillingUtils
import com.belverio.tabletopgmhelper.utils.AdsInitializer

import app.injection.ResourceIds

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class DefaultToolbarAdActivity : DefaultToolbarActivity() {

    /**
     * Subclasses return false to skip periodic ads; the banner setup does not check this flag.
     */
    protected open fun shouldShowAds() = true
    /**
     * Reading it before assignment throws, so only code that runs after assignment touches it.
     */
    private lateinit var adView: AdView

    private val adScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        adScope.cancel()
        // Subscribers never get an adView, so this check avoids the lateinit exception.
        if (::adView.isInitialized) {
            adView.destroy()
        }
        super.onDestroy()
    }

    private fun loadAd() {
        if (!isFinishing) {
            // Reached only from setupAdBanner and its retries, both after adView is assigned.
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Unlike ActionModeAdActivity, resuming does not reload the banner; it only considers a
     * periodic ad.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (shouldShowAds()) {
            AdsUtils.showPeriodicAdIfNeeded(this)
        }
    }

    protected fun setupAdBanner() {
        adScope.launch {
            // Suspends on the main scope, so the views below are changed only after the
            // subscription check returns.
            val subscribed = BillingUtils.isSubscribed()
            if (subscribed) {
                val container = findViewById<FrameLayout>(ResourceIds.adContainer)
                container.visibility = View.GONE
            } else {
                AdsInitializer.getInstance().init(this@DefaultToolbarAdActivity)

                adView = AdView(this@DefaultToolbarAdActivity)
                adView.setAdUnitId(this@DefaultToolbarAdActivity.getString(R.string.admob_banner_ad))
                val adSize = AdSize.BANNER
                adView.setAdSize(adSize)
                val adListener = object : AdListener() {
                    // The first failure waits 600 ms, the second 900 ms; the delay keeps growing
                    // for the life of this listener.
                    var delayMillis = 300L

                    // Each failed load waits a little longer before retrying
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        delayMillis += 300
                        // Retries run in adScope, so cancelling it in onDestroy drops any pending
                        // reload.
                        adScope.launch {
                            delay(delayMillis)
                            loadAd()
                        }
                    }
                }
                adView.setAdListener(adListener)

                val container = findViewById<FrameLayout>(ResourceIds.adContainer)
                container.addView(adView)
                loadAd()
            }
        }
    }
}
