package encounter.type.counter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ClassType;

/**
 * Counts per ClassType. It adds no behaviour to TypeCounter.
 */
public class ClassCounter extends TypeCounter<ClassType> {

    /**
     * The list position last chosen for the class type; zero when none was stored.
     */
    public int getSelectedPosition(ClassType type) {
        return getCount(type);
    }

    public void setSelectedPosition(ClassType type, int position) {
        setCount(type, position);
    }

}
