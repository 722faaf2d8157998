/*
 * Defines a chain of five coins, PLATINUM, GOLD, ELECTRUM, SILVER and COPPER, with a label, a
 * color resource and two multipliers for each. Each constant overrides getHigherCoin and
 * getLowerCoin to point at its neighbours. The enum-level defaults return null, so the chain stops
 * at both ends.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type;

import com.belverio.tabletopgmhelper.R;

import currency.CoinType;

public enum Pcm5eCoinType implements CoinType<Pcm5eCoinType> {

    /**
     * PLATINUM overrides only getLowerCoin, so getHigherCoin returns null and its
     * higherCoinMultiplier is 0.
     */
    PLATINUM("Platinum Pieces", 10, 0, R.color.platinum_coin) {
        @Override
        public Pcm5eCoinType getLowerCoin() {
            return GOLD;
        }
    },
    GOLD("Gold Pieces", 2, 10, R.color.gold_coin) {
        @Override
        public Pcm5eCoinType getHigherCoin() {
            return PLATINUM;
        }

        @Override
        public Pcm5eCoinType getLowerCoin() {
            return ELECTRUM;
        }
    },
    ELECTRUM("Electrum Pieces", 5, 2, R.color.electrum_coin) {
        @Override
        public Pcm5eCoinType getHigherCoin() {
            return GOLD;
        }

        @Override
        public Pcm5eCoinType getLowerCoin() {
            return SILVER;
        }
    },
    SILVER("Silver Pieces", 10, 5, R.color.silver_coin) {
        @Override
        public Pcm5eCoinType getHigherCoin() {
            return ELECTRUM;
        }

        @Override
        public Pcm5eCoinType getLowerCoin() {
            return COPPER;
        }
    },
    /**
     * COPPER overrides only getHigherCoin, so getLowerCoin returns null and its
     * lowerCoinMultiplier is 0.
     */
    COPPER("Copper Pieces", 0, 10, R.color.copper_coin) {
        @Override
        public Pcm5eCoinType getHigherCoin() {
            return SILVER;
        }
    },;

    private final String label;
    private final int lowerCoinMultiplier;
    private final int higherCoinMultiplier;
    private final int color;

    /**
     * Multipliers pair across neighbours: each coin's higherCoinMultiplier equals its higher
     * neighbour's lowerCoinMultiplier. For example, GOLD has 10 and PLATINUM has 10, and ELECTRUM
     * has 2 and GOLD has 2. Keep both sides in step when editing a value.
     */
    Pcm5eCoinType(String label, int lowerCoinMultiplier, int higherCoinMultiplier, int color) {
        this.label = label;
        this.lowerCoinMultiplier = lowerCoinMultiplier;
        this.higherCoinMultiplier = higherCoinMultiplier;
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHigherCoinMultiplier() {
        return higherCoinMultiplier;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLowerCoinMultiplier() {
        return lowerCoinMultiplier;
    }

    /**
     * Default for the top of the chain; every constant except PLATINUM overrides it.
     */
    @Override
    public Pcm5eCoinType getHigherCoin() {
        return null;
    }

    @Override
    public Pcm5eCoinType getLowerCoin() {
        return null;
    }
}
