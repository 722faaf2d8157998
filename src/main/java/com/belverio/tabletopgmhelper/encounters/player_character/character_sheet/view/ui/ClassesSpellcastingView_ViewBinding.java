/*
 * Binds labelLayout and container for ClassesSpellcastingView by id, after the superclass binding
 * has run. A missing id or a wrong view type makes findRequiredViewAsType throw.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class ClassesSpellcastingView_ViewBinding extends TitleTextView_ViewBinding {
    private ClassesSpellcastingView target;

    public ClassesSpellcastingView_ViewBinding(ClassesSpellcastingView target, View source) {
        super(target, source);

        this.target = target;

        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ViewGroup.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    }

}
