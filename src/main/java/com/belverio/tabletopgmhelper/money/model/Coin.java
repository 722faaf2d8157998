/*
 * Holds the amount of one coin type for an encounter and saves it through DBFlow's BaseModel.
 * convert checks funds and type, then walks the CoinType chain upward, then downward, multiplying
 * step multipliers until it reaches the target type. It writes amounts and any failure code into a
 * ConversionResult. A successful conversion sets no status. save and insert first copy the
 * transient coinType's string into the stored type field.
 */
package com.belverio.tabletopgmhelper.money.model;

import com.belverio.tabletopgmhelper.model.AmountHolder;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import conversion.ConversionResult;

import currency.CoinType;

import inventory.list.AmountScale;

public abstract class Coin<T extends CoinType<T>> extends BaseModel implements AmountHolder {

    /**
     * Negative status codes written into ConversionResult; only failures set one, so callers treat
     * any other status as success.
     */
    public static final int INSUFFICIENT_FUNDS = -1;
    public static final int NOT_ENOUGH_TO_CONVERT = -2;
    public static final int SAME_COIN_TYPE = -3;
    public static final int INCOMPATIBLE_COIN_TYPE = -4;

    private int encounterId;
    private int amount;
    private String type;
    private boolean visible = true;

    /**
     * Not kept by Java serialization; resolveType copies its string form into type so the type can
     * be stored.
     */
    private transient T coinType;

    public abstract T getCoinType();

    /**
     * Converts only whole higher units and leaves the remainder behind. With 25 and multiplier 10:
     * 2 units, fromAmount 20, toAmount 2. With 7 and 10: status NOT_ENOUGH_TO_CONVERT, required
     * amount 10, and both amounts 0.
     */
    private void convertByGoingHigher(int amount, int multiplier, ConversionResult result) {
        int conversionAmount = (int) (amount / (float) multiplier);
        if (conversionAmount == 0) {
            result.setStatus(NOT_ENOUGH_TO_CONVERT);
            result.setRequiredAmount(multiplier);
        }
        result.setFromAmount(conversionAmount * multiplier);
        result.setToAmount(conversionAmount);
    }

    /**
     * Every unit converts, so 3 with multiplier 10 gives fromAmount 3 and toAmount 30.
     */
    private void convertByGoingLower(int amount, int multiplier, ConversionResult result) {
        int conversionAmount = amount;
        result.setFromAmount(conversionAmount);
        result.setToAmount(conversionAmount * multiplier);
    }

    /**
     * Multiplies each step's multiplier while climbing, so A→B at 10 and B→C at 10 gives 100 for
     * C. Types match by toString, and the starting type itself is never matched.
     */
    private int getConversionMultiplierByGoingHigher(CoinType into) {
        CoinType coinType = getCoinType();
        int multiplier = 1;
        while (coinType.getHigherCoin() != null) {
            multiplier *= coinType.getHigherCoinMultiplier();
            coinType = coinType.getHigherCoin();
            if (coinType.toString().equals(into.toString())) {
                return multiplier;
            }
        }

        //negative multiplier means that we can't get into from this coin type this way
        multiplier = -1;
        return multiplier;
    }

    /**
     * Mirror of the upward walk, using the lower-coin links and multipliers.
     */
    private int getConversionMultiplierByGoingLower(CoinType into) {
        CoinType coinType = getCoinType();
        int multiplier = 1;
        while (coinType.getLowerCoin() != null) {
            multiplier *= coinType.getLowerCoinMultiplier();
            coinType = coinType.getLowerCoin();
            if (coinType.toString().equals(into.toString())) {
                return multiplier;
            }
        }

        //negative multiplier means that we can't get into from this coin type this way
        multiplier = -1;
        return multiplier;
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCoinType(T coinType) {
        this.coinType = coinType;
    }

    /**
     * The type column must be filled before DBFlow writes the row.
     */
    @Override
    public boolean save() {
        resolveType();

        return super.save();
    }

    @Override
    public long insert() {
        resolveType();

        return super.insert();
    }

    /**
     * Fills type only when it is null, so an existing type is never overwritten. When both are
     * null it shows an error dialog and returns, and the caller still goes on to persist.
     */
    private void resolveType() {
        if (type == null) {
            if (coinType == null) {
                UiUtils.showErrorDialog(new Exception("Error resolving coin type"), null);
                return;
            }
            type = coinType.toString();
        }
    }

    /**
     * Checks run in a fixed order: funds (the parameter against the held amount), same type
     * (against the stored string or the current coin type), a path upward, then a path downward.
     * The first failure returns at once.
     */
    public <C extends CoinType<C>> ConversionResult<T,C> convert(int amount, C into) {
        ConversionResult<T,C> result = new ConversionResult<>(getCoinType(), into);
        if (amount > this.amount) {
            result.setStatus(INSUFFICIENT_FUNDS);
            return result;
        }

        if (into.toString().equals(getType()) || into.toString().equals(getCoinType().toString())) {
            result.setStatus(SAME_COIN_TYPE);
            return result;
        }

        int conversionMultiplier = getConversionMultiplierByGoingHigher(into);
        if (conversionMultiplier != -1) {
            convertByGoingHigher(amount, conversionMultiplier, result);
            return result;
        }

        conversionMultiplier = getConversionMultiplierByGoingLower(into);
        if (conversionMultiplier == -1) {
            result.setStatus(INCOMPATIBLE_COIN_TYPE);
            return result;
        }
        convertByGoingLower(amount, conversionMultiplier, result);

        return result;
    }

    public String getRoundedAmount() {
        return AmountScale.abbreviate(amount);
    }
}
