/*
 * Lists icons in a RecyclerView and tracks at most one selected icon by its position in the
 * current list. The selection is set by id through selectById, which redraws every item so the
 * highlight border moves. Clicks do not change the selection; they only report the clicked icon's
 * id to the listener.
 */
package com.belverio.tabletopgmhelper.dialog.icons.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import callback.IconSelectedListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;

import java.util.List;

public class IconsAdapter extends RecyclerView.Adapter<IconsAdapter.ImageViewHolder> {
    /**
     * Position of the selected icon in icons, or -1 for none. setIcons leaves it unchanged, so
     * after a list swap it refers to whatever icon now sits at that position until selectById runs
     * again.
     */
    private int selectedIndex = -1;
    private IconSelectedListener listener;
    private List<IconData> icons;

    public IconsAdapter(List<IconData> icons) {
        this.icons = icons;
    }

    @Nullable
    public IconData getSelectedIcon() {
        return selectedIndex != -1 ? icons.get(selectedIndex) : null;
    }

    @Nullable
    public String getSelectedId() {
        if (selectedIndex == -1) {
            return null;
        } else {
            return icons.get(selectedIndex).getId();
        }
    }

    /**
     * Linear search by id; returns -1 when nothing matches.
     */
    public int indexOfId(String imageId) {
        for (int i = 0; i < icons.size(); i++) {
            if (icons.get(i).getId().equals(imageId)) {
                return i;
            }
        }

        return -1;
    }

    @Nullable
    public IconData selectById(@Nullable final String imageId) {
        // An unknown id resets the selection to -1. The full refresh is needed because both the
        // previous item and the new item change their background.
        selectedIndex = indexOfId(imageId);
        notifyDataSetChanged();

        return selectedIndex != -1 ? icons.get(selectedIndex) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull IconsAdapter.ImageViewHolder holder, int position) {
        holder.imageView.setImageDrawable(DrawableHelper.loadDrawable(holder.imageView.getContext(), icons.get(position).getId()));
        // Every bound item recomputes its highlight from selectedIndex, so a recycled view never
        // keeps a stale border.
        holder.setSelected(position == selectedIndex);
    }

    @Override
    public IconsAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_recycler_item, parent, false);
        return new ImageViewHolder(v);
    }

    public void notifyItemClicked(int index) {
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a holder that is no longer
        // in the adapter, so such clicks are dropped.
        if (listener != null && index != -1) {
            listener.onIconSelected(icons.get(index).getId());
        }
    }

    public void setIcons(List<IconData> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    public void setListener(IconSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imagesRecyclerView)
        View imagesRecyclerView;
        @BindView(R.id.imageView)
        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void setSelected(boolean val) {
            // A selected item gets the accent border. Others get a transparent background, which
            // also clears a border left over from a previous binding.
            imagesRecyclerView.setBackground(val ? imagesRecyclerView.getResources().getDrawable(R.drawable.border_radius_accent) : imagesRecyclerView.getResources().getDrawable(R.color.transparent));
        }

        @Override
        public void onClick(View v) {
            notifyItemClicked(getAdapterPosition());
        }
    }
}
