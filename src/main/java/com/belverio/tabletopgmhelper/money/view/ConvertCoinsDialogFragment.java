/*
 * Dialog for converting between coin types drawn from the coin list in its arguments. Both
 * spinners and coinTypes share that list's index order, so a spinner position maps straight to a
 * coin and its type. Editing the amount or changing a selection posts a refresh, which calls
 * Coin.convert and shows a message. Only a successful result is kept in conversionResult. OK hands
 * that result to a parent fragment that implements ConversionConfirmListener, and otherwise the
 * dialog stays open.
 */
package com.belverio.tabletopgmhelper.money.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.money.model.Coin;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.io.Serializable;
import java.util.List;

import inventory.list.AmountScale;

import conversion.ConversionResult;
import conversion.CoinTypeItem;

import currency.CoinType;

import org.parceler.Parcels;

public class ConvertCoinsDialogFragment extends ModalDialogFragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.toSpinner)
    AppCompatSpinner toSpinner;
    @BindView(R.id.fromSpinner)
    AppCompatSpinner fromSpinner;
    @BindView(R.id.conversionOutputTextView)
    TextView conversionOutputTextView;
    @BindView(R.id.convertTextView)
    TextView convertTextView;

    /**
     * Set by computeConversionMessage. It is empty after any failed or zero-amount computation.
     */
    private Optional<ConversionResult> conversionResult;
    /**
     * Same order as coinTypes and both spinner adapters; an index in one refers to the same coin
     * in all.
     */
    private List<Coin> coins;
    private List<CoinType> coinTypes;

    /**
     * Stops selection and text callbacks from refreshing until both spinners and coinTypes are set
     * up.
     */
    private boolean initialized = false;

    public ConvertCoinsDialogFragment() {
    }

    /**
     * The CoinType is cast to Serializable, so the passed type must be serializable at runtime. If
     * it is null, onCreateView falls back to the first coin's type.
     */
    public static ConvertCoinsDialogFragment newInstance(List<? extends Coin> coins, CoinType coinType) {
        ConvertCoinsDialogFragment fragment = new ConvertCoinsDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(COINS_KEY, Parcels.wrap(coins));
        args.putSerializable(FROM_COIN_KEY, (Serializable) coinType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DismissCondition getCancelCondition() {
        return new AlwaysTrueCondition();
    }

    @Override
    protected DismissCondition getOkCondition() {
        return this::onConfirmClicked;
    }

    /**
     * Returns whether the dialog may close. That is true only when a result exists and the parent
     * fragment is a ConversionConfirmListener. With no result it shows the current message or a
     * prompt in an alert and keeps the dialog open.
     */
    private boolean onConfirmClicked() {
        if (conversionResult.isPresent()) {
            if (getParentFragment() instanceof ConversionConfirmListener) {
                ((ConversionConfirmListener) getParentFragment()).onConversionConfirmed(conversionResult.get());
                return true;
            }
        } else {
            new AlertDialog.Builder(getContext())
                .setMessage(getOutputTextOrPrompt())
                .setPositiveButton(R.string.ok, null)
                .setCancelable(true)
                .create()
                .show();
            return false;
        }
        return false;
    }

    private static final String COINS_KEY = "coins";
    private static final String FROM_COIN_KEY = "from_coin";

    /**
     * If the arguments or the coin list are missing it dismisses. With no from type it needs at
     * least one coin to default to. The target defaults to the next higher type, or the next lower
     * one when the from type is the highest.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return rootView;
        }

        coins = Parcels.<List<Coin>>unwrap(arguments.getParcelable(COINS_KEY));
        if (coins == null){
            dismiss();
            return rootView;
        }
        CoinType fromCoinType = (CoinType) arguments.getSerializable(FROM_COIN_KEY);
        if (fromCoinType == null) {
            fromCoinType = coins.get(0).getCoinType();
        }
        CoinType toCoinType;
        // A type with neither neighbour leaves toCoinType null, and setUpSpinner then skips
        // preselection.
        if (fromCoinType.getHigherCoin() != null) {
            toCoinType = fromCoinType.getHigherCoin();
        } else {
            toCoinType = fromCoinType.getLowerCoin();
        }

        coinTypes = Stream.of(coins).map(ConvertCoinsDialogFragment::coinTypeOf).toList();

        setUpSpinner(fromSpinner, fromCoinType);
        setUpSpinner(toSpinner, toCoinType);
        // Set only after both spinners are populated, so refreshes from setup selections are
        // ignored.
        initialized = true;
        convertTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence CharSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence CharSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                notifyAmountChanged();
            }
        });
        return rootView;
    }

    private static CoinType coinTypeOf(Coin coin) {
        return coin.getCoinType();
    }

    /**
     * Blank output means the amount was zero or did not parse, so it prompts for an amount of the
     * selected from type.
     */
    private String getOutputTextOrPrompt() {
        String text = conversionOutputTextView.getText().toString();
        if (text.equals("")) {
            text = String.format(
                "Type in the amount of %s to convert.",
                coinTypes.get(fromSpinner.getSelectedItemPosition()).getLabel().toLowerCase());
        }

        return text;
    }

    private void setUpSpinner(AppCompatSpinner spinner, CoinType selectedType) {
        spinner.setAdapter(UiUtils.createListAdapter(getContext(), Stream.of(coins).map(CoinTypeItem::new).toList()));
        if (selectedType != null) {
            selectCoinType(spinner, selectedType);
        }
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Looks the type up with CoinType.equals. If it is not found, the spinner keeps its default
     * selection.
     */
    private void selectCoinType(AppCompatSpinner spinner, CoinType selectedType) {
        int position = coinTypes.indexOf(selectedType);
        if (position != -1) {
            spinner.setSelection(position);
        }
    }

    /**
     * Swaps the two selections. Each setSelection fires onItemSelected, which recomputes the
     * message.
     */
    @OnClick
    public void invertConversion() {
        int fromSpinnerPos = fromSpinner.getSelectedItemPosition();
        fromSpinner.setSelection(toSpinner.getSelectedItemPosition(), true);
        toSpinner.setSelection(fromSpinnerPos, true);
    }

    /**
     * Clears any earlier result first, so a stale conversion cannot be confirmed. Unparseable text
     * counts as 0 and gives an empty message. For example, 7 of a coin whose next higher type
     * takes 10 returns the "need at least 10" message.
     */
    @SuppressLint("DefaultLocale")
    private String computeConversionMessage() {
        this.conversionResult = Optional.empty();
        String enteredAmount = convertTextView.getText().toString();
        int amount = TextFormatUtils.parseIntOrZero(enteredAmount);
        if (amount == 0) {
            return "";
        }
        Coin fromCoin = coins.get(fromSpinner.getSelectedItemPosition());
        CoinType toCoinType = coinTypes.get(toSpinner.getSelectedItemPosition());

        ConversionResult conversionResult = fromCoin.convert(amount, toCoinType);

        String fromName = fromCoin.getCoinType().getLabel().toLowerCase();
        String toName = toCoinType.getLabel().toLowerCase();

        // Only the display is scaled; required and result amounts print as raw numbers.
        String scaledAmount = AmountScale.findScale(amount).formatValue(amount);

        switch (conversionResult.getStatus()) {
            case Coin.INSUFFICIENT_FUNDS:
                if (fromCoin.getAmount() == 0) {
                    return String.format("Unable to convert %s %s - you have 0.", scaledAmount, fromName);
                } else {
                    return String.format("Unable to convert %s %s - you only have %s.",
                        scaledAmount,
                        fromName,
                        fromCoin.getRoundedAmount()
                    );
                }
            case Coin.NOT_ENOUGH_TO_CONVERT:
                return String.format(
                    "Unable to convert %s %s to %s - need at least %s %s",
                    scaledAmount,
                    fromName,
                    toName,
                    conversionResult.getRequiredAmount(),
                    fromName
                );
            case Coin.SAME_COIN_TYPE:
                return String.format("No point in converting %s to %s", fromName, toName);
            case Coin.INCOMPATIBLE_COIN_TYPE:
                return String.format("Unable to convert %s to %s", fromName, toName);
            default:
                // The only branch that stores the result, so confirming needs a successful
                // conversion.
                this.conversionResult = Optional.of(conversionResult);
                return String.format("Convert %s %s to %s %s?",
                    conversionResult.getFromAmount(),
                    fromName,
                    conversionResult.getToAmount(),
                    toName
                );
        }
    }

    private void refreshConversionOutput() {
        conversionOutputTextView.setText(computeConversionMessage());
    }

    /**
     * Implemented by the parent fragment to receive the confirmed result.
     */
    public interface ConversionConfirmListener<T extends CoinType> {
        void onConversionConfirmed(ConversionResult resultInfo);
    }

    /**
     * Posting to convertTextView runs the refresh later on the UI thread, after the current text
     * or selection callback has returned.
     */
    protected void notifyAmountChanged() {
        if (initialized) {
            convertTextView.post(this::refreshConversionOutput);
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        notifyAmountChanged();
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_convert_coins;
    }
}
