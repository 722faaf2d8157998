/*
 * Sub-section adapter whose rows open a dialog with the sub-section's extended description when
 * tapped. It reuses the base row binding and only adds the click handling.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.View;

import java.util.List;

import cheatsheet.CheatSheetSubSection;

import description.dialog.DescriptionDialogFragment;

public class ExtendedSubSectionsAdapter extends CheatSheetSubSectionsAdapter<ExtendedSubSectionsAdapter.ExtendedViewHolder> {
    public ExtendedSubSectionsAdapter(List<CheatSheetSubSection> subSections) {
        super(subSections);
    }

    @Override
    protected ExtendedViewHolder createItemViewHolder(View view) {
        return new ExtendedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExtendedViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Indexing the full list here matches the visible one, because the visible list is either
        // empty, with nothing bound, or holds all sub-sections in the same order.
        final CheatSheetSubSection subSection = subSections.get(position);
        holder.itemView.setOnClickListener((v) -> openExtendedDescription(subSection, v));
    }

    private static void openExtendedDescription(CheatSheetSubSection subSection, View v) {
        // The view's context is cast to AppCompatActivity to reach its fragment manager, so the
        // row must sit in such an activity or the cast throws.
        DescriptionDialogFragment
                .newWithDescriptionId(subSection.getName(), subSection.getExtendedDescription(), false)
                .show(((androidx.appcompat.app.AppCompatActivity) v.getContext()).getSupportFragmentManager(),
                        "CHEAT_SHEET_SUB_SECTION_EXTENDED_DESCRIPTION");
    }

    public class ExtendedViewHolder extends ViewHolder {
        public ExtendedViewHolder(View view) {
            super(view);
        }
    }
}
