/*
 * Lists a character's taken spells, each row with a use button and a prepare toggle. Binding
 * refreshes both buttons and registers a receiver on the callback registry under the holder's
 * request id. Tapping use lists the castable slot levels and shows a spinner dialog tagged with
 * that id, and the chosen label spends a slot on the PcmModuleActivity. Toggling prepared saves
 * the spell and asks the removal check whether the row should leave the list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.dialog.forms.UserInputCallbackRegistry;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SpellsTakenListAdapter extends SpellsListAbstractAdapter<SpellTaken, SpellsTakenListAdapter.ViewHolder> {

    /**
     * Links dialog results to receivers by request id and supplies the host that dialogs are shown
     * on.
     */
    private final UserInputCallbackRegistry host;
    /**
     * Must be set through setRemovalListener before any prepare tap, since
     * onPrepareSpellButtonClick calls it directly.
     */
    private SpellRemovalCheck removalListener;

    public SpellsTakenListAdapter(UserInputCallbackRegistry h) {
        super();
        this.host = h;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spell_taken_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Parent binding runs first so the update calls below read the spell at this position.
        super.bindSpellHolder(holder, position);
        holder.updateUseButton();
        holder.updatePrepareButton();
        // Runs on every bind, registering this holder's receiver under its request id.
        holder.requestSpellSlot();
    }

    public void setRemovalListener(SpellRemovalCheck listener) {
        this.removalListener = listener;
    }

    public class ViewHolder extends SpellsListAbstractAdapter<SpellTaken, SpellsTakenListAdapter.ViewHolder>.SpellViewHolder {

        /**
         * One random id per holder, used both as the dialog tag and as the registry key, which
         * ties a dialog's result to the holder that opened it.
         */
        private String requestId = UUID.randomUUID().toString();

        @BindView(R.id.useSpellButton)
        ImageButton useSpellButton;

        @BindView(R.id.prepareSpellButton)
        ImageButton prepareSpellButton;

        @BindView(R.id.topBarLayout)
        View topBarLayout;

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        protected boolean supportsTaken() {
            return false;
        }

        @Override
        protected boolean isTakenCopy() {
            return true;
        }

        @OnClick
        public void onPrepareSpellButtonClick() {
            // getAdapterPosition is -1 when the holder has no position in the adapter, such as
            // during removal, and the tap is ignored then.
            if (getAdapterPosition() == -1) return;
            SpellTaken spell = getSpellTaken();
            spell.switchPreparedState();
            spell.save();
            // The check sees the spell after its prepared state was toggled and saved.
            if (removalListener.shouldRemoveSpell(getSpellTaken())) {
                int position = getAdapterPosition();
                // Removing from the backing list and notifying the same position keeps data and
                // views in step.
                SpellsTakenListAdapter.this.getElements().remove(position);
                SpellsTakenListAdapter.this.notifyItemRemoved(position);
            } else {
                updatePrepareButton();
                swipeLayout.close();
            }

        }

        private PcmModuleActivity getActivity() {
            // Assumes the row's context is a PcmModuleActivity, and any other context fails the
            // cast.
            return (PcmModuleActivity) itemView.getContext();
        }

        private SpellTaken getSpellTaken() {
            return elements.get(getAdapterPosition());
        }

        private boolean isCantripSpell() {
            return getSpellTaken().isCantrip();
        }

        @OnClick
        @SuppressLint("DefaultLocale")
        public void onUseSpellButtonClick() {
            SpellTaken spell = getSpellTaken();
            PcmModuleActivity activity = getActivity();
            int spellLevel = Integer.parseInt(spell.getLevel());
            List<Integer> allSlots = activity.getCurrentSpellSlots2();
            int warlockPactSlots = activity.getWarlockPactSlots();

            // Slots without uses left are still listed, but disabled
            List<String> disabledSlots = new ArrayList<>();
            // Entry level - 1 holds that level's uses. For a level 2 spell with allSlots [3, 0, 1,
            // 0], levels 2 to 4 give "2 (0 left)", "3 (1 left)" and "4 (0 left)", and the first
            // and last go into disabledSlots.
            List<String> slotNameItems = IntStream.range(spellLevel, allSlots.size() + 1).boxed()
                    .map(level -> {
                        Integer remaining = allSlots.get(level - 1);
                        String slot = String.format("%d (%d left)", level, remaining);
                        if (remaining == 0) disabledSlots.add(slot);
                        return slot;
                    })
                    .toList();
            // A value of -1 adds no pact entry, and 0 adds one that is disabled.
            if (warlockPactSlots > -1) {
                String warlockSlot = String.format("%s (%d left)", "Warlock spell slot", warlockPactSlots);
                slotNameItems.add(warlockSlot);
                if (warlockPactSlots == 0) {
                    disabledSlots.add(warlockSlot);
                }
            }
            // In the example above, four levels reach level 2 and some count is nonzero, so
            // canUseSlot is true. The size test below also blocks the dialog when every listed
            // entry is disabled.
            boolean canUseSlot = allSlots.size() >= spellLevel && Stream.of(allSlots).filter(s -> s != 0).count() > 0
                    || warlockPactSlots > 0;
            if (!canUseSlot || slotNameItems.size() <= disabledSlots.size()) {
                new AlertDialog.Builder(itemView.getContext())
                        .setMessage("You don't have any spell slots, that can be used to cast a spell of level " + spell.getLevel())
                        .setPositiveButton(R.string.ok, null)
                        .create().show();
                return;
            }

            UserInputDataList list = UserInputDataList.singleton(new SpinnerUserInputData(null, "Spell slot level", slotNameItems, disabledSlots));
            // The dialog tag is requestId, the key requestSpellSlot registered, so the chosen
            // label reaches this holder's receiver.
            UserInputDialogFragment.newInstance(String.format("Use %s at level:", spell.getName()), list)
                    .show(host.getHost(), requestId);
        }

        // Uses up the slot picked in the dialog opened by onUseSpellButtonClick
        public void requestSpellSlot() {
            host.register(requestId, new StringListReceiver() {
                @Override
                public void receiveStrings(List<String> list) {
                    String spellSlot = list.get(0);
                    if (spellSlot.contains("Warlock")) {
                        getActivity().useWarlockSlot();
                        Toast.makeText(getActivity(), "Used warlock spell slot", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first character is read as the level, so "3 (1 left)" spends a
                        // level 3 slot.
                        int spellSlotInt = TextFormatUtils.parseIntOrZero(spellSlot.substring(0, 1));
                        getActivity().useSpellSlot(spellSlotInt);
                        Toast.makeText(getActivity(), "Used spell slot of level " + spellSlotInt, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        public void updatePrepareButton() {
            Resources res = itemView.getContext().getResources();
            boolean prepared = getSpellTaken().isPrepared();
            topBarLayout.setBackgroundColor(res.getColor(prepared ? R.color.spell_color : R.color.primaryDark));
            // A prepared cantrip hides the toggle, so it cannot be unprepared from this row. Other
            // spells show a check or an empty bookmark for their prepared state.
            if (isCantripSpell() && getCurrentElement().isPrepared()) {
                prepareSpellButton.setVisibility(View.GONE);
            } else {
                prepareSpellButton.setVisibility(View.VISIBLE);
                prepareSpellButton.setImageDrawable(ContextCompat.getDrawable(
                        itemView.getContext(),
                        prepared
                                ? R.drawable.ic_bookmark_check_white_48dp
                                : R.drawable.ic_bookmark_border_white_48dp));
            }
        }

        public void updateUseButton() {
            // Cantrips hide the use button, so the slot selection only runs for leveled spells.
            useSpellButton.setVisibility(isCantripSpell() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Decides, after a prepare toggle is saved, whether that spell's row is dropped from the list.
     */
    public interface SpellRemovalCheck {
        boolean shouldRemoveSpell(SpellTaken spell);
    }
}
