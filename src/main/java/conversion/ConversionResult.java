package conversion;

import currency.CoinType;

/**
 * Outcome of Coin.convert: how many coins of the source type go and how many of the target type
 * come in. status stays 0 when the conversion can be made; otherwise it holds one of Coin's
 * negative codes (INSUFFICIENT_FUNDS, NOT_ENOUGH_TO_CONVERT, SAME_COIN_TYPE), and for
 * NOT_ENOUGH_TO_CONVERT requiredAmount is the least source amount that converts.
 */
public class ConversionResult<S extends CoinType<S>, T extends CoinType<T>> {
    private final S sourceType;
    private final T targetType;
    private int status;
    private int requiredAmount;
    private int fromAmount;
    private int toAmount;

    public ConversionResult(S sourceType, T targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }

    public S getSourceType() {
        return sourceType;
    }

    public T getTargetType() {
        return targetType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRequiredAmount() {
        return requiredAmount;
    }

    public void setRequiredAmount(int requiredAmount) {
        this.requiredAmount = requiredAmount;
    }

    /**
     * Amount taken from the source coin.
     */
    public int getFromAmount() {
        return fromAmount;
    }

    public void setFromAmount(int fromAmount) {
        this.fromAmount = fromAmount;
    }

    /**
     * Amount added to the target coin.
     */
    public int getToAmount() {
        return toAmount;
    }

    public void setToAmount(int toAmount) {
        this.toAmount = toAmount;
    }
}
