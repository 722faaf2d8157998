/*
 * Shows one module's graphic on a page; tapping the graphic opens that module's list activity. The
 * ModuleType comes from the fragment arguments. When it is absent, the page gets no click listener
 * and no image load. The image is loaded in onResume and removed in onStop, so a drawable is held
 * only while the page is visible.
 */
package com.belverio.tabletopgmhelper.activity.main;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.squareup.picasso.Picasso;

public class EncounterFragment extends Fragment {
    private ModuleType moduleType;

    @BindView(R.id.encounterImageView)
    ImageView encounterImageView;

    /**
     * The View parameter lets this method serve as a View.OnClickListener through
     * this::openModulesList. The activity to start comes from the ModuleType.
     */
    private void openModulesList(View view) {
        Intent intent = new Intent(this.getActivity(), moduleType.getModulesListActivity());

        startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the drawable frees the image while the page is stopped. onResume loads it
        // again.
        this.encounterImageView.setImageDrawable(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_encounter_page, container, false);
        ButterKnife.bind(this, rootView);
        // The fragment needs an arguments bundle, since getArguments() returns null without one. A
        // missing "encounter_info" entry leaves moduleType null.
        this.moduleType = (ModuleType) this.getArguments().getSerializable("encounter_info");
        if (this.moduleType != null) {
            encounterImageView.setOnClickListener(this::openModulesList);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.moduleType != null) {
            // A NotFoundException from getModuleGraphic is logged instead of rethrown, so the page
            // stays blank rather than crashing.
            try {
                Picasso.get()
                        .load(moduleType.getModuleGraphic(this.getContext()))
                        .into(encounterImageView);
            } catch (Resources.NotFoundException e) {
                Log.d(ThisApplication.appName, "Graphic resource not found");
            }
        }
    }
}
