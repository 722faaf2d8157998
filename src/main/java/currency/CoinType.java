package currency;

/**
 * One kind of coin in a chain ordered by value. Each type knows its neighbours and how many of
 * the neighbour make (or are made from) one of it; null marks the end of the chain and 0 the
 * matching multiplier. Coin walks the chain with these to convert amounts.
 */
public interface CoinType<T extends CoinType<T>> {
    int getColor();

    /**
     * The next coin worth more, or null for the most valuable coin.
     */
    T getHigherCoin();

    /**
     * How many of this coin make one higher coin.
     */
    int getHigherCoinMultiplier();

    String getLabel();

    /**
     * The next coin worth less, or null for the least valuable coin.
     */
    T getLowerCoin();

    /**
     * How many lower coins make one of this coin.
     */
    int getLowerCoinMultiplier();
}
