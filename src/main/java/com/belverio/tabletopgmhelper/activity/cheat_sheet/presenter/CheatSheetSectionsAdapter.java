/*
 * Shows the cheat sheet's sections as a list in which each row holds its own nested list of
 * sub-sections. Binding a row picks ExtendedSubSectionsAdapter or SimpleSubSectionsAdapter by the
 * section's isExtended flag and gives it to the row's inner RecyclerView. A tap on the row toggles
 * that inner adapter and swaps the arrow icon to match. When a row leaves the window, its holder
 * collapses the inner list and resets the arrow.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.CheatSheetSection;

import java.util.List;

public class CheatSheetSectionsAdapter extends RecyclerView.Adapter<CheatSheetSectionsAdapter.ViewHolder> {

    private final List<CheatSheetSection> sections;

    public CheatSheetSectionsAdapter(List<CheatSheetSection> sections) {
        this.sections = sections;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CheatSheetSection section = sections.get(position);
        holder.nameTextView.setText(section.getName());

        RecyclerView recyclerView = holder.recyclerView;
        // A fresh layout manager and sub-adapter are made on every bind, so a recycled row starts
        // with its sub-sections hidden, because a new sub-adapter's visible list is empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (section.isExtended()) {
            holder.subSectionsAdapter = new ExtendedSubSectionsAdapter(section.getSubSections());
        } else {
            holder.subSectionsAdapter = new SimpleSubSectionsAdapter(section.getSubSections());
        }
        holder.recyclerView.setAdapter(holder.subSectionsAdapter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.toggleExpanded();
            }
        });
    }

    @Override
    public CheatSheetSectionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cheat_sheet_section_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.resetExpandIndicator();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.expandIndicatorImageView)
        ImageView expandIndicatorImageView;

        CheatSheetSubSectionsAdapter subSectionsAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setExpandIndicator(int drawableRes) {
            expandIndicatorImageView.setImageDrawable(itemView.getResources().getDrawable(drawableRes));
        }

        /**
         * collapseIfExpanded returns true only if items were shown and are now hidden, and only
         * then is the down arrow set, so a row that was already collapsed keeps its icon.
         */
        public void resetExpandIndicator() {
            if (subSectionsAdapter.collapseIfExpanded()) {
                setExpandIndicator(R.drawable.ic_arrow_down_grey_24dp);
            }
        }

        /**
         * toggleSubSections returns whether sub-sections are shown after the toggle: true sets the
         * up arrow and false sets the down arrow, which includes a section that has no
         * sub-sections to show.
         */
        public void toggleExpanded() {
            if (subSectionsAdapter.toggleSubSections()) {
                setExpandIndicator(R.drawable.ic_arrow_up_grey_24dp);
            } else {
                setExpandIndicator(R.drawable.ic_arrow_down_grey_24dp);
            }
        }
    }
}
