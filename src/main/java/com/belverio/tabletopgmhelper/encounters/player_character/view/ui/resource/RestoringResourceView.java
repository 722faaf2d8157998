/*
 * Wraps SolbeLiaView with remove and add icons and a rest listener: a long rest restores the
 * amount, and a short rest leaves it as it is. After each level change, the view hides itself when
 * the amount's maximum is zero and shows itself otherwise.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.resource.rest.ResourceRestListener;

public class RestoringResourceView extends SolbeLiaView {

    public RestoringResourceView(AppCompatActivity activity, List<Integer> options, String title) {
        super(activity, options, title);
        setupRemoveAddIcons();
        setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView resourceView) {

            }

            @Override
            public void onLongRest(SolbeLiaView resourceView) {
                getAmountControllerView().restore();
            }
        });
    }

    public boolean isViewVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setLevel(int level) {
        super.setLevel(level);

        // The maximum is read after super.setLevel, so visibility follows the state that call
        // leaves behind. GONE also gives up the view's layout space.
        if (getAmountControllerView().getMax() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
