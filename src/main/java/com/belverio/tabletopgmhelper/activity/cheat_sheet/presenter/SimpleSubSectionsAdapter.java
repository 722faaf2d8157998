/*
 * Sub-section adapter where tapping a row shows or hides its description in place, with a fade-in
 * when it is shown.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.View;

import java.util.List;

import cheatsheet.CheatSheetSubSection;

public class SimpleSubSectionsAdapter extends CheatSheetSubSectionsAdapter<SimpleSubSectionsAdapter.SimpleViewHolder> {
    public SimpleSubSectionsAdapter(List<CheatSheetSubSection> subSections) {
        super(subSections);
    }

    @Override
    protected SimpleViewHolder createItemViewHolder(View view) {
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Each bind hides the description, so a recycled holder never carries over another row's
        // open description.
        holder.descriptionTextView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.toggleDescription();
            }
        });
    }

    public class SimpleViewHolder extends ViewHolder {

        public SimpleViewHolder(View view) {
            super(view);
        }

        public boolean isDescriptionVisible() {
            return descriptionTextView.getVisibility() == View.VISIBLE;
        }

        public void toggleDescription() {
            if (isDescriptionVisible()) {
                // Stops any animation on the view before hiding it.
                descriptionTextView.clearAnimation();
                descriptionTextView.setVisibility(View.GONE);
            } else {
                // Alpha is set to 0 before the view becomes visible, so the view first appears
                // transparent and the 350 ms animation brings it to full opacity instead of it
                // flashing in first.
                descriptionTextView.setAlpha(0);
                descriptionTextView.setVisibility(View.VISIBLE);
                app.animation.ViewAnimatorBuilder.of(descriptionTextView).alpha(1.0F).duration(350L).start();
            }
        }
    }
}
