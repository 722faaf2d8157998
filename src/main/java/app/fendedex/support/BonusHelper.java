/*
 * Static helpers for property bonuses. One reads the character's stat bonus stored under the
 * property's title; the other adds the property's own bonus to a given base.
 */
package app.fendedex.support;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

/**
 * Helper methods for property bonuses.
 */
public final class BonusHelper<PC
        extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> {

    public static int findBonus(PlayerProperty property,
                                     AbstractPlayerCharacter playerCharacter) {
        return playerCharacter.getBonusesList().getStatBonus(property.getTitle());
    }

    public static int addPropertyBonus(PlayerProperty property,
                                       AbstractPlayerCharacter playerCharacter, int baseBonus) {
        return baseBonus + property.getBonus(playerCharacter);
    }

}
