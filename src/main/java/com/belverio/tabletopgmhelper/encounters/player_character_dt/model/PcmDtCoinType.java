/*
 * Defines two coin denominations, each with a label, a color resource and multipliers toward its
 * neighbors. GULDENS overrides only getLowerCoin and FENINGS only getHigherCoin, so the pair forms
 * a two-step chain and the base methods return null at either end.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.R;

import currency.CoinType;

public enum PcmDtCoinType implements CoinType<PcmDtCoinType>
{
    /**
     * A multiplier is nonzero only on a side that has a neighbor: GULDENS has a lower coin and
     * lower multiplier 10, FENINGS a higher coin and higher multiplier 10.
     */
    GULDENS("Guldens", 10, 0, R.color.gold_coin)
            {
                @Override
                public PcmDtCoinType getLowerCoin()
                {
                    return FENINGS;
                }
            },
    FENINGS("Fenings", 0, 10, R.color.silver_coin)
            {
                @Override
                public PcmDtCoinType getHigherCoin()
                {
                    return GULDENS;
                }
            };

    private final String label;
    private final int lowerCoinMultiplier;
    private final int higherCoinMultiplier;
    private final int color;

    @Override
    public PcmDtCoinType getHigherCoin()
    {
        return null;
    }

    @Override
    public int getColor()
    {
        return color;
    }

    @Override
    public int getHigherCoinMultiplier()
    {
        return higherCoinMultiplier;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public PcmDtCoinType getLowerCoin()
    {
        return null;
    }

    @Override
    public int getLowerCoinMultiplier()
    {
        return lowerCoinMultiplier;
    }

    PcmDtCoinType(String label, int lowerCoinMultiplier, int higherCoinMultiplier, int color)
    {
        this.label = label;
        this.lowerCoinMultiplier = lowerCoinMultiplier;
        this.higherCoinMultiplier = higherCoinMultiplier;
        this.color = color;
    }

    @Override
    public String toString()
    {
        // Returns the constant name rather than the label, so the result is accepted by valueOf.
        return name();
    }
}
