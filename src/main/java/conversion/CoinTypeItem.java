package conversion;

import com.belverio.tabletopgmhelper.money.model.Coin;

/**
 * Spinner entry for one coin of the conversion dialog; it shows the label of the coin's type.
 */
public class CoinTypeItem {
    private final Coin<?> coin;

    public CoinTypeItem(Coin<?> coin) {
        this.coin = coin;
    }

    @Override
    public String toString() {
        return coin.getCoinType().getLabel();
    }
}
