/*
 * Wraps four callback-based BillingClient calls as suspend functions. Each creates a
 * CompletableDeferred, starts the async call with a callback that completes it, and suspends on
 * await until the callback fires. The caller resumes with whatever the callback delivered, so
 * failures come back only as codes inside the BillingResult. If the callback never fires, await
 * stays suspended until the coroutine is cancelled.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

// These functions convert normal APIs to work with coroutines.

suspend fun BillingClient.queryPurchases(skuType: String): PurchasesResult {
    val deferred = kotlinx.coroutines.CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(skuType) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = kotlinx.coroutines.CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}

suspend fun BillingClient.consumePurchase(params: com.android.billingclient.api.ConsumeParams): ConsumeResult {
    val deferred = kotlinx.coroutines.CompletableDeferred<ConsumeResult>()
    consumeAsync(params) { billingResult, purchaseToken ->
        deferred.complete(ConsumeResult(billingResult, purchaseToken))
    }
    return deferred.await()
}

suspend fun BillingClient.acknowledgePurchase(params: com.android.billingclient.api.AcknowledgePurchaseParams): BillingResult {
    val deferred = kotlinx.coroutines.CompletableDeferred<BillingResult>()
    // This resolves to the BillingClient member that takes a listener, not to this one-argument
    // extension, because the call passes a trailing lambda.
    acknowledgePurchase(params) { billingResult ->
        deferred.complete(billingResult)
    }
    return deferred.await()
}
