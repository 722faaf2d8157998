/*
 * Provides a non-cancelable, frameless progress dialog kept under the fragment tag "LOADER_MODAL",
 * with helpers to show it once, add it, and dismiss whatever holds that tag. Subclasses supply
 * their own layout through layoutRes and look up views through findViewCached, whose cache lasts
 * only as long as the view.
 */
package com.belverio.tabletopgmhelper.fragment.loader

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belverio.tabletopgmhelper.R

open class LoaderModalFragment : DialogFragment() {
    private val layoutResId = R.layout.fragment_loader_modal
    var viewCache: MutableMap<Int, View> = mutableMapOf()
        protected set

    /**
     * Shows the dialog only when the activity is present, not finishing, and no fragment already
     * holds the tag. A null activity counts as already showing, so nothing happens.
     */
    fun showIfNotShowing(fragmentActivity: FragmentActivity?) {
        val isShowing = fragmentActivity?.let {
            fragmentActivity.isFinishing ||
                    fragmentActivity.supportFragmentManager.findFragmentByTag("LOADER_MODAL") != null
        } ?: true
        if (!isShowing && fragmentActivity != null) {
            show(fragmentActivity.supportFragmentManager, "LOADER_MODAL")
        }
    }

    /**
     * Unlike showIfNotShowing, this adds the dialog without checking for an existing fragment
     * under the tag.
     */
    fun addToActivity(fragmentActivity: FragmentActivity) {
        val fragmentTransaction = fragmentActivity.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(this, "LOADER_MODAL")
        fragmentTransaction.commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.App_Dialog_General)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps will not dismiss the loader; it closes only through
        // dismissal calls.
        isCancelable = false
        (findViewCached(R.id.progressBar) as ProgressBar).indeterminateDrawable
            .setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_IN)
        val arguments = getArguments()
        // Without the info-text argument, as with newInstance(null), the text view is hidden.
        if (arguments != null && arguments.containsKey(INFO_TEXT_KEY)) {
            (findViewCached(R.id.infoText) as TextView).setText(arguments.getString(INFO_TEXT_KEY))
        } else {
            (findViewCached(R.id.infoText) as TextView).visibility = View.GONE
        }
    }

    protected open val layoutRes: Int
        get() = layoutResId

    /**
     * True only while an activity is attached and not finishing and some fragment is registered
     * under the tag. That fragment need not be this instance.
     */
    protected fun isLoaderShowing(): Boolean {
        return activity != null && !(activity as Activity).isFinishing && fragmentManager != null && fragmentManager!!.findFragmentByTag(
            "LOADER_MODAL"
        ) != null
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing here stops the cache from returning views of a destroyed hierarchy once the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Returns the cached view, or else looks it up in the current view and caches a hit. A miss or
     * a null view returns null and caches nothing.
     */
    open fun findViewCached(id: Int): View? {
        return viewCache[id]
            ?: view?.let {
                it.findViewById<View?>(id)?.apply {
                    viewCache[id] = this
                }
            }
    }

    companion object {
        private val INFO_TEXT_KEY: String = "info_text"

        /**
         * Dismisses whichever fragment holds the tag. It does nothing while the activity is
         * finishing or if no loader exists.
         */
        @JvmStatic
        fun dismissLoader(fragmentActivity: FragmentActivity) {
            if (!fragmentActivity.isFinishing) {
                val loaderModalFragment =
                    fragmentActivity.supportFragmentManager
                        .findFragmentByTag("LOADER_MODAL") as DialogFragment?
                if (loaderModalFragment != null) {
                    loaderModalFragment.dismiss()
                }
            }
        }

        @JvmStatic
        protected fun getInfoTextArgKey(): String {
            return INFO_TEXT_KEY
        }

        @JvmStatic
        fun newInstance(infoText: String?): LoaderModalFragment {
            val loaderModalFragment: LoaderModalFragment = LoaderModalFragment()
            if (infoText != null) {
                val args = Bundle()
                args.putString(getInfoTextArgKey(), infoText)
                loaderModalFragment.setArguments(args)
            }
            return loaderModalFragment
        }
    }
}
