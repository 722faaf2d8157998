/*
 * RecyclerView adapter over an encounter's coins. Every adapter position indexes getVisibleCoins:
 * the full list while showingHidden is on, otherwise only coins marked visible. In hidden mode
 * each row shows a radio button that sets and saves the coin's visibility. In normal mode tapping
 * a row opens the conversion dialog, and the add and subtract buttons collect a number through an
 * input dialog whose result comes back through the host registry. Amount changes are saved at once
 * and send a payload that plays a pulse.
 */
package com.belverio.tabletopgmhelper.money.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.money.model.Coin;
import com.belverio.tabletopgmhelper.money.view.ConvertCoinsDialogFragment;
import com.belverio.tabletopgmhelper.ui.CircleLetterView;

import java.util.ArrayList;
import java.util.List;

import currency.CoinType;

import app.dialog.forms.UserInputCallbackRegistry;

import inventory.list.AnimatedCounter;
import inventory.list.AbbreviatedCounter;

public class CoinAdapter<C extends Coin> extends RecyclerView.Adapter<CoinAdapter<C>.ViewHolder> {

    /**
     * Supplies the callback registry for input dialogs, and through getHost, where dialogs are
     * shown.
     */
    private final UserInputCallbackRegistry host;
    private List<C> coins;
    private boolean showingHidden = false;

    public CoinAdapter(UserInputCallbackRegistry host) {
        this.host = host;
        coins = new ArrayList<>();
    }

    public void increaseAmount(CoinType coinType, int amount) {
        adjustAmount(coinType, amount);
    }

    public void decreaseAmount(CoinType coinType, int amount) {
        adjustAmount(coinType, -amount);
    }

    /**
     * findCoin fails when no coin has the type. Amounts are not clamped here, so decreasing can go
     * below zero. A coin hidden in the current mode gets no row notification.
     */
    private void adjustAmount(CoinType coinType, int amountToAdd) {
        C coin = findCoin(coinType);
        coin.setAmount(coin.getAmount() + amountToAdd);
        coin.save();
        final int index = getVisibleCoins().indexOf(coin);
        if (index != -1) {
            notifyItemChanged(index, amountChangePayload);
        }
    }

    public C findCoin(CoinType coinType) {
        // Matches by CoinType.equals and returns the first match in list order.
        return Stream.of(coins).filter(coin -> matchesCoinType(coinType, coin)).findFirst().get();
    }

    /**
     * Builds the filtered list on each call, so positions always reflect current visibility flags.
     */
    private List<C> getVisibleCoins() {
        return showingHidden ? coins : Stream.of(coins).filter(Coin::isVisible).toList();
    }

    private static boolean matchesCoinType(final CoinType coinType, final Coin coin) {
        return coin.getCoinType().equals(coinType);
    }

    @Override
    public CoinAdapter<C>.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coin_item_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Marks a partial rebind caused by an amount change.
     */
    private static final Object amountChangePayload = "amount_change";

    /**
     * The base call performs the full bind through the two-argument overload, so the pulse plays
     * on the counter that bindCoin has just created.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.contains(amountChangePayload)) {
            holder.amountController.playPulse();
        }
    }

    /**
     * In hidden mode the radio button appears and the amount layout turns INVISIBLE, keeping its
     * space so rows don't shift.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        C coin = getVisibleCoins().get(position);
        holder.bindCoin(coin);
        holder.radioButton.setVisibility(showingHidden ? View.VISIBLE : View.GONE);
        holder.radioButton.setChecked(coin.isVisible());
        holder.amountLayout.setVisibility(showingHidden ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return getVisibleCoins().size();
    }

    /**
     * Walks a copy of the full list in order. When showing, each hidden coin is inserted at its
     * full-list index. When hiding, each one is removed and dropped from the copy so later indices
     * follow the shrinking list. With [A visible, B hidden, C visible], hiding removes index 1,
     * then rows 0 and 1 are changed so they redraw the radio and amount layout.
     */
    public void toggleShowingHidden() {
        showingHidden = !showingHidden;
        List<Coin> copy = new ArrayList<>(coins);
        for (int i = 0; i < copy.size(); i++) {
            Coin coin = copy.get(i);
            if (!coin.isVisible()) {
                if (showingHidden) {
                    notifyItemInserted(i);
                } else {
                    notifyItemRemoved(i);
                    copy.remove(i);
                    i--;
                }
            }
        }
        for (int i = 0; i < copy.size(); i++) {
            Coin coin = copy.get(i);
            if (coin.isVisible()) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Keeps the caller's list itself and sends no change notification.
     */
    public void setCoins(List<C> coins) {
        this.coins = coins;
    }

    public boolean isShowingHidden() {
        return showingHidden;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTextView) TextView nameTextView;
        @BindView(R.id.amountTextView) TextView amountTextView;
        @BindView(R.id.smallAmountTextView) TextView smallAmountTextView;
        @BindView(R.id.circleLetterView) CircleLetterView circleLetterView;
        @BindView(R.id.background) View background;
        @BindView(R.id.amountLayout) View amountLayout;
        @BindView(R.id.radioButton) AppCompatRadioButton radioButton;

        /**
         * Replaced on every bindCoin, so it always wraps the current row's text views.
         */
        private AnimatedCounter<Coin> amountController;

        /**
         * The adapter position indexes the visible list, not the full coins list.
         */
        private C getCoin() {
            return getVisibleCoins().get(getAdapterPosition());
        }

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Any check change writes visibility and saves at once.
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                C coin = getVisibleCoins().get(getAdapterPosition());
                coin.setVisible(isChecked);
                coin.save();
            });
            // In hidden mode a tap toggles the radio button, whose listener saves the change.
            // Otherwise the dialog gets the whole coin list, hidden coins included, with this
            // coin's type as the from type.
            background.setOnClickListener(view -> {
                if (showingHidden) {
                    radioButton.setChecked(!radioButton.isChecked());
                } else {
                    ConvertCoinsDialogFragment
                        .newInstance(coins, getCoin().getCoinType())
                        .show(host.getHost(), "CONVERT_COIN");
                }
            });
        }

        /**
         * The circle shows the label's first character. The counter is limited to zero through
         * Integer.MAX_VALUE.
         */
        public void bindCoin(C coin) {
            String coinName = coin.getCoinType().getLabel();
            nameTextView.setText(coinName);
            amountController = new AbbreviatedCounter<>(amountTextView, smallAmountTextView);
            amountController.redraw(coin.getAmount());
            amountController.setMinValue(0);
            amountController.setMaxValue(Integer.MAX_VALUE);
            circleLetterView.showLetter(coinName.charAt(0), coin.getCoinType().getColor());
        }

        /**
         * Registers the receiver under the same key used as the dialog tag. It applies the first
         * string through the counter, saves, and then unregisters so a later dialog can register
         * again.
         */
        @OnClick
        public void onAddButtonClick() {
            Coin coin = getCoin();
            host.register("add_coins", new StringListReceiver() {
                @Override
                public void receiveStrings(final List<String> strings) {
                    amountController.increment(strings.get(0), coin);
                    coin.save();

                    host.unregister("add_coins");
                }
            });

            UserInputDialogFragment dialogFragment = UserInputDialogFragment.newInstance(
                String.format("Increase amount of %s by:", coin.getCoinType().getLabel()),
                new EditTextUserInputData(
                    "numeric_type", null, null, false, 9
                )
            );
            dialogFragment.show(host.getHost(), "add_coins");
        }

        /**
         * Mirror of the add flow, but decrements through the counter under the "subtract_coins"
         * key.
         */
        @OnClick
        public void onSubtractButtonClick() {
            Coin coin = getCoin();
            host.register("subtract_coins", new StringListReceiver() {
                @Override
                public void receiveStrings(final List<String> strings) {
                    amountController.decrement(strings.get(0), coin);
                    coin.save();

                    host.unregister("subtract_coins");
                }
            });

            UserInputDialogFragment dialogFragment = UserInputDialogFragment.newInstance(
                String.format("Decrease amount of %s by:", coin.getCoinType().getLabel()),
                new EditTextUserInputData(
                    "numeric_type", null, null, false, 9
                )
            );
            dialogFragment.show(host.getHost(), "subtract_coins");
        }
    }
}
