package coinsource;

import com.belverio.tabletopgmhelper.money.model.Coin;

import currency.CoinType;

import java.util.List;

/**
 * Loads the stored coins a wealth screen shows, for example those of one encounter.
 */
public interface CoinsSource<C extends Coin<T>, T extends CoinType<T>> {
    List<C> getCoins();
}
