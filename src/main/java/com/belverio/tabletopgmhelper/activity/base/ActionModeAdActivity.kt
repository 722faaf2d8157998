/*
 * Base activity that shows a banner ad in the adContainer frame unless the user is subscribed, and
 * asks for a new ad on every resume. Subclasses call setupAdBanner once their layout containing
 * adContainer is set. Its work runs in a main-thread coroutine scope, which onDestroy cancels
 * before it destroys the ad view. Failed loads are retried after a delay that grows with each
 * failure.
 */
package com.belverio.tabletopgmhelper.activity.base

import android.view.View
import android.widget.FrameLayout

import com.belverio.tabletopgmhelper.R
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

abstract class ActionModeAdActivity : BaseActivity() {

    /**
     * Stays null for subscribers and until setupAdBanner runs, so loadAd and onDestroy then do
     * nothing.
     */
    private var adView: AdView? = null

    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and Main is needed
     * because the children touch views.
     */
    private val adScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDestroy() {
        // Cancelling first stops any pending retry from loading into a destroyed view.
        adScope.cancel()
        adView?.destroy()
        super.onDestroy()
    }

    private fun loadAd() {
        // Skips loading once the activity is finishing.
        if (!isFinishing) {
            adView?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onResume() {
        super.onResume()
        loadAd()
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
                AdsInitializer.getInstance().init(this@ActionModeAdActivity)

                val adView = AdView(this@ActionModeAdActivity)
                adView.setAdUnitId(this@ActionModeAdActivity.getString(R.string.admob_banner_ad))
                val adSize = AdSize.BANNER
                adView.setAdSize(adSize)
                val adListener = object : AdListener() {
                    // The first failure waits 600 ms, the second 900 ms, and so on; the count is
                    // never reset.
                    var delayMillis: Long = 300

                    // Each failed load waits a little longer before retrying
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        delayMillis += 300
                        adScope.launch {
                            delay(delayMillis)
                            loadAd()
                        }
                    }
                }
                adView.setAdListener(adListener)
                // Stored in the field so that loadAd, onResume and onDestroy can reach it.
                this@ActionModeAdActivity.adView = adView

                val container = findViewById<FrameLayout>(ResourceIds.adContainer)
                container.addView(this@ActionModeAdActivity.adView)
                loadAd()
            }
        }
    }

}
