/*
 * Binds levelUpButton into the fragment and sends its clicks to levelUpButtonClick, after the base
 * binding has done its own setup. unbind undoes these steps in reverse and may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.DefaultCharacterSheetInfoFragment_ViewBinding;

public class FendeDex4eInfoFragment_ViewBinding extends DefaultCharacterSheetInfoFragment_ViewBinding {
    private FendeDex4eInfoFragment target;

    private View levelUpButtonView;

    public FendeDex4eInfoFragment_ViewBinding(final FendeDex4eInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no levelUpButton; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.levelUpButton, "field 'levelUpButton' and method 'levelUpButtonClick'");
        target.levelUpButton = view;
        levelUpButtonView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not open two
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.levelUpButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        FendeDex4eInfoFragment target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.levelUpButton = null;

        levelUpButtonView.setOnClickListener(null);
        levelUpButtonView = null;

        // The base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
