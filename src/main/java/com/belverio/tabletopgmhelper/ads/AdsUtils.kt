/*
 * Decides whether a periodic ad is due and, if it is, opens the ad loader modal on the given
 * activity. showPeriodicAdIfNeeded runs shouldShowAd in a background coroutine, which reads and
 * writes timestamp preferences (disabled date, seen date, grace stamp, failure date). It then
 * switches to the main thread to add the fragment.
 */
package com.belverio.tabletopgmhelper.ads

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.belverio.tabletopgmhelper.billing.BillingUtils
import com.belverio.tabletopgmhelper.fragment.loader.AdLoaderModalFragment
import com.belverio.tabletopgmhelper.settings.LongPreferencesProperty
import com.belverio.tabletopgmhelper.utils.NetworkChecker
import java.util.Date
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdsUtils {

    private val gracePeriod = 3.minutes.inWholeMilliseconds
    private val failureCooldown = 5.minutes.inWholeMilliseconds
    private val adSeenInterval = 3.hours.inWholeMilliseconds
    private val shortDelay = 15.seconds.inWholeMilliseconds
    val adsDisabledInterval = 12.hours.inWholeMilliseconds

    /**
     * The checks run in order, and any of them can return false. A passing call also clears the
     * grace stamp, so callers see a side effect on true as well as on false.
     */
    private suspend fun shouldShowAd(context: Context): Boolean {
        Log.i("AdsUtils", "Checking if should show ad...")
        if (BillingUtils.isSubscribed()) {
            Log.i("AdsUtils", "Subscribed - not showing ad.")
            return false
        }
        val now = Date().time
        val periodicAdsDisabledDate = LongPreferencesProperty.PERIODIC_ADS_DISABLED_DATE.getSettingsValue()
        // Ads are considered only once more than 12 hours have passed since the disabled date. For
        // example, 13 hours passes, while 11 hours falls through to the false at the end.
        if (now - periodicAdsDisabledDate > adsDisabledInterval) {
            val periodicAdSeenDate = LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.getSettingsValue()
            // A zero seen date is treated as unset. It is stamped with now and no ad is shown.
            if (periodicAdSeenDate == 0L) {
                LongPreferencesProperty.PERIODIC_AD_SEEN_DATE.writeToSettings(now)
                return false
            }
            // A negative difference means the clock went back, which also allows an ad
            if (now - periodicAdSeenDate <= adSeenInterval && now - periodicAdSeenDate >= 0) {
                Log.i("AdsUtils", "Not showing ad!")
                return false
            }
            val periodicAdGraceProvided = LongPreferencesProperty.PERIODIC_AD_GRACE_PROVIDED.getSettingsValue()
            // The first eligible call only starts the grace period. An ad can appear on a later
            // call once 3 minutes have passed.
            if (periodicAdGraceProvided == 0L) {
                Log.i("AdsUtils", "Grace period provided")
                LongPreferencesProperty.PERIODIC_AD_GRACE_PROVIDED.writeToSettings(now)
                return false
            }
            // Example: a grace stamp from 2 minutes ago gives 120000 < 180000, so the ad is
            // blocked.
            if (now - periodicAdGraceProvided < gracePeriod) {
                Log.i("AdsUtils", "Still in a grace period")
                return false
            }
            val adFailedDate = LongPreferencesProperty.AD_FAILED_DATE.getSettingsValue()
            if (now - adFailedDate <= failureCooldown) {
                Log.i("AdsUtils", "Not showing ad!")
                return false
            }
            if (!NetworkChecker.isConnected(context)) {
                Log.i("AdsUtils", "Ad should be shown, but there's no internet connection")
                // Being offline is recorded as a failure, so the 5-minute cooldown above
                // suppresses further attempts.
                LongPreferencesProperty.AD_FAILED_DATE.writeToSettings(Date().time)
                return false
            }
            Log.i("AdsUtils", "Ad should be shown!")
            // Clearing the stamp means the next eligible period starts a fresh grace period.
            LongPreferencesProperty.PERIODIC_AD_GRACE_PROVIDED.writeToSettings(0L)
            return true
        }
        Log.i("AdsUtils", "Not showing ad!")
        return false
    }

    @JvmStatic
    fun showPeriodicAdIfNeeded(activity: AppCompatActivity) {
        // The check suspends on billing and preference reads, so it runs on Dispatchers.Default
        // rather than the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            if (shouldShowAd(activity)) {
                withContext(Dispatchers.Main) {
                    // The activity may finish while the check runs, so it is re-checked here. A
                    // fragment already tagged LOADER_MODAL blocks adding a second modal.
                    if (!activity.isFinishing && activity.supportFragmentManager.findFragmentByTag("LOADER_MODAL") == null) {
                        AdLoaderModalFragment.createInstance()
                                .addToActivity(activity)
                    }
                }
            }
        }
    }
}
