/*
 * Runs a non-cancelable loading dialog that fetches an interstitial ad and shows a random tip
 * while it waits. onViewCreated starts the ad SDK, and scheduleAdRequest then either calls
 * requestAd at once or posts a DelayedAdRequest, so requests stay at least 8 seconds apart as
 * measured from the stored request time. A successful load swaps the loading layout for a show-ad
 * button. A load failure or the load-later button dismisses the dialog and records a failure time.
 * All delayed tasks share one handler, which is emptied on load, on failure and on dismiss so no
 * stale task runs afterwards.
 */
package com.belverio.tabletopgmhelper.fragment.loader

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.settings.LongPreferencesProperty
import com.belverio.tabletopgmhelper.settings.StringPreferencesProperty
import com.belverio.tabletopgmhelper.utils.AdsInitializer
import com.belverio.tabletopgmhelper.utils.ResourceUtils
import com.belverio.tabletopgmhelper.utils.UiUtils.reportError
import com.belverio.tabletopgmhelper.utils.UiUtils.showErrorDialog
import app.ui.extensions.setGone as hide
import app.ui.extensions.setVisible as show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Random

class AdLoaderModalFragment : LoaderModalFragment() {
    private val layoutResId: Int = R.layout.fragment_ad_loader_modal
    private var interstitialAd: InterstitialAd? = null
    /**
     * Queues both the delayed ad request and the 6-second load-later timer, so one
     * removeCallbacksAndMessages(null) cancels both.
     */
    private val handler = Handler()

    /**
     * Starts the asynchronous load and stamps the request time that scheduleAdRequest measures the
     * 8-second gap against. If no load callback clears the handler within 6 seconds, the
     * load-later button appears.
     */
    private fun requestAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, getAdUnitId(), adRequest, AdLoadCallback())
        LongPreferencesProperty.PERIODIC_AD_REQUESTED_DATE.writeToSettings(Date().getTime())
        handler.postDelayed({ showLoadLaterButton() }, 6000)
    }

    /**
     * Picks a random tip that is not in the saved history, then appends it and saves. With n tips
     * and k shown, it draws t in 1..n-k and walks tips 1..n, counting unseen ones until the t-th.
     * For example, with n=5, shown {2,4} and t=2, the unseen tips are 1, 3, 5, so it picks tip 3.
     * It runs off the main thread, from loadTipInBackground.
     */
    private fun fetchTipText(): String {
        try {
            val recentTipIds = getShownTipIds().toMutableList()
            val allTipCount = resources.getInteger(R.integer.tips_count)
            // Once every tip has been shown, the history restarts, so the draw below covers all
            // tips again.
            if(recentTipIds.size == allTipCount){ //we've run out of tips
                recentTipIds.clear()
            }
            // The clamp keeps nextInt's bound positive even if the saved history holds more ids
            // than there are tips.
            val randomTipUpperBound = (allTipCount - recentTipIds.size).coerceIn(1, allTipCount);
            val tipToShow = Random().nextInt(randomTipUpperBound) + 1;
            var tipCounter = 0;
            for (tipNum in 1..allTipCount) {
                if (!recentTipIds.contains(tipNum.toString())) {
                    tipCounter++
                }

                // The counter rises only on unseen tips, so the first time it equals tipToShow the
                // loop is on the chosen unseen tip.
                if (tipCounter == tipToShow) {
                    val tipTextResource = ResourceUtils.getStringByName(context,"tip_$tipNum")
                    if (tipTextResource != null) {
                        recentTipIds.add(tipNum.toString(), )
                        saveShownTips(recentTipIds)
                        return tipTextResource;
                    }
                    else{
                        // A missing string resource ends the search and falls through to the fixed
                        // fallback tip below.
                        showErrorDialog(Exception("Tip text for tip_$tipNum was not found"), null);
                        break;
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including reading resources while detached, is reported and wipes the
            // history, so the next call starts from an empty list.
            reportError(e)
            saveShownTips(emptyList());
        }
        // Fallback when no tip was returned; the text is empty if the fragment has no context.
        return context?.getString(R.string.tip_14) ?: ""
    }

    private fun saveShownTips(recentTipIds: List<String>) {
        // Ids are stored joined by ';'. getShownTipIds splits on the same separator and drops
        // empty pieces, so an empty list reads back as no ids.
        val joinToString: String = recentTipIds.joinToString(separator = ";")
        StringPreferencesProperty.TIPS_SHOWN.writeToSettings(joinToString);
    }

    private fun getAdUnitId() = context!!.getString(R.string.admob_periodic_ad_id)

    private fun getShownTipIds(): List<String> =
        StringPreferencesProperty.TIPS_SHOWN.settingsValue.split(";").filter { it.isNotEmpty() }

    /**
     * If the last stored request is at least 8 s old, the ad is requested now; otherwise it is
     * requested after the remainder. For example, a request made 3 s ago gives a 5000 ms delay.
     */
    private fun scheduleAdRequest(context: Context) {
        Log.d(this::class.java.simpleName, "Loading interstitial ad")
        val aLongTimeMillis = 8 * DateUtils.SECOND_IN_MILLIS
        val simpleLongPreference =
            LongPreferencesProperty.PERIODIC_AD_REQUESTED_DATE.settingsValue
        val lastRequestDate = Date(simpleLongPreference)
        val currentDate = Date()
        val timeDiff: Long = currentDate.time - lastRequestDate.time
        if (timeDiff >= aLongTimeMillis) {
            Log.d(this::class.java.simpleName, "Building ad request right away")
            requestAd(context)
        } else {
            val delay: Long = aLongTimeMillis - timeDiff
            Log.d(this::class.java.simpleName, "Ad request will be made after delay of $delay")
            handler.postDelayed(
                DelayedAdRequest(delay, this, context),
                delay
            )
        }
    }


    private fun closeWithoutAd() {
        dismissOnFailure()
    }

    /**
     * The load-later button also comes here, so giving up is recorded in AD_FAILED_DATE. Dismissal
     * is skipped when no loader is showing, but the time is written either way.
     */
    private fun dismissOnFailure() {
        if (isLoaderShowing()) {
            dismissAllowingStateLoss()
        }
        LongPreferencesProperty.AD_FAILED_DATE.writeToSettings(Date().getTime())
    }

    private fun showLoadLaterButton() {
        (findViewCached(R.id.loadAdLaterButtonLayout) as FrameLayout).visibility = View.VISIBLE
    }

    /**
     * Does nothing without a context; the SDK is initialised before the first request is
     * scheduled.
     */
    private fun initAdsAndSchedule() {
        val context: Context? = context
        if (context != null) {
            AdsInitializer.Companion.getInstance().init(context)
            scheduleAdRequest(context)
        }
    }

    /**
     * Fetches the tip on Dispatchers.Default and sets it on the main thread. The nullable cast
     * skips the update if the view is gone by then.
     */
    private fun loadTipInBackground() {
        CoroutineScope(Dispatchers.Default).launch {
            val tipText = fetchTipText()
            withContext(Dispatchers.Main) {
                (findViewCached(R.id.tipText) as TextView?)?.text = tipText
            }
        }
    }

    /**
     * Acts only once an ad has loaded and the loader is still showing. It dismisses the dialog
     * right after handing the ad to the activity.
     */
    private fun showAdIfReady() {
        if (isLoaderShowing() && interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = AdEventCallbacks()
            interstitialAd?.show(
                activity!!
            )
            dismissAllowingStateLoss()
        }
    }

    private fun showAdLayout() {
        (findViewCached(R.id.loadingLayout) as LinearLayout).hide()
        (findViewCached(R.id.showAdLayout) as LinearLayout).show()
        (findViewCached(R.id.loadAdLaterButtonLayout) as FrameLayout).hide()
    }
    /**
     * The show-ad button does nothing until an ad has loaded, because showAdIfReady checks
     * interstitialAd.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdsAndSchedule()
        loadTipInBackground()
        (findViewCached(R.id.showAdButton) as TextView).setOnClickListener{showAdIfReady()}
        (findViewCached(R.id.loadAdLaterButton) as TextView).setOnClickListener{closeWithoutAd()}
    }

    override val layoutRes: Int
        get() = layoutResId

    /**
     * Cancels any pending delayed request or load-later timer, so neither runs against a dismissed
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The seen time is stamped whether the ad shows, fails to show or is closed, so every outcome
     * counts as a seen ad.
     */
    class AdEventCallbacks : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.writeToSettings(Date().getTime())
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.writeToSettings(Date().getTime())
        }

        override fun onAdShowedFullScreenContent() {
            LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.writeToSettings(Date().getTime())
        }
    }

    /**
     * Inner so it can reach the fragment's handler, ad field and dismissal methods.
     */
    inner class AdLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            handler.removeCallbacksAndMessages(null)
            dismissOnFailure()
        }

        /**
         * The ad is stored even if the dialog is gone, but the timer cancel and layout switch need
         * the loader showing. Every successful load resets AD_FAILED_DATE to 0.
         */
        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            interstitialAd = ad
            val adLoaded = isLoaderShowing()
            if (adLoaded) {
                handler.removeCallbacksAndMessages(null)
                showAdLayout()
            }
            LongPreferencesProperty.AD_FAILED_DATE.writeToSettings(0L)
        }
    }

    /**
     * Posted by scheduleAdRequest. It holds the fragment and context until it runs or until
     * onDismiss clears the handler.
     */
    class DelayedAdRequest :
        Runnable {
        private val delayMillis: Long
        private val fragment: AdLoaderModalFragment
        private val context: Context

        constructor(
            delayMillis: Long,
            fragment: AdLoaderModalFragment,
            context: Context
        ) {
            this.delayMillis = delayMillis
            this.fragment = fragment
            this.context = context
        }

        override fun run() {
            Log.d(this::class.java.simpleName, "Building ad request after delay of $delayMillis")
            fragment.requestAd(context)
        }
    }

    companion object {
        /**
         * Sets the base class's info-text argument, which LoaderModalFragment.onViewCreated puts
         * in the info text view.
         */
        fun createInstance(): AdLoaderModalFragment {
            val fragment = AdLoaderModalFragment()
            val bundle = Bundle()
            bundle.putString(LoaderModalFragment.getInfoTextArgKey(), "Loading ad\nPlease wait...")
            fragment.arguments = bundle
            return fragment
        }
    }
}
