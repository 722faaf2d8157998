/*
 * Shows whether the user holds the subscription and lets them buy it, using the BillingDataSource
 * from BillingUtils. onCreate binds views, listens to the source's error flow and calls
 * prepareView. prepareView hides the content behind a loader and starts billingJob on the main
 * thread. For each subscription status value, that job reveals the content and sets the status
 * text, the description and the button visibility. It then shows the price from the product
 * details and asks the source to query purchases. The subscribe button starts the purchase flow,
 * and the info button opens a description dialog.
 */
package com.belverio.tabletopgmhelper.activity.subscription

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import butterknife.ButterKnife
import com.belverio.tabletopgmhelper.activity.base.BaseActivity2
import com.belverio.tabletopgmhelper.billing.BillingDataSource
import com.belverio.tabletopgmhelper.billing.BillingUtils
import com.belverio.tabletopgmhelper.encounters.ModuleType
import com.belverio.tabletopgmhelper.ui.DefaultClickableListItem
import com.belverio.tabletopgmhelper.ui.LoaderView
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.R
import description.dialog.DescriptionDialogFragment
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class SubscriptionActivity : BaseActivity2() {
    companion object {
        private const val TAG = "SubscriptionActivity"
    }

    private lateinit var billingDataSource: BillingDataSource

    /**
     * Assigned in prepareView, which onCreate always calls. onDestroy cancels it, so onDestroy
     * relies on onCreate having reached prepareView.
     */
    private lateinit var billingJob: Job

    // Views that SubscriptionActivity_ViewBinding binds in ButterKnife.bind.
    @JvmField var mainLayout: View? = null
    @JvmField var loaderView: LoaderView? = null
    @JvmField var subscribeButton: View? = null
    @JvmField var inactiveTextView: View? = null
    @JvmField var statusTextView: TextView? = null
    @JvmField var priceInfoTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        ButterKnife.bind(this)
        setupToolbar()

        billingDataSource = BillingUtils.getDataSource()

        // Each emitted true shows a general billing error dialog, and false is ignored. This
        // collection runs in its own scope, separate from billingJob.
        billingDataSource.subscriptionState().onEach { error ->
            showBillingError(error)
        }.launchIn(CoroutineScope(Dispatchers.Main))
        prepareView()
    }

    override fun onDestroy() {
        super.onDestroy()
        billingJob.cancel()
    }

    private fun prepareView() {
        val mainView = findViewById<ScrollView>(R.id.mainLayout)
        ViewUtils.hide(mainView)
        findViewById<LoaderView>(R.id.loaderView).showAnimated()

        findViewById<DefaultClickableListItem>(R.id.subscribeButton).setOnClickListener {
            launchPurchaseFlow()
        }

        findViewById<DefaultClickableListItem>(R.id.infoButton).setOnClickListener {
            showSubscriptionInfo()
        }

        // The steps inside run in sequence. The product details collect starts only after the
        // status flow completes, and queryPurchases is called only after both flows complete.
        billingJob = CoroutineScope(Dispatchers.Main).launch {
            billingDataSource.subscriptionStatus(BillingUtils.getSubscriptionProductId()).collect { isSubscribed ->
                Log.i(TAG, "Subscribed: $isSubscribed")
                findViewById<LoaderView>(R.id.loaderView).hideAnimated()
                val mainView = findViewById<ScrollView>(R.id.mainLayout)
                ViewUtils.show(mainView)

                findViewById<TextView>(R.id.subscriptionStatus).text = if (isSubscribed) "Active" else "Inactive"
                // INVISIBLE keeps the description's space in the layout when subscribed, while
                // GONE below removes the button entirely.
                findViewById<TextView>(R.id.subscriptionDescription).visibility = if (isSubscribed) View.INVISIBLE else View.VISIBLE
                findViewById<DefaultClickableListItem>(R.id.subscribeButton).visibility = if (isSubscribed) View.GONE else View.VISIBLE
            }

            billingDataSource.productDetails(BillingUtils.getSubscriptionProductId()).collect { productDetails ->
                Log.i(TAG, "Sku Details received:\n$productDetails")
                // The price string comes from productDetails as given and is shown with a
                // per-month suffix.
                findViewById<TextView>(R.id.subscriptionPrice).text = "Subscription price: ${productDetails.price} / month"
            }

            billingDataSource.queryPurchases()
        }
    }

    fun showSubscriptionInfo() {
        val dialog = DescriptionDialogFragment.newWithDescription(
            "Subscription Info",
            getString(R.string.subscription_info),
            false
        )
        dialog.show(supportFragmentManager, "subscription_info")
    }

    fun subscribe() {
        launchPurchaseFlow()
    }

    fun launchPurchaseFlow() {
        // This is the same product id whose status and details prepareView watches.
        billingDataSource.launchBillingFlow(this, BillingUtils.getSubscriptionProductId())
    }

    /**
     * Returns null, so this screen is tied to no ModuleType.
     */
    override fun getModuleType(): ModuleType? {
        return null
    }

    private fun showBillingError(error: Boolean) {
        // Only a true value opens the dialog, and a null listener is passed to the OK dialog.
        if (error) {
            UiUtils.showOkDialog(this, getString(R.string.billing_error_general), null)
        }
    }
}
