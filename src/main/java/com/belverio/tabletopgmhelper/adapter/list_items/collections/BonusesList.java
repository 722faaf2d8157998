/*
 * Keeps a character's bonuses as a list and sums them per stat name, caching each sum until a
 * newly added bonus could change it. getStatBonus adds up every matching bonus on the first
 * request for a name and stores the result. add drops the cached sums the new bonus affects, and
 * clearCachedBonus drops a single name on request.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.model.BonusListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BonusesList<PC extends BaseListItem> extends ArrayList<BonusListItem<PC>> {
    // Cached bonus sums, keyed by stat name
    private final Map<String, Integer> bonusesMapping = new HashMap<>();
    private final PC playerCharacter;

    public BonusesList(Collection<? extends BonusListItem<PC>> c, PC playerCharacter) {
        super(c);
        this.playerCharacter = playerCharacter;
    }

    @Override
    public boolean add(BonusListItem<PC> bonus) {
        // The cache entries under this bonus's name and every stat it raises are cleared first,
        // so the next lookup of those names is recomputed.
        clearCachedBonus(bonus.getName());
        for (Iterator<String> it = bonusesMapping.keySet().iterator(); it.hasNext(); ) {
            if (bonus.addsBonusToStat(it.next())) {
                it.remove();
            }
        }
        return super.add(bonus);
    }

    /**
     * Example: with bonuses of +2 and +1 that both raise "Strength", the first call adds them up
     * to 3 and stores it. Later calls return 3 from the map until add or clearCachedBonus removes
     * that entry. A name that no bonus raises is cached as 0.
     */
    public int getStatBonus(final String name) {
        if (bonusesMapping.containsKey(name)) {
            return bonusesMapping.get(name);
        }

        int sum = 0;
        for (BonusListItem<PC> bonus : this) {
            if (bonus.addsBonusToStat(name)) {
                sum += bonus.getBonusValue(playerCharacter);
            }
        }

        bonusesMapping.put(name, sum);
        return sum;
    }

    public void clearCachedBonus(String name) {
        bonusesMapping.remove(name);
    }
}
