/*
 * Runs the donate screen, which offers two things: tip purchases through the billing data source,
 * and a rewarded video ad that suspends periodic ads for a while. `onCreate` starts collecting new
 * purchases, adds one tip item per donation product, and preloads an ad. Two flags coordinate the
 * ad flow. `adLoadRequested` is true while a load is in flight. `waitingForAd` is true while the
 * user has asked for an ad and the loader is showing. Together they let a click either show a
 * loaded ad, wait for a pending one, or start a new load, with the load callback finishing the
 * job. Earning the reward stores the current time in `PERIODIC_ADS_DISABLED_DATE`.
 */
package com.belverio.tabletopgmhelper.activity.donate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ads.AdsUtils
import com.belverio.tabletopgmhelper.billing.BillingDataSource
import com.belverio.tabletopgmhelper.billing.BillingUtils
import com.belverio.tabletopgmhelper.settings.LongPreferencesProperty
import com.belverio.tabletopgmhelper.ui.DefaultClickableListItem
import com.belverio.tabletopgmhelper.ui.LoaderView
import com.belverio.tabletopgmhelper.utils.AdsInitializer
import com.belverio.tabletopgmhelper.utils.NoopLogger
import com.belverio.tabletopgmhelper.utils.UiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.Date

class DonateActivity : AppCompatActivity() {

    private lateinit var billingDataSource: BillingDataSource
    /**
     * Held so `onDestroy` can cancel the purchase collection.
     */
    private var billingJob: Job? = null
    /**
     * Holds at most one loaded ad; it is cleared once shown, so each ad is shown at most once.
     */
    private var rewardedAd: RewardedAd? = null
    private var waitingForAd = false
    private var adLoadRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_donate)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        initBilling()
        AdsInitializer.getInstance().init(this)
        setupPlayVideoAd()
        requestRewardedAd()
        NoopLogger.log("Donate Screen")
    }

    private fun initBilling() {
        billingDataSource = BillingUtils.getDataSource()
        // Every new purchase gets a thank-you message
        billingJob = CoroutineScope(Dispatchers.Main).launch {
            billingDataSource.getNewPurchases().collect {
                showThanksDialog()
            }
        }

    }

    private fun setupPlayVideoAd() {
        addTipItems()
        (findCachedView(R.id.play_video_ad) as DefaultClickableListItem).text =
            (findCachedView(R.id.play_video_ad) as DefaultClickableListItem).text.replace("{}", "$adFreeHours")
        (findCachedView(R.id.play_video_ad) as DefaultClickableListItem).setOnClickListener { onPlayVideoClicked(it) }
    }

    private fun addTipItems() {
        val count = BillingUtils.getDonationProductIds().size
        // The loop index i ties three things together: the label `tipLabels[i]`, the item's
        // position in `tips_container`, and the product id that `onTipClicked` looks up again at
        // the same index.
        for (i in 0 until count) {
            val tipItem = DefaultClickableListItem(this, null, 0)
            tipItem.text = tipLabels[i]
            tipItem.setIcon(R.drawable.ic_gift_grey_24dp)
            tipItem.setOnClickListener { onTipClicked(i, it) }
            (findCachedView(R.id.tips_container) as LinearLayout).addView(tipItem)
        }
    }

    private fun onPlayVideoClicked(view: View) {
        playRewardedAd()
    }

    // Shows a loaded ad right away, otherwise waits for one that is loading or about to load
    private fun playRewardedAd() {
        if (rewardedAd != null) {
            showRewardedAd()
        } else if (adLoadRequested) {
            Log.d(TAG, "User requested ad, but the rewarded ad wasn't loaded yet, waiting.")
            startWaitingForAd()
        } else {
            requestRewardedAd()
            startWaitingForAd()
        }
    }

    private fun onTipClicked(tipIndex: Int, view: View) {
        purchase(BillingUtils.getDonationProductIds()[tipIndex])
    }

    private fun purchase(sku: String) {
        CoroutineScope(Dispatchers.Main).launch {
            billingDataSource.launchBillingFlow(this@DonateActivity, sku)
        }
    }

    private fun requestRewardedAd() {
        Log.d(TAG, "Loading ad")
        // Set before loading so a click during the load waits instead of requesting again; both
        // callbacks clear it.
        adLoadRequested = true

        RewardedAd.load(
            this,
            adUnitId,
            AdRequest.Builder().build(),
            AdLoadCallback()
        )
    }

    private fun showRewardedAd() {
        Log.d(TAG, "Showing ad")
        rewardedAd?.show(this) { reward: RewardItem ->
            onAdRewardEarned(reward)
        }
        // The ad is dropped after showing, so the next click goes through `requestRewardedAd`
        // again.
        rewardedAd = null
    }

    private fun onAdRewardEarned(reward: RewardItem) {
        // The dialog is skipped if the activity is finishing, but the timestamp is written either
        // way.
        if (isFinishing.not()) {
            AlertDialog.Builder(this)
                .setTitle("Thanks for watching the video ad!")
                .setMessage("Big ads won't show for you for the next $adFreeHours hours!")
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
        }
        LongPreferencesProperty.PERIODIC_ADS_DISABLED_DATE.writeToSettings(Date().time)
    }

    /**
     * The `waitingForAd` guard keeps repeated clicks from re-running the loader animation;
     * `stopWaitingForAd` mirrors it.
     */
    private fun startWaitingForAd() {
        if (waitingForAd.not() && isFinishing.not()) {
            Log.d(TAG, "Waiting for ad")
            waitingForAd = true
            (findCachedView(R.id.loader_view) as LoaderView).showAnimated()
        }
    }

    private fun stopWaitingForAd() {
        if (waitingForAd && isFinishing.not()) {
            Log.d(TAG, "Stopped waiting for ad")
            waitingForAd = false
            (findCachedView(R.id.loader_view) as LoaderView).hideAnimated()
        }
    }

    private val adUnitId: String
        get() = getString(R.string.admob_periodic_ad_disabler_ad)

    private fun showThanksDialog() {
        UiUtils.showOkDialog(this, getString(R.string.thanks_for_tip), null)
    }

    override fun onDestroy() {
        // Cleared so a load callback arriving after destruction neither shows the ad nor touches
        // the loader.
        waitingForAd = false
        billingJob?.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the home/up arrow, goes back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    inner class AdLoadCallback : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d(TAG, "Ad failed to load")
            // Cleared so the next click triggers a fresh load. The error dialog appears only if
            // the user is waiting for the ad, not when a background preload fails.
            adLoadRequested = false
            if (waitingForAd && isFinishing.not()) {
                AlertDialog.Builder(this@DonateActivity)
                    .setMessage("Ad failed to load. Please check your internet connection and try again.")
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
                stopWaitingForAd()
            }
        }

        override fun onAdLoaded(ad: RewardedAd) {
            adLoadRequested = false
            Log.d(TAG, "Ad loaded")
            // The ad is stored even when nobody is waiting, so a later click shows it immediately.
            this@DonateActivity.rewardedAd = ad
            if (waitingForAd && isFinishing.not()) {
                showRewardedAd()
            }
            // This runs after any show and hides the loader if it was visible.
            stopWaitingForAd()
        }
    }

    companion object Launcher {
        private val TAG = "DonateActivity"
        /**
         * Divides by 1000, 60 and 60 to convert the interval to whole hours: for example,
         * 86,400,000 becomes 24.
         */
        private val adFreeHours =
            AdsUtils.adsDisabledInterval / 1000 / 60 / 60

        private val tipLabels = listOf(
            "Small Tip",
            "Bigger Tip",
            "Biggest Tip"
        )

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, DonateActivity::class.java)
        }
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Only views that were found are stored; a missing id is looked up again on the next call.
     */
    fun findCachedView(resourceId: Int): View? {
        return viewCache[resourceId] ?: findViewById<View>(resourceId)?.also { viewCache[resourceId] = it }
    }
}
