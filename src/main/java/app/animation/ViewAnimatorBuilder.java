/*
 * Fluent builder that collects view property changes, margin changes, timing and listeners, then
 * turns them into one ObjectAnimator in build. Each property call reads the view's current value
 * at once as its start, so the order of builder calls against other view changes matters. The view
 * is held weakly, and any call made after it is collected is skipped. Margin changes go through a
 * lazily created MarginAnimator attached as an update listener, while the other properties become
 * PropertyValuesHolders on the animator itself.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.collection.ArrayMap;

public class ViewAnimatorBuilder {

    private Interpolator interpolator;
    /**
     * -1 marks duration and start delay as unset, so the animator keeps its own defaults.
     */
    private long duration = -1;
    private long startDelay = -1;
    private final WeakReference<View> viewRef;
    private List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private List<ValueAnimator.AnimatorUpdateListener> updateListeners = new ArrayList<>();
    private List<Animator.AnimatorPauseListener> pauseListeners = new ArrayList<>();
    /**
     * Keyed by property, so at most one holder exists per property and a later call replaces an
     * earlier one.
     */
    private ArrayMap<Property<View, Float>, PropertyValuesHolder> propertyHolders = new ArrayMap<>();
    private MarginAnimator marginAnimator;
    private boolean hardwareLayer = false;

    private ViewAnimatorBuilder(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public static ViewAnimatorBuilder of(View view) {
        return new ViewAnimatorBuilder(view);
    }

    /**
     * The start value is read from the view now; if the view is gone nothing is recorded.
     */
    private void animateProperty(Property<View, Float> prop, float value) {
        if (isViewAvailable()) {
            float start = prop.get(viewRef.get());
            putPropertyHolder(prop, start, value);
        }
    }

    private void putPropertyHolder(Property<View, Float> prop, float start, float end) {
        propertyHolders.remove(prop);
        propertyHolders.put(prop, PropertyValuesHolder.ofFloat(prop, start, end));
    }

    /**
     * An alias for <code>animateProperty</code>, with a float relative.
     *
     * @param prop The property to animate
     * @param diff Relative value to add to the actual value
     */
    private void animateRelative(Property<View, Float> prop, float diff) {
        // For example, a current value of 10 with a diff of 5 animates from 10 to 15.
        if (isViewAvailable()) {
            float start = prop.get(viewRef.get());
            putPropertyHolder(prop, start, start + diff);
        }
    }

    private boolean isViewAvailable() {
        return viewRef.get() != null;
    }

    /**
     * Created once on the first margin call; returns false when the view is gone, which makes the
     * margin call a no-op. Creation throws if the view has no layout params.
     */
    private boolean ensureMarginAnimator() {
        if (marginAnimator == null) {
            if (!isViewAvailable()) {
                return false;
            }
            marginAnimator = new MarginAnimator(viewRef.get());
        }
        return true;
    }

    public ViewAnimatorBuilder addListener(final Animator.AnimatorListener listener) {
        listeners.add(listener);
        return this;
    }

    public ViewAnimatorBuilder alpha(float alpha) {
        animateProperty(View.ALPHA, alpha);
        return this;
    }

    public ViewAnimatorBuilder bottomMargin(int px) {
        if (ensureMarginAnimator()) {
            marginAnimator.animateBottomTo(px);
        }
        return this;
    }

    @SuppressLint("NewApi")
    public ObjectAnimator build() {
        if (!isViewAvailable()) {
            // With the view gone a target-less animator from 1 to 1 is returned, so callers can
            // still call start.
            return ObjectAnimator.ofFloat(null, View.ALPHA, new float[]{1f, 1f});
        } else {
            Collection<PropertyValuesHolder> valueHolders = propertyHolders.values();
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewRef.get(), valueHolders.toArray(new PropertyValuesHolder[valueHolders.size()]));

            // Switches the view to a hardware layer for the run, building it only once the view is
            // laid out, and restores the saved layer type at the end.
            if (hardwareLayer) {
                animator.addListener(new AnimatorListenerAdapter() {
                    int previousLayerType = View.LAYER_TYPE_NONE;

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (isViewAvailable()) {
                            View view = viewRef.get();
                            previousLayerType = view.getLayerType();
                            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            if (ViewCompat.isLaidOut(view)) {
                                view.buildLayer();
                            }
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isViewAvailable()) {
                            viewRef.get().setLayerType(previousLayerType, null);
                        }
                    }
                });
            }
            if (startDelay != -1) {
                animator.setStartDelay(startDelay);
            }
            if (duration != -1) {
                animator.setDuration(duration);
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            for (Animator.AnimatorListener listener : listeners) {
                animator.addListener(listener);
            }
            // Margins are applied from the shared animator's update callbacks, so they follow its
            // duration, delay and interpolator.
            if (marginAnimator != null) {
                animator.addUpdateListener(marginAnimator);
            }
            for (ValueAnimator.AnimatorUpdateListener listener : updateListeners) {
                animator.addUpdateListener(listener);
            }
            // Pause listeners are only attached from KitKat on, where addPauseListener exists; on
            // older versions they are dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                for (Animator.AnimatorPauseListener listener : pauseListeners) {
                    animator.addPauseListener(listener);
                }
            }
            return animator;
        }
    }

    public ViewAnimatorBuilder leftMargin(int px) {
        if (ensureMarginAnimator()) {
            marginAnimator.animateLeftTo(px);
        }
        return this;
    }

    public ViewAnimatorBuilder removeListener(final Animator.AnimatorListener listener) {
        listeners.remove(listener);
        return this;
    }

    public ViewAnimatorBuilder rightMargin(int px) {
        if (ensureMarginAnimator()) {
            marginAnimator.animateRightTo(px);
        }
        return this;
    }

    public ViewAnimatorBuilder duration(long duration) {
        // Zero is accepted; only negative durations are rejected.
        if (duration < 0) {
            throw new IllegalArgumentException("duration cannot be < 0");
        }
        this.duration = duration;
        return this;
    }

    public ViewAnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void start() {
        // Each call builds a new animator from the current builder state.
        build().start();
    }

    public ViewAnimatorBuilder topMargin(int px) {
        if (ensureMarginAnimator()) {
            marginAnimator.animateTopTo(px);
        }
        return this;
    }

    /**
     * Animates view's translation along the X axis.
     *
     * @param px Where we want to place view.
     */
    public ViewAnimatorBuilder translationX(float px) {
        // The value is an absolute target, unlike translationY, which adds to the current
        // translation.
        animateProperty(View.TRANSLATION_X, px);
        return this;
    }

    /**
     * Animates view's translation along the Y axis.
     *
     * @param px Offset added to the view's current translation.
     */
    public ViewAnimatorBuilder translationY(float px) {
        animateRelative(View.TRANSLATION_Y, px);
        return this;
    }

    public ViewAnimatorBuilder withEndAction(final Runnable endAction) {
        // The cancelled flag is needed because onAnimationEnd also fires after a cancel; the
        // action runs only on a normal end.
        return addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    endAction.run();
                }
                // This removes the listener from the builder's list only, so later builds leave it
                // out while the animator it was added to keeps it.
                removeListener(this);
            }
        });
    }
}
