/*
 * Shows how many resource uses remain in a label and keeps that count current. Adding a resource
 * spends one, removing one returns one, and adding is refused once the count reaches zero.
 * setLabel must be called before setCount, because every update writes the label.
 */
package app.resource.counter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

import app.solbelia.PlayerClassResourceView;

import ui.resource.ClassResourceResetter;

public class ResourceCounterView extends ClassResourceResetter implements PlayerClassResourceView.ResourceChangeListener {
    private int count;
    private TextView label;

    @SuppressLint("DefaultLocale")
    private void updateCount(int count) {
        this.count = count;
        // A count of 3 shows as "3 left".
        label.setText(String.format("%d left", count));
    }

    @Override
    public void onRemove() {
        updateCount(count + 1);
    }

    @Override
    public boolean canAdd() {
        // Only a count of exactly zero blocks adding.
        return count != 0;
    }

    @Override
    public void onAdd() {
        updateCount(count - 1);
    }

    @Override
    public void bind(PlayerClassType classType, SolbeLiaView view) {
        super.bind(classType, view);
    }

    public void setCount(int count) {
        this.updateCount(count);
    }

    public void setLabel(TextView label) {
        this.label = label;
    }
}
