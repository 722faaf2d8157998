/*
 * Bundles the BillingResult and purchase list that one queryPurchasesAsync callback delivers.
 */
package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
