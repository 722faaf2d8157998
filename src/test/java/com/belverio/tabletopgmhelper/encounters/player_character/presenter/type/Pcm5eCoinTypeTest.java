/*
 * Walks the coin chain from platinum down to copper. At each step it checks that the coin and the
 * one below point at each other with the same multiplier, and that the multipliers multiply to
 * 1000 copper per platinum.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Pcm5eCoinTypeTest {

    @Test
    public void coinChainLinksEachCoinWithMatchingMultipliers() {
        int copperPerPlatinum = 1;
        Pcm5eCoinType coin = Pcm5eCoinType.PLATINUM;
        while (coin.getLowerCoin() != null) {
            Pcm5eCoinType lower = coin.getLowerCoin();
            assertEquals(coin, lower.getHigherCoin());
            assertEquals(coin.getLowerCoinMultiplier(), lower.getHigherCoinMultiplier());
            copperPerPlatinum *= coin.getLowerCoinMultiplier();
            coin = lower;
        }
        assertEquals(Pcm5eCoinType.COPPER, coin);
        assertEquals(1000, copperPerPlatinum);
        // Platinum is the top of the chain, with nothing above it.
        assertNull(Pcm5eCoinType.PLATINUM.getHigherCoin());
    }
}
