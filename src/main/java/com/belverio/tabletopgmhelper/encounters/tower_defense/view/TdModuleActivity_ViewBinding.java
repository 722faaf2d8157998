/*
 * Links the tower defense screen to its layout: it looks up the helper and next-round buttons, the
 * side list and the two counters, stores them in the activity's fields, and routes each button's
 * click and long click to the matching activity method. unbind undoes this by clearing the fields
 * and both buttons' listeners, and it may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class TdModuleActivity_ViewBinding implements Unbinder {
    private TdModuleActivity target;

    private View useHelperButtonView;

    private View nextRoundButtonView;

    public TdModuleActivity_ViewBinding(final TdModuleActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout lacks the view; the quoted text names the field and methods
        // in the error message.
        view = Utils.findRequiredView(source, R.id.useHelperButton, "field 'useHelperButton', method 'onUseHelperButtonClick', and method 'onUseHelperButtonLongClick'");
        target.useHelperButton = Utils.castView(view, R.id.useHelperButton, "field 'useHelperButton'", Button.class);
        useHelperButtonView = view;
        // The click goes through a debouncing listener, so a rapid repeat click is dropped; the
        // long click has no such filter and returns the activity's result to say whether the press
        // was consumed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUseHelperButtonClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                return target.onUseHelperButtonLongClick();
            }
        });

        target.towerDefenseEncounterRecyclerView = Utils.findRequiredViewAsType(source, R.id.towerDefenseEncounterRecyclerView, "field 'towerDefenseEncounterRecyclerView'", RecyclerView.class);

        target.roundTextView = Utils.findRequiredViewAsType(source, R.id.roundTextView, "field 'roundTextView'", TextView.class);

        target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.pointsTextView, "field 'pointsTextView'", TextView.class);

        // The next-round button has no activity field, so the view kept here is the only way to
        // clear its listeners later.
        view = Utils.findRequiredView(source, R.id.nextRoundButton, "method 'onNextRoundButtonClick' and method 'onNextRoundButtonLongClick'");
        nextRoundButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextRoundButtonClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clickedView) {
                return target.onNextRoundButtonLongClick();
            }
        });
    }

    @Override
    public void unbind() {
        TdModuleActivity target = this.target;
        // A second unbind fails here instead of working on fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.useHelperButton = null;
        target.towerDefenseEncounterRecyclerView = null;
        target.roundTextView = null;
        target.pointsTextView = null;

        useHelperButtonView.setOnClickListener(null);
        useHelperButtonView.setOnLongClickListener(null);
        useHelperButtonView = null;

        nextRoundButtonView.setOnClickListener(null);
        nextRoundButtonView.setOnLongClickListener(null);
        nextRoundButtonView = null;
    }
}
