/*
 * Sends clicks on learnMoreTextView to the fragment's onLearnMoreClick through a debouncing
 * listener, so quick repeat taps are dropped. No fragment field is assigned, because the fragment
 * declares only the click method. unbind clears the listener and may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class FendeDex4eSkillsFragment_ViewBinding implements Unbinder {
    private FendeDex4eSkillsFragment target;

    private View learnMoreView;

    public FendeDex4eSkillsFragment_ViewBinding(final FendeDex4eSkillsFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no learnMoreTextView.
        view = Utils.findRequiredView(source, R.id.learnMoreTextView, "method 'onLearnMoreClick'");
        learnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLearnMoreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
