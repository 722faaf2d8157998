package com.belverio.tabletopgmhelper.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import billing.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Purchases of the app's products, read from the Play Store through the billing library.
 *
 * A product counts as purchased only when the store reports it in the PURCHASED state. Until the
 * store has answered, and whenever it cannot be reached (no store service on the device, no
 * connection), every product reads as not purchased.
 */
class BillingDataSource private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    knownInappSkus: Array<String>?,
    knownSubscriptionSkus: Array<String>?,
    autoConsumeSkus: Array<String>?
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val knownInappSkus: List<String> = knownInappSkus?.toList() ?: emptyList()
    private val knownSubscriptionSkus: List<String> = knownSubscriptionSkus?.toList() ?: emptyList()
    private val knownAutoConsumeSkus: Set<String> = autoConsumeSkus?.toSet() ?: emptySet()

    private val purchasedStates: Map<String, MutableStateFlow<Boolean>> =
        (this.knownInappSkus + this.knownSubscriptionSkus).associateWith { MutableStateFlow(false) }
    private val skuDetails: Map<String, MutableStateFlow<SkuDetails?>> =
        (this.knownInappSkus + this.knownSubscriptionSkus).associateWith { MutableStateFlow<SkuDetails?>(null) }

    private val newPurchases = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    // Emits true for each error the store reports that the user should hear about; the latest
    // one is replayed to a screen that opens later.
    private val billingError = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    // True once the store has answered the first connection (with its products, or an error).
    private val setupFinished = MutableStateFlow(false)

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            defaultScope.launch {
                querySkuDetails()
                refreshPurchases()
                setupFinished.value = true
            }
        } else {
            billingError.tryEmit(true)
            setupFinished.value = true
        }
    }

    override fun onBillingServiceDisconnected() {
        // Nothing is retried here: the next refreshPurchases call reconnects.
        Log.d(TAG, "Billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> if (purchases != null) {
                processPurchases(purchases, null)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.i(TAG, "Purchase flow canceled by the user")
            else -> {
                Log.w(TAG, "Purchase failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
                billingError.tryEmit(true)
            }
        }
    }

    fun isPurchased(sku: String): Flow<Boolean> {
        return purchasedStates[sku]?.asStateFlow() ?: MutableStateFlow(false)
    }

    /**
     * Emits whether the product is purchased once the store has answered, then completes, so a
     * caller can go on to its next call.
     */
    fun subscriptionStatus(sku: String): Flow<Boolean> = flow {
        setupFinished.first { it }
        emit(isPurchased(sku).first())
    }

    /**
     * Emits true for each error the store reported.
     */
    fun subscriptionState(): Flow<Boolean> {
        return billingError.asSharedFlow()
    }

    /**
     * Emits the product details once the store has answered, then completes; nothing is emitted
     * without a store.
     */
    fun productDetails(sku: String): Flow<SkuDetails> = flow {
        setupFinished.first { it }
        skuDetails[sku]?.value?.let { emit(it) }
    }

    /**
     * The skus of each purchase completed while the app runs.
     */
    fun getNewPurchases(): Flow<List<String>> {
        return newPurchases.asSharedFlow()
    }

    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = skuDetails[sku]?.value
        if (details == null || !billingClient.isReady) {
            Log.e(TAG, "No product details for $sku, the store is not available")
            billingError.tryEmit(true)
            return
        }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setSkuDetails(details).build()
        )
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Billing flow failed: ${result.responseCode} ${result.debugMessage}")
            billingError.tryEmit(true)
        }
    }

    /**
     * Asks the store again for the purchases it holds; without a store nothing changes.
     */
    suspend fun refreshPurchases() {
        if (!ensureConnected()) {
            return
        }
        queryPurchases()
    }

    suspend fun queryPurchases() {
        if (!billingClient.isReady) {
            return
        }
        if (knownInappSkus.isNotEmpty()) {
            processPurchases(queryPurchasesOfType(BillingClient.SkuType.INAPP), knownInappSkus)
        }
        if (knownSubscriptionSkus.isNotEmpty()) {
            processPurchases(queryPurchasesOfType(BillingClient.SkuType.SUBS), knownSubscriptionSkus)
        }
    }

    private suspend fun ensureConnected(): Boolean {
        if (billingClient.isReady) {
            return true
        }
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            })
        }
    }

    /**
     * BillingClient's own queryPurchases member hides the billing.queryPurchases extension, so the
     * asynchronous call is wrapped here.
     */
    private suspend fun queryPurchasesOfType(skuType: String): List<Purchase> {
        return suspendCancellableCoroutine { continuation ->
            billingClient.queryPurchasesAsync(skuType) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Purchases query failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
                }
                if (continuation.isActive) {
                    continuation.resume(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
                }
            }
        }
    }

    private suspend fun querySkuDetails() {
        querySkuDetailsOfType(BillingClient.SkuType.INAPP, knownInappSkus)
        querySkuDetailsOfType(BillingClient.SkuType.SUBS, knownSubscriptionSkus)
    }

    private suspend fun querySkuDetailsOfType(skuType: String, skus: List<String>) {
        if (skus.isEmpty()) {
            return
        }
        val params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skus).build()
        val result = billingClient.querySkuDetails(params)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Product details query failed: ${result.billingResult.responseCode} ${result.billingResult.debugMessage}")
            return
        }
        result.skuDetailsList.orEmpty().forEach { details -> skuDetails[details.sku]?.value = details }
    }

    /**
     * Updates the purchased state of the known skus from the store's list. queriedSkus is null for
     * new purchases; after a query it names the skus of the queried type, and those missing from
     * the list are no longer purchased.
     */
    private fun processPurchases(purchases: List<Purchase>, queriedSkus: List<String>?) {
        val isNewPurchase = queriedSkus == null
        val purchasedSkus = mutableSetOf<String>()
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            val skus = purchase.skus.filter { purchasedStates.containsKey(it) }
            if (skus.isEmpty()) {
                Log.w(TAG, "Unknown product in purchase: ${purchase.skus}")
                continue
            }
            if (skus.any { knownAutoConsumeSkus.contains(it) }) {
                consumePurchase(purchase)
            } else {
                purchasedSkus.addAll(skus)
                if (!purchase.isAcknowledged) {
                    acknowledgePurchase(purchase)
                }
            }
            if (isNewPurchase) {
                newPurchases.tryEmit(skus)
            }
        }
        if (isNewPurchase) {
            purchasedSkus.forEach { purchasedStates[it]?.value = true }
        } else {
            queriedSkus?.forEach { sku -> purchasedStates[sku]?.value = purchasedSkus.contains(sku) }
        }
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Acknowledge failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Consume failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    companion object {
        private const val TAG = "BillingDataSource"

        @Volatile
        private var instance: BillingDataSource? = null

        @JvmStatic
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope,
            knownInappSkus: Array<String>?,
            knownSubscriptionSkus: Array<String>?,
            autoConsumeSkus: Array<String>?
        ): BillingDataSource {
            return instance ?: synchronized(this) {
                instance ?: BillingDataSource(
                    application,
                    defaultScope,
                    knownInappSkus,
                    knownSubscriptionSkus,
                    autoConsumeSkus
                ).also { instance = it }
            }
        }

        /**
         * Null until ThisApplication has created the instance.
         */
        @JvmStatic
        fun getInstance(): BillingDataSource? {
            return instance
        }
    }
}
