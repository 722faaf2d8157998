/*
 * Provides a base panel that slides its main layout in from above while fading a background view
 * in, and slides it back up while fading the background out. Subclasses supply the layout to
 * inflate and decide whether tapping the background closes the panel. open, close and toggle all
 * go through animateTo, which records progress in status. While an animation runs, status is
 * MIDDLE and further requests are dropped rather than queued. Child views are found by id through
 * getCachedView, which keeps each found view for later calls.
 */
package com.belverio.tabletopgmhelper.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import app.animation.ViewAnimatorBuilder
import butterknife.ButterKnife
import app.injection.ResourceIds

abstract class FiltersView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * MIDDLE means an animation is running. OPEN and CLOSED are set only when an animation
     * finishes, apart from the initial OPEN.
     */
    enum class VisibilityStatus {
        OPEN,
        CLOSED,
        MIDDLE
    }

    /**
     * A value of -1 makes initView skip both inflation and binding.
     */
    protected abstract val layoutId: Int
    /**
     * When true, background clicks close the panel; they never open it.
     */
    protected abstract val isCloseable: Boolean
    protected open val animationTime: Int
        get() = 400

    /**
     * Backs getCachedView and holds only ids that resolved to a view.
     */
    private val viewCache = mutableMapOf<Int, View>()
    open var encounterId: Int = 0
    /**
     * Starts as OPEN, so the first toggle closes the panel even though no animation has run yet.
     */
    @JvmField
    var status: VisibilityStatus = VisibilityStatus.OPEN

    /**
     * Set by FiltersView_ViewBinding when ButterKnife binds; declared before init so the bound
     * views are not reset by the initializers after initView.
     */
    @JvmField
    var mainLayout: ViewGroup? = null
    @JvmField
    var backgroundView: View? = null

    /**
     * initView runs while the base class is being constructed, so overrides of layoutId and
     * isCloseable are read before the subclass's own property initializers have run.
     */
    init {
        initView()
    }

    @CallSuper
    protected open fun initView() {
        if (layoutId != -1) {
            LayoutInflater.from(context).inflate(layoutId, this)
            // Binding comes after inflation so the views to bind already exist in the hierarchy.
            ButterKnife.bind(this)

            // Clicking the background closes the view when it is closeable
            getCachedView(ResourceIds.backgroundView)?.apply {
                // Setting this listener replaces any click listener placed on the same view during
                // binding; both paths end in toggleIfCloseable.
                setOnClickListener {
                    toggleIfCloseable()
                }
            }

        }
    }

    /**
     * Click handler that FiltersView_ViewBinding sets on the background view.
     */
    fun onBackgroundViewClick() {
        toggleIfCloseable()
    }

    /**
     * Only ever closes. If the panel is already closed or mid-animation, animateTo returns without
     * change.
     */
    protected fun toggleIfCloseable() {
        if (isCloseable) {
            close()
        }
    }

    /**
     * Returns early when either view is missing or the panel is already at newStatus; while status
     * is MIDDLE nothing happens, because the animation block runs only from a settled state.
     */
    protected fun animateTo(newStatus: VisibilityStatus, animated: Boolean) {
        val layout = getCachedView(ResourceIds.mainLayout) as LinearLayout?
        val view = getCachedView(ResourceIds.backgroundView) ?: return
        if (layout == null || status == newStatus) {
            return
        }
        if (status != VisibilityStatus.MIDDLE) {
            status = VisibilityStatus.MIDDLE

            // Clears any view animations still attached before the animator set starts, so they do
            // not act on the same views.
            view.clearAnimation()
            layout.clearAnimation()

            val backgroundOpacity = if (newStatus == VisibilityStatus.OPEN) 1f else 0f
            // The background becomes clickable before opening starts and stops being clickable
            // only after a close finishes, so it takes taps during both animations.
            if (backgroundOpacity == 1f) {
                view.isClickable = true
            }
            // Example with a 300 px tall layout: closing animates translationY from its current
            // value to -300, moving the layout up by its own height. Opening first places it at
            // -300, makes it visible, then animates it to 0.
            var translationTo = layout.height.toFloat()
            if (newStatus == VisibilityStatus.CLOSED) {
                translationTo = -translationTo
            }
            if (newStatus != VisibilityStatus.CLOSED) {
                layout.translationY = -translationTo
                layout.visibility = View.VISIBLE
                translationTo = 0f
            }

            // When animated is false an animator still runs for 1 ms, so status still passes
            // through MIDDLE and is set in onAnimationEnd.
            val normalAnimTime: Long = if (animated) 400 else 1
            val backgroundAnimator = ViewAnimatorBuilder.of(view)
                .duration(normalAnimTime)
                .alpha(backgroundOpacity)
                .build()
            val layoutAnimator = ViewAnimatorBuilder.of(layout)
                .duration(normalAnimTime)
                .translationY(translationTo)
                .build()

            val set = AnimatorSet()
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // status reaches the target value only here, after both animators have
                    // completed together.
                    status = newStatus
                    if (backgroundOpacity == 0f) {
                        view.isClickable = false
                    }
                    if (status == VisibilityStatus.CLOSED) {
                        val cacheView = getCachedView(ResourceIds.mainLayout) as LinearLayout
                        // GONE frees the layout's space after a close; the next open sets it
                        // VISIBLE again before sliding it in.
                        cacheView.visibility = GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            set.playTogether(backgroundAnimator, layoutAnimator)
            set.start()
        }
    }

    fun open() {
        animateTo(VisibilityStatus.OPEN, true)
    }

    fun close() {
        animateTo(VisibilityStatus.CLOSED, true)
    }

    fun toggle() {
        when (status) {
            VisibilityStatus.OPEN -> {
                close()
            }
            VisibilityStatus.CLOSED -> {
                open()
            }
            // A toggle during an animation is ignored.
            VisibilityStatus.MIDDLE -> {

            }
        }
    }

    /**
     * Misses are not stored, so a view added later is still found. A stored view keeps being
     * returned even if it is later removed from the hierarchy.
     */
    open fun getCachedView(@IdRes resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
