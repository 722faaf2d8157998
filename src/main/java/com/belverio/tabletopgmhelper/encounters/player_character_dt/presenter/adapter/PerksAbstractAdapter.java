/*
 * Shared base for the perk list adapters. It writes one perk's description, cost, requirement,
 * class and info texts into a row whose views Butter Knife injects into ViewHolder. P is bounded
 * by PerkDt, so lists of PerkDt and of PerkDtTaken use the same binding.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public abstract class PerksAbstractAdapter<P extends PerkDt, VH extends PerksAbstractAdapter<P, VH>.ViewHolder> extends AbstractAdapter<P, VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The base binding runs first, and the perk-specific texts are then filled in.
        super.onBindViewHolder(holder, position);
        PerkDt perk = elements.get(position);

        holder.descriptionTextView.setText(perk.getDescriptionText());
        holder.costTextView.setText(perk.getCostText());
        Spannable requirementText = perk.getRequirementText();
        // Requirement and class are optional: null hides the view. VISIBLE is set again because a
        // recycled holder may have been hidden by an earlier row.
        if (requirementText != null) {
            holder.requirementTextView.setText(requirementText);
            holder.requirementTextView.setVisibility(View.VISIBLE);
        } else {
            holder.requirementTextView.setVisibility(View.GONE);
        }
        String classText = perk.getClassText();
        if (classText != null) {
            holder.classTextView.setText(classText);
            holder.classTextView.setVisibility(View.VISIBLE);
        } else {
            holder.classTextView.setVisibility(View.GONE);
        }
        holder.infoTextView.setText(perk.getInfoText());
    }

    @Override
    protected String getTypeName() {
        // Type name passed to the base adapter for this kind of element.
        return "perk";
    }

    public abstract class ViewHolder extends AbstractAdapter<P, VH>.AbstractViewHolder {
        @BindView(R.id.infoTextView)
        TextView infoTextView;

        @BindView(R.id.costTextView)
        TextView costTextView;

        @BindView(R.id.requirementTextView)
        TextView requirementTextView;

        @BindView(R.id.descriptionTextView)
        ReadMoreTextView descriptionTextView;

        @BindView(R.id.classTextView)
        TextView classTextView;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
