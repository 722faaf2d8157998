/*
 * Shows a character's stored attack breakdowns in a RecyclerView and keeps them in step with the
 * database. setupViews loads the rows for the character's pk into an AttackBreakdownAdapter,
 * listens to its item actions and registers a receiver under the add_breakdown_dialog tag. refresh
 * shows the dialog with that tag, and the receiver saves a new breakdown from the returned strings
 * and appends it. refresh2 reloads the list from the database, and copying saves a duplicate
 * placed just after its source.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdown;
import com.belverio.tabletopgmhelper.encounters.player_character.model.AttackBreakdownAdapter2;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.AttackBreakdownAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.view.CharacterSheetSectionFragment;

import java.util.List;

import app.dialog.forms.UserInputLists;

import ui.fragment.Refreshable;

import listener.ItemListListener;

import com.raizlabs.android.dbflow.sql.language.Select;

public class FendeDex5eAttacksSectionFragment extends CharacterSheetSectionFragment<PlayerCharacter> implements ItemListListener<AttackBreakdown>, Refreshable {

    private AttackBreakdownAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_char_sheet_5e_attacks;
    }

    @Override
    public String getTitle2() {
        return "Attacks";
    }

    @Override
    protected void initViews(View v) {

    }

    // Queries the stored attack breakdowns that belong to this character.
    private List<AttackBreakdown> loadBreakdowns() {
        return new Select()
                .from(AttackBreakdown.class)
                .where(AttackBreakdownAdapter2.encounterIdProperty.eq(getCharacter().getPk()))
                .queryList();
    }

    @Override
    public void refresh2() {
        // adapter is null until setupViews runs, so a reload before then does nothing.
        if (adapter != null) {
            adapter.setItems(loadBreakdowns());
        }
    }

    @Override
    protected void setupViews() {
        // Gives the presenter the fragment manager that the dialog shown by refresh also uses.
        presenter.setHost(getFragmentManager());
        adapter = new AttackBreakdownAdapter(getBaseActivity(), getCharacter(), presenter);
        adapter.setItems(loadBreakdowns());
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);

        // The key matches the tag refresh shows the dialog under; keep the two equal when changing
        // either.
        presenter.register("add_breakdown_dialog", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> items) {
                AttackBreakdown breakdown = new AttackBreakdown();
                // Fills the breakdown from the dialog's strings, saves it under the character's
                // pk, then appends it to the adapter without reloading.
                breakdown.switchData(items);
                breakdown.save(getCharacter().getPk());
                adapter.addItem(breakdown);
            }
        });
    }

    @Override
    public void onItemClick(AttackBreakdown itemToDisplay, int idx) {

    }

    @Override
    public void onItemEdit(AttackBreakdown itemToEdit, int idx) {

    }

    @Override
    public void onItemCopy(AttackBreakdown itemToCopy, int idx) {
        // Builds a new row field by field rather than reusing the source, so the copy gets its own
        // stored record tied to the current character.
        AttackBreakdown breakdown = new AttackBreakdown();
        breakdown.setName(itemToCopy.getName());
        breakdown.setAbilityScore(itemToCopy.getAbilityScore());
        breakdown.setEnhancement(itemToCopy.getEnhancement());
        breakdown.setAttackBonus(itemToCopy.getAttackBonus());
        breakdown.setDamageDice(itemToCopy.getDamageDice());
        breakdown.setBonusDamage(itemToCopy.getBonusDamage());
        breakdown.setProficient(itemToCopy.isProficient());
        breakdown.setOffHand(itemToCopy.isOffHand());
        breakdown.setSpellCasting(itemToCopy.isSpellCasting());
        breakdown.setEncounterId(getCharacter().getPk());
        breakdown.save();
        List<AttackBreakdown> breakdowns = adapter.getItems();
        // The copy goes right after the source: copying the item at index 2 inserts at 3, and only
        // that position is announced to the adapter.
        breakdowns.add(idx + 1, breakdown);
        adapter.notifyItemInserted(idx + 1);
    }

    @Override
    public void onItemDelete(AttackBreakdown itemToDelete, int idx) {
        itemToDelete.delete();
    }

    // Opens the dialog for creating a new attack breakdown.
    @Override
    public void refresh() {
        UserInputDialogFragment.newInstance("Create Attack/Spell Breakdown",
                UserInputLists.attackBreakdownData(null),
                false).show(getFragmentManager(), "add_breakdown_dialog");
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_char_sheet_bonuses;
    }
}
