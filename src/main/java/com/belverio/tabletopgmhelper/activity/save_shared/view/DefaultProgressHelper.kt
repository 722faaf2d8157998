/*
 * Shows a saved-count progress screen for a batch of shared items. The constructor hides the
 * recycler view and shows the progress layout. Each update call bumps savedCount and refreshes
 * both the bar and the "n/total saved..." text. All view work is posted to the main thread.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultProgressHelper(
        private val activity: Activity,
        private val totalCount: Int) : SaveSharedDialogView {

    /**
     * Only changed inside Main coroutines, so the increments are serialized on the main thread.
     */
    private var savedCount: Int = 0

    init {
        // Guards the percentage division in update against a zero divisor.
        if (totalCount <= 0) {
            throw IllegalArgumentException("Amount of images is 0 or less...")
        }
        initView()
    }

    private fun initView() {
        CoroutineScope(Dispatchers.Main).launch {
            activity.findViewById<TextView>(R.id.progressText).text = String.format(
                    "%d/%d saved...", savedCount, totalCount
            )
            activity.findViewById<RelativeLayout>(R.id.progressLayout).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
    }

    override fun update() {
        CoroutineScope(Dispatchers.Main).launch {
            // API 24 added the setProgress overload that animates the change.
            if (Build.VERSION.SDK_INT >= 24) {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                // With totalCount 3, the first update gives 1/3*100 = 33.33, truncated to 33, and
                // the third update reaches 100.
                savedCount++
                progressBar.setProgress((savedCount.toFloat() / totalCount.toFloat() * 100).toInt(), true)
            } else {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                savedCount++
                progressBar.progress = ((savedCount.toFloat() / totalCount.toFloat() * 100).toInt())
            }

            activity.findViewById<TextView>(R.id.progressText).text = String.format(
                    "%d/%d saved...", savedCount, totalCount
            )
        }
    }
}
