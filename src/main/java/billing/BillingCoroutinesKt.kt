package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

// These functions convert normal APIs to work with coroutines.

suspend fun BillingClient.queryPurchases(skuType: String): PurchasesResult {
    val deferred = sd.x_2.b<PurchasesResult>()
    // The status and the purchase list are packed into one PurchasesResult, so the caller gets
    // both from a single return value.
    f(skuType) { billingResult, purchases ->
        deferred.C(PurchasesResult(billingResult, purchases))
    }
    return deferred.a0()
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = sd.x_2.b<SkuDetailsResult>()
    g(params) { billingResult, skuDetailsList ->
        deferred.C(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.a0()
}

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val deferred = sd.x_2.b<ConsumeResult>()
    // The purchase token is kept alongside the status in ConsumeResult.
    b(params) { billingResult, purchaseToken ->
        deferred.C(ConsumeResult(billingResult, purchaseToken))
    }
    return deferred.a0()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgeParams): BillingResult {
    val deferred = sd.x_2.b<BillingResult>()
    // The acknowledge listener supplies only a BillingResult, which is returned unchanged.
    a(params) { billingResult ->
        deferred.C(billingResult)
    }
    return deferred.a0()
}
