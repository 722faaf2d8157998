/*
 * Lists coins in a modal, ordered from the highest denomination down, and lets the user convert
 * between denominations and toggle the display of hidden coins. Subclasses supply the coins
 * through createCoinsSource. onCreateView builds the input callback registry and the coin source.
 * createAdapter, refreshData, buildCoinChain and the button handlers all read those fields, so
 * they rely on onCreateView having assigned them first. A confirmed conversion is applied to the
 * adapter as a decrease on one coin type and an increase on another, while plain user-input
 * results are forwarded to the registry.
 */
package com.belverio.tabletopgmhelper.money.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import app.dialog.forms.UserInputCallbackRegistry;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment;
import com.belverio.tabletopgmhelper.money.model.Coin;
import com.belverio.tabletopgmhelper.money.view.ConvertCoinsDialogFragment;
import com.belverio.tabletopgmhelper.money.view.adapter.CoinAdapter;
import com.annimon.stream.Stream;
import conversion.ConversionResult;
import coinsource.CoinsSource;
import currency.CoinType;

import java.util.ArrayList;
import java.util.List;

public abstract class CoinsManagerModalFragment<C extends Coin<T>, T extends CoinType<T>> extends ListModalFragment
        implements UserInputDialogFragment.ConfirmListener, ConvertCoinsDialogFragment.ConversionConfirmListener<T> {

    /**
     * Shared with the adapter and holding the child fragment manager as its host; onConfirm
     * dispatches dialog results into it, and onConvertButton shows dialogs through its host.
     */
    @Nullable
    private UserInputCallbackRegistry coinsState;
    @Nullable
    private CoinAdapter<C> coinAdapter;
    @Nullable
    private CoinsSource<C, T> coinsSource;

    @Override
    public String getTitle() {
        return "Wealth";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coins_modal;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        coinAdapter = new CoinAdapter<>(coinsState);
        // The adapter is filled with the ordered chain before it is returned, so the first display
        // already runs top denomination down.
        coinAdapter.setCoins(buildCoinChain());
        return coinAdapter;
    }

    @Override
    public void refreshData() {
        // Rebuilds the chain from the source on every refresh, then redraws every row, since any
        // coin's amount or order may have changed.
        coinAdapter.setCoins(buildCoinChain());
        coinAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean handleBackPress() {
        // A back press first leaves the hidden-coin view and returns false instead of deferring to
        // the superclass; only a press while hidden coins are not shown reaches super.
        if (coinAdapter.isShowingHidden()) {
            coinAdapter.toggleShowingHidden();
            return false;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    protected boolean isAnimatedDismiss() {
        return false;
    }

    // Orders the coins from the highest denomination down through each lower one.
    protected List<C> buildCoinChain() {
        List<C> coins = coinsSource.getCoins();
        // The top coin is the one whose type has no higher coin; get() throws if the source holds
        // no such coin.
        C higherCoin = Stream.of(coins)
            .filter(CoinsManagerModalFragment::isTopCoin)
            .findFirst()
            .get();
        T coinType = higherCoin.getCoinType();
        List<C> myCoins = new ArrayList<>();
        myCoins.add(higherCoin);
        // Follows lower-coin links until a type has none. With types gold, silver and copper, the
        // list starts as [gold]. Gold's lower type is silver, so silver is appended; silver's
        // lower type is copper, so copper is appended. Copper has no lower type, and the loop ends
        // with [gold, silver, copper]. If a lower type has no coin in the list, get() throws.
        while (coinType.getLowerCoin() != null) {
            // Copied because the lambda below needs an effectively final variable, and coinType is
            // reassigned on each pass.
            T iterationCoinType = coinType;
            C lowerCoin = Stream.of(coins)
                .filter(obj -> CoinsManagerModalFragment.isLowerCoinOf(iterationCoinType, obj))
                .findFirst()
                .get();
            myCoins.add(lowerCoin);
            coinType = lowerCoin.getCoinType();
        }
        return myCoins;
    }

    private static boolean isTopCoin(Coin<?> coin) {
        return coin.getCoinType().getHigherCoin() == null;
    }

    private static boolean isLowerCoinOf(CoinType<?> coinType, Coin<?> coin) {
        // Uses equals, so matching depends on CoinType equality rather than on identity.
        return coin.getCoinType().equals(coinType.getLowerCoin());
    }

    @NonNull
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The registry takes the child fragment manager as host, and the conversion dialog is
        // later shown on that same manager.
        coinsState = new UserInputCallbackRegistry();
        coinsState.setHost(getChildFragmentManager());

        coinsSource = createCoinsSource();

        return view;
    }

    protected abstract CoinsSource<C, T> createCoinsSource();

    @OnClick
    public void onConvertButton() {
        // Preselects the type of the first visible coin in top-down order, or null when every coin
        // is hidden.
        CoinType coin = Stream.of(buildCoinChain())
            .filter(Coin::isVisible)
            .map(Coin::getCoinType)
            .findFirst()
            .orElse(null);
        ConvertCoinsDialogFragment.newInstance(
            buildCoinChain(),
            coin
        ).show(
            coinsState.getHost(),
            "CONVERT_COIN"
        );
    }

    @OnClick
    public void onManageVisibilityButton() {
        coinAdapter.toggleShowingHidden();
    }

    @Override
    public void onConversionConfirmed(ConversionResult conversionResult) {
        // Subtracts the converted amount from the source type before adding the resulting amount
        // to the target type.
        coinAdapter.decreaseAmount(conversionResult.getSourceType(), conversionResult.getFromAmount());
        coinAdapter.increaseAmount(conversionResult.getTargetType(), conversionResult.getToAmount());
    }

    @Override
    public void onConfirm(String reason, List<String> result) {
        // Results from any user-input dialog are passed on with their reason string so the
        // registry can route them.
        coinsState.dispatchInputs(reason, result);
    }

}
