/*
 * Base adapter for a section's sub-sections, holding the full list and a separate visible list
 * that is either empty (collapsed) or holds all of them (expanded). The item count comes from the
 * visible list, so toggleSubSections alone controls what the inner list shows. Subclasses supply
 * the holder type through createItemViewHolder and call bindItem to fill in the name and
 * description.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import java.util.ArrayList;
import java.util.List;

import cheatsheet.CheatSheetSubSection;

public abstract class CheatSheetSubSectionsAdapter<VH extends CheatSheetSubSectionsAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<CheatSheetSubSection> visibleSubSections = new ArrayList<>();
    protected final List<CheatSheetSubSection> subSections;

    public CheatSheetSubSectionsAdapter(List<CheatSheetSubSection> subSections) {
        this.subSections = subSections;
    }

    /**
     * Collapses only when something is shown: with 3 visible items it toggles to 0 and returns
     * true, and with 0 it does nothing and returns false.
     */
    public boolean collapseIfExpanded() {
        if (getItemCount() > 0) {
            toggleSubSections();
            return true;
        }
        return false;
    }

    public void bindItem(VH holder, int position) {
        CheatSheetSubSection subSection = visibleSubSections.get(position);
        holder.nameTextView.setText(subSection.getName());
        holder.descriptionTextView.setText(subSection.getDescription());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cheat_sheet_subsection_item, parent, false);
        return createItemViewHolder(view);
    }

    // Shows all sub-sections when none are shown, hides them otherwise; returns whether any are shown now
    public boolean toggleSubSections() {
        if (getItemCount() == 0) {
            visibleSubSections.addAll(subSections);
            // An empty sub-section list leaves nothing to show, so the method returns false
            // without notifying.
            if (visibleSubSections.size() == 0) {
                return false;
            } else {
                notifyDataSetChanged();
                return true;
            }
        } else {
            visibleSubSections.clear();
            notifyDataSetChanged();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return visibleSubSections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.descriptionTextView) TextView descriptionTextView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called from onCreateViewHolder with each inflated subsection row, so every subclass builds
     * its own VH from the shared layout.
     */
    protected abstract VH createItemViewHolder(View view);


}
