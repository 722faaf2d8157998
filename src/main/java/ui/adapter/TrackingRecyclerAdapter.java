/*
 * Keeps a set of the view holders currently attached to the window: each is added on attach and
 * removed on detach or recycle, so subclasses can act on the visible rows through holders.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class TrackingRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Set<VH> holders = new HashSet<>();

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        holders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        holders.remove(holder);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        holders.remove(holder);
    }
}
