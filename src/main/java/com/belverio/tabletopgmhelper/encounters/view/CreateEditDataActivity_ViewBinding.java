package com.belverio.tabletopgmhelper.encounters.view;

import bind.ClickListener;
import bind.ViewFinder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belverio.tabletopgmhelper.R;

/**
 * Binds the base activity's views and clicks. nameEditText, descriptionEditText, iconImageView,
 * specificDataLayout and fab are required. searchButton is optional.
 */
public class CreateEditDataActivity_ViewBinding implements Unbinder {
    private CreateEditDataActivity target;

    private View iconView;
    private View fabView;
    private View searchView;

    public CreateEditDataActivity_ViewBinding(CreateEditDataActivity target, View source) {
        this.target = target;

        target.nameEditText = ViewFinder.findViewAsType(source, R.id.nameEditText, "field 'nameEditText'", EditText.class);
        target.descriptionEditText = ViewFinder.findViewAsType(source, R.id.descriptionEditText, "field 'descriptionEditText'", EditText.class);
        // One lookup serves both the field and its click listener.
        View view = ViewFinder.findView(source, R.id.iconImageView, "field 'iconImageView' and method 'onIconImageViewClick'");
        target.iconImageView = ViewFinder.castView(view, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconImageViewClick();
            }
        });
        target.specificDataLayout = ViewFinder.findViewAsType(source, R.id.specificDataLayout, "field 'specificDataLayout'", RelativeLayout.class);
        // The fab click goes to the abstract onSaveDataClick, which each subclass implements.
        view = ViewFinder.findView(source, R.id.fab, "field 'fab' and method 'onSaveDataClick'");
        target.fab = ViewFinder.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveDataClick();
            }
        });

        // Only some layouts contain a search button; without it no listener is set and searchView
        // stays null, matching @Optional on onSearchButtonClick.
        if ((view = source.findViewById(R.id.searchButton)) != null) {
            searchView = view;
            view.setOnClickListener(new ClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onSearchButtonClick();
                }
            });
        }
    }
}
