/*
 * Lists a player character's feats and lets the user build a custom feat from an existing one.
 * Tapping a row's add/edit button registers a callback under "add_edit_tag" with the dialog host,
 * then shows an input dialog filled from that feat under the same tag. The callback either
 * previews the entered feat in a single view dialog or saves it together with a taken record for
 * the player. Rows check their taken state against FeatTaken rows, and createModel maps the row's
 * feat to such a record.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import org.parceler.Parcels;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

public class FeatsListAdapter extends FeatsAbstractAdapter<Feat, FeatsListAdapter.ViewHolder> {
    public class ViewHolder extends FeatsAbstractAdapter<Feat, FeatsListAdapter.ViewHolder>.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Registers the callback under the tag that onAddEditButtonClick uses to show the dialog,
         * which ties the dialog to this callback.
         */
        private void showCustomFeatDialog() {
            dialogHost.register("add_edit_tag", new StringListUpdater() {
                @Override
                public void updateStrings(List<String> strings) {
                    Feat feat = createFeat(strings);
                    SingleViewDialogFragment.newInstance(Parcels.wrap(feat), ParcelViewType.FEAT).show(dialogHost.getHost(), "PREVIEW");
                }

                @Override
                public void receiveStrings(List<String> strings) {
                    Feat feat = createFeat(strings);
                    feat.save();
                    TakenMapper.featToTaken(feat, player.getPk()).save();
                    UiUtils.showToast(itemView.getContext(), "Feat " + feat.getName() + " created and added to your character's feats");
                }

                // Builds the feat from the entered strings, then gives it a custom-feat internal
                // id taken from Feat.
                protected Feat createFeat(List<String> strings) {
                    Feat feat = new Feat();
                    feat.switchData(strings);
                    feat.setInternalId(Feat.getCustomFeatInternalId());
                    return feat;
                }
            });
        }

        /**
         * Turns on the taken lookup inherited from Abstract4eAdapter, which queries FeatTaken by
         * internal id and characterId.
         */
        @Override
        protected boolean supportsTaken() {
            return true;
        }

        @Override
        protected BaseModel createModel() {
            // characterId is -1 when the adapter has no player.
            return TakenMapper.featToTaken(getFeat(), characterId);
        }

        /**
         * Uses the holder's current adapter position, so it is valid only while the holder is
         * bound to a row; an unbound holder reports -1 and the list lookup throws.
         */
        public Feat getFeat() {
            return elements.get(getAdapterPosition());
        }

        /**
         * Rendering
         */

        @Override
        public void updateButtonVisibility() {
            super.updateButtonVisibility();
        }

        /**
         * Events
         */

        @OnClick
        public void onAddEditButtonClick() {
            Feat feat = getFeat();
            showCustomFeatDialog();
            UserInputDialogFragment dialog = UserInputDialogFragment.newInstance("Create new Power based on " + feat.getName(), UserInputLists.featData(feat), false, true);
            dialog.show(dialogHost.getHost(), "add_edit_tag");
        }
    }

    private final UserInputCallbackRegistry dialogHost;

    public FeatsListAdapter(PlayerCharacter4e player, UserInputCallbackRegistry dialogHost) {
        super(player);
        this.dialogHost = dialogHost;
    }

    @Override
    protected ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Rendering
     */

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feat_list_item;
    }
}
