/*
 * Lists 5e feats and lets the user create a custom feat based on a row's feat. The row button
 * registers a two-way callback under "edit_feat" and then opens, under that tag, an input dialog
 * prefilled from the row's feat. The callback rebuilds a Feat5e from the dialog's strings.
 * updateStrings shows that feat in a single-view dialog. receiveStrings saves it as custom, links
 * it to the adapter's character and confirms with a toast.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcels;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import java.util.Iterator;
import java.util.List;

public class FeatsAdapter extends FeatsAbstractAdapter<Feat5e, FeatsAdapter.ViewHolder> {

    /**
     * Holds dialog callbacks by tag and supplies the host the dialogs are shown on.
     */
    private final UserInputCallbackRegistry presenter;

    public FeatsAdapter(final UserInputCallbackRegistry presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder extends FeatsAbstractAdapter<Feat5e, ViewHolder>.ViewHolder {

        public ViewHolder(final View itemView) {
            super(itemView);
        }

        @OnClick
        public void onAddEditButton() {

            presenter.register("edit_feat", new StringListUpdater() {

                // Reads four strings in this order: name, source, prerequisite, description.
                // iterator.next throws NoSuchElementException if the list has fewer than four, and
                // any strings after the fourth are ignored.
                private Feat5e buildFeat(final List<String> data) {
                    final Iterator<String> iterator = data.iterator();
                    final Feat5e feat = new Feat5e();
                    feat.setName(iterator.next());
                    feat.setSource(iterator.next());
                    feat.setPrerequisite(iterator.next());
                    feat.setDescription(iterator.next());
                    return feat;
                }

                @Override
                public void updateStrings(final List<String> data) {
                    final Feat5e feat = buildFeat(data);
                    // Each call builds a new Feat5e, and nothing is saved on this path.
                    SingleViewDialogFragment.newInstance(Parcels.wrap(feat), ParcelViewType.FEAT_5E).show(presenter.getHost(), "FEAT_DIALOG");
                }

                @Override
                public void receiveStrings(final List<String> data) {
                    final Feat5e feat = buildFeat(data);
                    // The feat is saved before its taken row is built, and the taken row is keyed
                    // with getCharacterId().
                    feat.setCustom(true);
                    feat.save();
                    TakenMapper.feat5eToTaken(feat, FeatsAdapter.this.getCharacterId()).save();
                    UiUtils.showToast(itemView.getContext(), String.format("Feat %s created and added to your feats.", feat.getName()));
                }
            });

            // Shown after register, so the tag's callback is in place when the dialog answers.
            // getCurrentElement is cast to Feat5e to prefill the fields.
            UserInputDialogFragment.newInstance("Create Feat",
                    UserInputLists.feat5eData((Feat5e) getCurrentElement()), false, true).show(presenter.getHost(), "edit_feat");
        }

        @Override
        protected boolean supportsTaken() {
            return true;
        }

    }

    @Override
    protected ViewHolder createViewHolder(final View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feat_5e_list_item;
    }

}
