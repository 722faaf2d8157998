/*
 * Lists the coin denominations as a chain from ASTRAL_DIAMOND down through PLATINUM, GOLD and
 * SILVER to COPPER, each with a label, a color resource and the multipliers it shares with its
 * neighbours. Constants override getHigherCoin and getLowerCoin to point at their neighbours, and
 * the enum-level defaults return null. As a result the top coin has no higher coin, the bottom
 * coin has no lower one, and NOOP has neither. A coin's lowerCoinMultiplier always equals its
 * lower coin's higherCoinMultiplier; for example, GOLD has 10 and SILVER has 10.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.R;

import currency.CoinType;

public enum Pcm4eCoinType implements CoinType<Pcm4eCoinType> {
    /**
     * Top of the chain: higherCoinMultiplier is 0 and getHigherCoin keeps the null default.
     */
    ASTRAL_DIAMOND("Astral Diamonds", 100, 0, R.color.astral_diamond_coin) {
        @Override
        public Pcm4eCoinType getLowerCoin() {
            return PLATINUM;
        }
    },
    PLATINUM("Platinum Pieces", 100, 100, R.color.platinum_coin) {
        @Override
        public Pcm4eCoinType getHigherCoin() {
            return ASTRAL_DIAMOND;
        }

        @Override
        public Pcm4eCoinType getLowerCoin() {
            return GOLD;
        }
    },
    GOLD("Gold Pieces", 10, 100, R.color.gold_coin) {
        @Override
        public Pcm4eCoinType getHigherCoin() {
            return PLATINUM;
        }

        @Override
        public Pcm4eCoinType getLowerCoin() {
            return SILVER;
        }
    },
    SILVER("Silver Pieces", 10, 10, R.color.silver_coin) {
        @Override
        public Pcm4eCoinType getHigherCoin() {
            return GOLD;
        }

        @Override
        public Pcm4eCoinType getLowerCoin() {
            return COPPER;
        }
    },
    /**
     * Bottom of the chain: lowerCoinMultiplier is 0 and getLowerCoin keeps the null default.
     */
    COPPER("Copper Pieces", 0, 10, R.color.copper_coin) {
        @Override
        public Pcm4eCoinType getHigherCoin() {
            return SILVER;
        }
    },
    /**
     * NOOP has a null label, both multipliers 0, color -1 and no neighbours.
     */
    NOOP(null, 0, 0, -1);
    private final String label;
    private final int lowerCoinMultiplier;
    private final int higherCoinMultiplier;
    private final int color;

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

    @Override
    public String toString() {
        // Returns the constant name rather than the label, so the text matches what valueOf
        // expects.
        return name();
    }

    Pcm4eCoinType(String label, int lowerCoinMultiplier, int higherCoinMultiplier, int color) {
        this.label = label;
        this.lowerCoinMultiplier = lowerCoinMultiplier;
        this.higherCoinMultiplier = higherCoinMultiplier;
        this.color = color;
    }

    @Override
    public Pcm4eCoinType getHigherCoin() {
        // Default used by ASTRAL_DIAMOND and NOOP, which do not override it.
        return null;
    }

    @Override
    public Pcm4eCoinType getLowerCoin() {
        // Default used by COPPER and NOOP, which do not override it.
        return null;
    }
}
