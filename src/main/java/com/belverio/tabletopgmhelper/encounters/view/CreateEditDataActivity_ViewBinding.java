/*
 * Connects CreateEditDataActivity's annotated fields and click handlers to views found under a
 * root view. The two text fields, the icon image, the specific-data container and the save button
 * are required, and binding fails if any is missing; the search button is optional. Clicks pass
 * through DebouncingOnClickListener to onIconImageViewClick, onSaveDataClick and
 * onSearchButtonClick. Views that carry listeners are kept so unbind can detach them, and unbind
 * also nulls the target's fields.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belverio.tabletopgmhelper.R;

public class CreateEditDataActivity_ViewBinding implements Unbinder {
    private CreateEditDataActivity target;

    /**
     * Held only so that unbind can remove their listeners.
     */
    private View iconView;
    private View fabView;
    private View searchView;

    public CreateEditDataActivity_ViewBinding(CreateEditDataActivity target, View source) {
        this.target = target;

        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", EditText.class);
        // The icon view is found once and serves as both the field and the click target.
        View view = Utils.findRequiredView(source, R.id.iconImageView, "field 'iconImageView' and method 'onIconImageViewClick'");
        target.iconImageView = Utils.castView(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconImageViewClick();
            }
        });
        target.specificDataLayout = Utils.findRequiredViewAsType(source, R.id.specificDataLayout, "field 'specificDataLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onSaveDataClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveDataClick();
            }
        });

        // A missing search button is not an error: no listener is set, and searchView stays null,
        // so unbind skips it.
        if ((view = source.findViewById(R.id.searchButton)) != null) {
            searchView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onSearchButtonClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        CreateEditDataActivity target = this.target;
        // A second call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEditText = null;
        target.descriptionEditText = null;
        target.iconImageView = null;
        target.specificDataLayout = null;
        target.fab = null;

        // Each listener is detached only if its view was bound.
        if (iconView != null) {
            iconView.setOnClickListener(null);
            iconView = null;
        }

        if (fabView != null) {
            fabView.setOnClickListener(null);
            fabView = null;
        }

        if (searchView != null) {
            searchView.setOnClickListener(null);
            searchView = null;
        }
    }
}
