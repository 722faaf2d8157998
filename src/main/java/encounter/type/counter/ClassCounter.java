package encounter.type.counter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ClassType;

/**
 * Counts per ClassType. It adds no behaviour to TypeCounter.
 */
public class ClassCounter extends TypeCounter<ClassType> {

}
