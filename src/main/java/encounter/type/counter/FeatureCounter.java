package encounter.type.counter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;

/**
 * Counts per FeatureType. It adds no behaviour to TypeCounter.
 */
public class FeatureCounter extends TypeCounter<FeatureType> {

    /**
     * The list position last chosen for the type; zero when none was stored.
     */
    public int getSelectedPosition(FeatureType type) {
        return getCount(type);
    }

    public void putSelectedPosition(FeatureType type, int position) {
        setCount(type, position);
    }
}
