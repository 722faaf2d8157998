package encounter.type.counter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;

/**
 * Counts per FeatureType. It adds no behaviour to TypeCounter.
 */
public class FeatureCounter extends TypeCounter<FeatureType> {
}
