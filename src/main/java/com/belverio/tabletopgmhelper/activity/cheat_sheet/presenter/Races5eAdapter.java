/*
 * Lists 5e races by name and opens a race dialog, keyed by the race name, when a row's clickable
 * layout is tapped. The list of races starts empty until setRaces supplies one and redraws
 * everything. The fragment manager given at construction is read on each click and can be dropped
 * with releaseFragmentManager.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.RaceDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;

import java.util.Collections;
import java.util.List;

public class Races5eAdapter extends RecyclerView.Adapter<Races5eAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setRaces is called.
     */
    private List<Race5e> races = Collections.emptyList();

    private FragmentManager fragmentManager;

    public Races5eAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Only the race's name goes to the dialog; the view argument is not used.
     */
    private void openRaceInfo(Race5e race5e, View view) {
        RaceDialogFragment.newInstance(race5e.getName()).show(fragmentManager, "RACE_INFO_DIALOG");
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Race5e race5e = races.get(position);
        holder.nameTextView.setText(race5e.getName());
        // The listener captures this race, and a recycled holder gets a new listener on each bind,
        // so a tap always matches the row's current race.
        holder.setClickListener((view) -> openRaceInfo(race5e, view));
    }

    @Override
    public Races5eAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.race_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void releaseFragmentManager() {
        this.fragmentManager = null;
    }

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged redraws every row.
     */
    public void setRaces(List<Race5e> races) {
        this.races = races;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return races.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.clickableLayout)
        ViewGroup clickableLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setClickListener(View.OnClickListener onClickListener) {
            clickableLayout.setOnClickListener(onClickListener);
        }
    }
}
