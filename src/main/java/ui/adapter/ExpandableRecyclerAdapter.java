/*
 * Shows rows whose inner content view slides and fades open or shut on click, and remembers each
 * row's open flag by adapter position. The constructor and resetStates size the flag list,
 * removeExpandedState keeps it aligned when an item goes away, and bindExpandedState applies a
 * flag to a holder without animation. Holders write their flag back through setExpanded. In
 * single-expand mode, opening one row collapses every other attached holder, found through the
 * tracked holders set, and clears all other flags.
 */
package ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;

/**
 * Description: A {@link androidx.recyclerview.widget.RecyclerView.Adapter} that can display a two level list of items
 * where views are expandable to reveal the second level.
 */
public abstract class ExpandableRecyclerAdapter<VH extends ExpandableRecyclerAdapter.ExpandableViewHolder, V extends ViewGroup>
        extends TrackingRecyclerAdapter<VH> {

    // animation length
    private int animationDuration = 400;
    // show only one section at a time
    private boolean singleExpand = true;
    // enable default expanded state
    private boolean defaultExpanded;

    /**
     * Id looked up inside each holder's item view to find the part that expands and collapses.
     */
    private int contentViewId;

    /**
     * One flag per adapter position; its size must match the item count, since holders read and
     * write it by position and out-of-range indexes throw.
     */
    private List<Boolean> expandedStates;

    /**
     * Constructor for the ExpandableRecyclerAdapter
     *
     * @param childViewId must be the id of the expandable view in the parent view type.
     * @param size        The size of the list
     */
    public ExpandableRecyclerAdapter(int childViewId, int size) {
        contentViewId = childViewId;
        expandedStates = new ArrayList<>();
        resetStates(size);
    }

    /**
     * Only attached holders animate shut; the fill also clears the flags of rows that are off
     * screen.
     */
    public void collapseAll() {
        Stream.of(holders).forEach(ExpandableViewHolder::collapseIfExpanded);
        Collections.fill(expandedStates, false);
    }

    protected void removeExpandedState(int position) {
        expandedStates.remove(position);
    }

    public void resetExpandedStates() {
        resetStates(getItemCount());
    }

    /**
     * Replaces the list rather than clearing it; each of the size entries starts at
     * defaultExpanded, and size 0 gives an empty list.
     */
    public void resetStates(int size) {
        expandedStates = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            expandedStates.add(defaultExpanded);
        }
    }

    public void bindExpandedState(VH holder, int position) {
        holder.bindExpanded(expandedStates.get(position));
    }

    /**
     * A RecyclerView.ViewHolder with animation logic to expand and collapse the inner view
     * to reveal the inner view.
     */
    public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View contentView;
        private boolean expanded;

        /**
         * The whole row is the click target, and the content view is found once here by
         * contentViewId.
         */
        public ExpandableViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            contentView = itemView.findViewById(contentViewId);
        }

        /**
         * setExpanded runs first so the stored flag already shows the target state during the
         * animation. Height shrinks linearly from the last measured height: with 200,
         * interpolatedTime 0.25 gives 200 - 50 = 150; at exactly 1 the view is set GONE instead of
         * being left at height 0.
         */
        private void collapse() {
            setExpanded(false);
            final int measuredHeight = contentView.getMeasuredHeight();
            contentView.clearAnimation();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        contentView.setVisibility(View.GONE);
                    } else {
                        contentView.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
                        contentView.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // The alpha fade runs beside the height animation with the same duration, started by
            // the listener when that animation starts.
            ObjectAnimator fade = ObjectAnimator.ofFloat(contentView, "alpha", 1, 0);
            fade.setDuration(animationDuration);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    fade.start();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            a.setDuration(animationDuration);
            contentView.startAnimation(a);
        }

        private void expand() {
            setExpanded(true);
            // clear the animation and calculate the height
            contentView.clearAnimation();
            // Measures the content to learn its full height, then shows it at 1 pixel so the
            // animation grows it from almost nothing.
            contentView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int measuredHeight = contentView.getMeasuredHeight();
            // Set height to 1 to start
            contentView.getLayoutParams().height = 1;
            contentView.setVisibility(View.VISIBLE);


            // expand
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Height grows linearly, e.g. measured 200 at interpolatedTime 0.25 gives 50;
                    // at exactly 1 it becomes WRAP_CONTENT so the content can resize later instead
                    // of staying fixed at the measured height.
                    contentView.getLayoutParams().height =
                            interpolatedTime == 1
                                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                                    : (int) (measuredHeight * interpolatedTime);
                    contentView.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // show
            ObjectAnimator fade = ObjectAnimator.ofFloat(contentView, "alpha", 0, 1);
            fade.setDuration(animationDuration);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    fade.start();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            a.setDuration(animationDuration);
            contentView.startAnimation(a);
        }

        public final void collapseIfExpanded() {
            if (expanded) collapse();
        }

        /**
         * The flag is written at getAdapterPosition(), so the holder has to be bound at a position
         * inside expandedStates when this runs.
         */
        public final void setExpanded(boolean expanded) {
            this.expanded = expanded;
            expandedStates.set(getAdapterPosition(), this.expanded);
        }

        /**
         * Sets visibility, alpha and flag directly, with no animation, for rebinding a holder.
         */
        public final void bindExpanded(boolean expanded) {
            contentView.setVisibility(expanded ? View.VISIBLE : View.GONE);
            contentView.setAlpha(expanded ? 1 : 0);
            setExpanded(expanded);
        }

        @Override
        public void onClick(View v) {
            if (expanded) collapse();
            else {
                expand();
                // Other attached holders collapse, each clearing its own flag; the fill then
                // clears the flags of detached rows too, and this row's flag is set true again
                // because the fill cleared it.
                if (singleExpand) {
                    ExpandableViewHolder holder = this;
                    Stream.of(Collections.unmodifiableSet(holders))
                            .filter(h -> holder.isOtherHolder(h))
                            .forEach(ExpandableViewHolder::collapseIfExpanded);
                    Collections.fill(expandedStates, false);
                    expandedStates.set(getAdapterPosition(), true);
                }
            }
        }

        private boolean isOtherHolder(ExpandableViewHolder other) {
            return this != other;
        }
    }
}
