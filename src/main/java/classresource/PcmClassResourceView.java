package classresource;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;

import app.solbelia.PlayerClassResourceView;

/**
 * Counter row for one player class whose steps are bounded only by its own max; nobody else is
 * told about them.
 */
public class PcmClassResourceView extends PlayerClassResourceView {

    public PcmClassResourceView(AppCompatActivity activity, PlayerClassType classType) {
        super(activity, classType, new PlayerClassResourceView.ResourceChangeListener() {
            @Override
            public void onRemove() {
            }

            @Override
            public boolean canAdd() {
                return true;
            }

            @Override
            public void onAdd() {
            }
        });
    }
}
