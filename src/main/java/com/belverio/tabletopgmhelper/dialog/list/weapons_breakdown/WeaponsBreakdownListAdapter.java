/*
 * Shows a character's weapon attack and damage breakdowns as swipeable rows. Each row has
 * per-component bonus chips, a note when its weapon is no longer among the taken items, and delete
 * and edit actions. setBreakdowns supplies the list. onBindViewHolder fills the text, asks the
 * holder to fill both chip rows, and registers the holder with the callback registry under the
 * holder's own random key. Edit opens a UserInputDialogFragment tagged with that key, and the
 * result comes back to onItemsSelected, which rewrites the breakdown, saves it and refreshes the
 * row. Delete asks for confirmation, then deletes the model, removes it from the list and notifies
 * the adapter.
 */
package com.belverio.tabletopgmhelper.dialog.list.weapons_breakdown;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.WeaponBreakdown;
import com.belverio.tabletopgmhelper.ui.SwipeLayout;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

public class WeaponsBreakdownListAdapter extends RecyclerView.Adapter<WeaponsBreakdownListAdapter.ViewHolder> {

    /**
     * Holders register their edit callbacks here, and getHost supplies what the edit dialog is
     * shown on.
     */
    private final UserInputCallbackRegistry host;
    /**
     * Only its values are searched for the missing-weapon check; the whole map goes to the edit
     * form and to switchData.
     */
    private final HashMap<String, ItemTaken> takenItems;
    private final PlayerCharacter4e character;

    /**
     * Stored as given by setBreakdowns, not copied, so deleteBreakdown's remove also shrinks the
     * caller's list.
     */
    private List<WeaponBreakdown> breakdowns = new ArrayList<>();

    public WeaponsBreakdownListAdapter(HashMap<String, ItemTaken> takenItems, PlayerCharacter4e character, UserInputCallbackRegistry host) {
        this.takenItems = takenItems;
        this.character = character;
        this.host = host;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.weapons_breakdown_list_item, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        WeaponBreakdown breakdown = breakdowns.get(position);

        String nameText = breakdown.getName();
        // For example, a breakdown named "Dagger" that is off-hand is shown as "Dagger
        // (off-hand)".
        if (breakdown.isOffHand())
            nameText += " (off-hand)";

        vh.nameTextView.setText(nameText);
        vh.attackTextView.setText("Attack: " + TextFormatUtils.formatModifier(breakdown.getAttackBonus(character)));
        vh.damageTextView.setText("Damage: " + breakdown.getDamageText(character));
        vh.bindAttackBreakdown(breakdown);
        vh.bindDamageBreakdown(breakdown);

        // Blank descriptions hide the view, and the text is set to null so a recycled row does not
        // keep another item's text.
        if (!TextFormatUtils.isBlank(breakdown.getUserDescription())) {
            vh.userDescriptionTextView.setText(breakdown.getUserDescription());
            vh.userDescriptionTextView.setVisibility(View.VISIBLE);
        } else {
            vh.userDescriptionTextView.setText(null);
            vh.userDescriptionTextView.setVisibility(View.GONE);
        }

        // The forced-implement label's visibility is set on every bind, so recycled rows never
        // carry over the previous item's state.
        vh.implementForcedTextView.setVisibility(breakdown.isImplementForced() ? View.VISIBLE : View.GONE);

        // no taken item matches the weapon this breakdown was made for
        boolean weaponMissing = Stream.of(takenItems.values()).noneMatch(t -> isSameItem(breakdown, t));
        if (weaponMissing) {
            vh.weaponMissingView.setVisibility(View.VISIBLE);
            // The word "implement" is used only for type "Implement" without a forced implement; a
            // forced implement, or any other type, reads "weapon".
            boolean isImplement = breakdown.getType().equals("Implement") && !breakdown.isImplementForced();
            vh.weaponMissingTextView.setText(String.format("This %s is not in your inventory anymore", isImplement ? "implement" : "weapon"));
        }

        // Set on both branches so a recycled row that showed the warning is hidden again when its
        // new item has a matching weapon.
        vh.weaponMissingView.setVisibility(weaponMissing ? View.VISIBLE : View.GONE);

        // Runs on every bind with the same per-holder key, so the registry always points at this
        // holder's callback.
        vh.subscribeToItems();
    }

    @Override
    public void onViewRecycled(ViewHolder vh) {
        super.onViewRecycled(vh);
        // Resets the swipe state so a row swiped open for one item is not shown open when reused
        // for another.
        vh.swipeLayout.reset();
    }

    /**
     * With scrollToEnd, only the last index is reported as inserted, which matches the new list
     * being the old one plus one appended item; for example, going from 3 to 4 items notifies
     * position 3. Otherwise the whole list is refreshed. This method does not scroll anything
     * itself.
     */
    public void setBreakdowns(List<WeaponBreakdown> breakdowns, boolean scrollToEnd) {
        this.breakdowns = breakdowns;
        if (scrollToEnd)
            notifyItemInserted(breakdowns.size() - 1);
        else
            notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return breakdowns.size();
    }

    private static boolean isSameItem(WeaponBreakdown breakdown, ItemTaken t) {
        // A breakdown belongs to a taken item when its stored item id equals that item's pk.
        return t.getPk() == breakdown.getWeaponItemTakenId();
    }

    /**
     * Non-static, so it reads the adapter's breakdowns, character, takenItems and host directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.attackBreakdownLayout)
        ViewGroup attackBreakdownLayout;

        @BindView(R.id.damageBreakdownLayout)
        ViewGroup damageBreakdownLayout;

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.attackTextView)
        TextView attackTextView;

        @BindView(R.id.damageTextView)
        TextView damageTextView;

        @BindView(R.id.userDescriptionTextView)
        TextView userDescriptionTextView;

        @BindView(R.id.implementForcedTextView)
        TextView implementForcedTextView;

        @BindView(R.id.weaponMissingView)
        View weaponMissingView;

        @BindView(R.id.weaponMissingTextView)
        TextView weaponMissingTextView;

        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        // identifies this holder's results from the edit dialog
        private final String requestKey = UUID.randomUUID().toString();

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Child index decides the component: 0 half level, 1 ability, 2 proficiency, 3 feat, 4
         * enhancement, 5 misc. Slots 2 and 4 are hidden when zero and made visible again
         * otherwise, because recycled rows may have hidden them. More than six children throws,
         * fewer simply skips the later components, and every child must be a TitleTextView or the
         * cast fails.
         */
        public void bindAttackBreakdown(WeaponBreakdown weaponBreakdown) {
            int count = attackBreakdownLayout.getChildCount();

            for (int i = 0; i < count; i++) {
                TitleTextView view = (TitleTextView) attackBreakdownLayout.getChildAt(i);
                final int bonusValue;
                final String bonusTitle;

                switch (i) {
                    case 0:
                        bonusValue = character.getHalfLevel();
                        bonusTitle = "1/2 lvl";
                        break;
                    case 1:
                        bonusValue = weaponBreakdown.getAbilityScoreModifier(character);
                        bonusTitle = "Abil.";
                        break;
                    case 2:
                        bonusValue = weaponBreakdown.getWeaponProficiencyBonus();
                        bonusTitle = "Prof.";
                        // continue skips setTitle and setText, so a hidden chip keeps stale text
                        // while it is invisible.
                        if (bonusValue == 0) {
                            view.setVisibility(View.GONE);
                            continue;
                        }
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        bonusValue = weaponBreakdown.getAttackFeatBonusValue(character);
                        bonusTitle = "Feat";
                        break;
                    case 4:
                        bonusValue = weaponBreakdown.getEnhancement();
                        bonusTitle = "Enh.";
                        if (bonusValue == 0) {
                            view.setVisibility(View.GONE);
                            continue;
                        }
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        bonusValue = weaponBreakdown.getAttackMiscBonus();
                        bonusTitle = "Misc.";
                        break;
                    default:
                        throw new IllegalArgumentException("attackBreakdownLayout has illegal amount of child views!");
                }

                view.setTitle(bonusTitle);
                view.setText(TextFormatUtils.formatModifier(bonusValue));
            }
        }

        /**
         * Same scheme with four slots: 0 ability (hidden for off-hand), 1 feat, 2 enhancement
         * (hidden when zero), 3 misc. A fifth child makes it throw.
         */
        public void bindDamageBreakdown(WeaponBreakdown weaponBreakdown) {

            int count = damageBreakdownLayout.getChildCount();

            for (int i = 0; i < count; i++) {
                TitleTextView view = (TitleTextView) damageBreakdownLayout.getChildAt(i);
                final int bonusValue;
                final String bonusTitle;

                switch (i) {
                    case 0:
                        if (weaponBreakdown.isOffHand()) { // the ability modifier is not shown for off-hand weapons
                            view.setVisibility(View.GONE);
                            continue;
                        }
                        view.setVisibility(View.VISIBLE);
                        bonusValue = weaponBreakdown.getDamageAbilityScoreModifier(character);
                        bonusTitle = "Abil.";
                        break;
                    case 1:
                        bonusValue = weaponBreakdown.getDamageFeatBonusValue(character);
                        bonusTitle = "Feat";
                        break;
                    case 2:
                        bonusValue = weaponBreakdown.getEnhancement();
                        bonusTitle = "Enh.";
                        if (bonusValue == 0) {
                            view.setVisibility(View.GONE);
                            continue;
                        }
                        view.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        bonusValue = weaponBreakdown.getDamageMiscBonus();
                        bonusTitle = "Misc.";
                        break;
                    default:
                        throw new IllegalArgumentException("damageBreakdownLayout has illegal amount of child views!");
                }

                view.setTitle(bonusTitle);
                view.setText(TextFormatUtils.formatModifier(bonusValue));
            }
        }

        public void subscribeToItems() {
            // Passes a method reference bound to this holder, so callbacks reach this holder and
            // its current position.
            host.register(requestKey, this::onItemsSelected);
        }

        @OnClick(R.id.deleteButton)
        public void onDeleteButtonClick() {
            // The name in the message is read at click time from the holder's current position.
            new AlertDialog.Builder(itemView.getContext())
                    .setMessage(String.format("Are you sure you want to delete breakdown of %s?", breakdowns.get(getAdapterPosition()).getName()))
                    .setPositiveButton(R.string.yes, (d, a) -> onDeleteConfirmed(d, a))
                    .setNegativeButton(R.string.no, null)
                    .create()
                    .show();
        }

        @OnClick(R.id.surfaceLayout)
        public void onSurfaceLayoutClick() {
            swipeLayout.toggle();
        }

        @OnClick(R.id.editButton)
        public void onEditButtonClick() {
            // The form is built from the currently bound breakdown together with takenItems, and
            // its result comes back through requestKey.
            UserInputDialogFragment.newInstance("Edit Attack and Damage Breakdown", UserInputLists.weaponBreakdownData(getBreakdown(), takenItems), false)
                    .show(host.getHost(), requestKey);
        }

        private void deleteBreakdown() {
            // The index is read once, because the same value must address both the model delete
            // and the list removal.
            int index = getAdapterPosition();
            breakdowns.get(index).delete();
            breakdowns.remove(index);
            // Reports a single removal so the neighbouring rows stay and shift, instead of the
            // whole list being rebound.
            WeaponsBreakdownListAdapter.this.notifyItemRemoved(index);
        }

        private void onDeleteConfirmed(DialogInterface d, int a) {
            deleteBreakdown();
        }

        private void onItemsSelected(List items) {
            WeaponBreakdown breakdown = getBreakdown();
            // Applies the chosen form values to the breakdown. save then persists it, and the row
            // refresh that follows re-runs the bind, including the missing-weapon check.
            WeaponBreakdown.switchData(breakdown, takenItems, items);
            breakdown.save();
            WeaponsBreakdownListAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        private WeaponBreakdown getBreakdown() {
            return breakdowns.get(getAdapterPosition());
        }
    }
}
