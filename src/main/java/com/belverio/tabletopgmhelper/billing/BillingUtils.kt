/*
 * Holds the billing product ids and answers whether the monthly subscription is active, using the
 * shared BillingDataSource instance.
 */
package com.belverio.tabletopgmhelper.billing

import kotlinx.coroutines.flow.first

object BillingUtils {
    private val donationProductIds: Array<String> = arrayOf("donate_1", "donate_2", "donate_3")
    private val subscriptionProductId: String = "subscription_monthly"

    fun getDataSource(): BillingDataSource {
        // Throws if getInstance returns null.
        return BillingDataSource.getInstance()!!
    }

    fun getDonationProductIds(): Array<String> {
        return donationProductIds
    }

    fun getSubscriptionProductId(): String {
        return subscriptionProductId
    }

    /**
     * Purchases are refreshed first, then only the first value emitted for the subscription
     * product is used.
     */
    suspend fun isSubscribed(): Boolean {
        getDataSource().refreshPurchases()
        return getDataSource().isPurchased(subscriptionProductId).first()
    }
}
