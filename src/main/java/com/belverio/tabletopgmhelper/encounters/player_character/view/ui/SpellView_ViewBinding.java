/*
 * Looks up each of SpellView's seven bound views by id in the source view and assigns them to the
 * matching fields. descriptionTextView must be a ReadMoreTextView and sourceLayout a ViewGroup.
 * Every lookup throws, naming its field, if the id is missing or the view has the wrong type.
 * unbind nulls every field and then the target reference.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class SpellView_ViewBinding implements Unbinder {
    private SpellView target;

    /**
     * Lookups run in field order, so the first missing view throws and leaves the later fields
     * unset.
     */
    public SpellView_ViewBinding(SpellView target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
        target.schoolLevelTextView = Utils.findRequiredViewAsType(source, R.id.schoolLevelTextView, "field 'schoolLevelTextView'", TextView.class);
        target.classesTextView = Utils.findRequiredViewAsType(source, R.id.classesTextView, "field 'classesTextView'", TextView.class);
        target.sourceLayout = Utils.findRequiredViewAsType(source, R.id.sourceLayout, "field 'sourceLayout'", ViewGroup.class);
        target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SpellView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.propertiesTextView = null;
        target.descriptionTextView = null;
        target.schoolLevelTextView = null;
        target.classesTextView = null;
        target.sourceLayout = null;
        target.sourceTextView = null;
    }
}
