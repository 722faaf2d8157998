/*
 * Adapts the shared bonus repository to 5e characters. getBonuses asks appliesTo about each bonus
 * of each equipped item, and this override drops attunement bonuses whose item is not attuned.
 */
package bonuses;

import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItemBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eStatBonus;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

/**
 * 5e bonuses: an item bonus that requires attunement counts only while its item is attuned.
 */
public class Pcm5eBonusesRepository extends BonusesRepository<PlayerCharacter, ItemTaken5e, Pcm5eStatBonus, Pcm5eItemBonus> {

    public Pcm5eBonusesRepository(PlayerCharacter owner, int pk) {
        super(owner, pk);
    }

    @Override
    protected boolean appliesTo(Pcm5eItemBonus bonus, ItemTaken5e item) {
        // A bonus without the attunement flag always counts; a flagged bonus on an unattuned item
        // is skipped.
        return !bonus.isRequiresAttunement() || item.getAttuned();
    }
}
