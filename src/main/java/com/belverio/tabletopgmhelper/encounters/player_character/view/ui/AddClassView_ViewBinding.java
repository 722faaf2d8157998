/*
 * Connects AddClassView to its layout. The constructor finds both spinners in source and stores
 * them in the view's fields, then wires the delete button to onDeleteClassButtonClick through a
 * debouncing click listener. unbind undoes all of this, and calling it a second time throws
 * IllegalStateException.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class AddClassView_ViewBinding implements Unbinder {
    private AddClassView target;

    private View deleteClassButton;

    public AddClassView_ViewBinding(final AddClassView target, View source) {
        this.target = target;

        target.classTypeSpinner = Utils.findRequiredViewAsType(source, R.id.classTypeSpinner, "field 'classTypeSpinner'", AppCompatSpinner.class);
        target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.levelSpinner, "field 'levelSpinner'", AppCompatSpinner.class);

        // The button is kept in a field only so that unbind can later remove its listener.
        deleteClassButton = Utils.findRequiredView(source, R.id.deleteClassButton, "method 'onDeleteClassButtonClick'");((View)deleteClassButton).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onDeleteClassButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddClassView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated unbind trips the null check
        // above.
        this.target = null;

        target.classTypeSpinner = null;
        target.levelSpinner = null;

        ((View)deleteClassButton).setOnClickListener(null);
        deleteClassButton = null;
    }
}
