package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;

import android.view.View;
import android.content.DialogInterface;
import android.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import app.encounter.storage.EncounterRepository;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.Pcm4eEncounterManager;

@RunWith(RobolectricTestRunner.class)
/**
 * The 4e rules (classes, powers, feats, class features, rituals, items) come from the database the
 * app ships in its assets (EncountersDatabase.db, copied into place on the first open).
 */
public class Pcm4eCharacterJobsTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Adds a character as the list screen does: its add button opens the create form, saved by its fab. */
    private static PlayerCharacter4e createThroughList(String name) throws Exception {
        Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.fab).performClick();
        Activity create = launch(Shadows.shadowOf(list).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        create.findViewById(R.id.fab).performClick();
        return new Select().from(PlayerCharacter4e.class).querySingle();
    }

    private static RecyclerView listRows() {
        Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.encountersRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        return rows;
    }

    /** Opens the character from its list row, as a tap on the row does. */
    private static ActivityController<Pcm4EModuleActivity> openFromList() {
        RecyclerView rows = listRows();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Shadows.shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(Pcm4EModuleActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(Pcm4EModuleActivity.class, open).setup();
    }

    @Test
    public void characterIsCreatedListedOpenedAndDeleted() throws Exception {
        assertNull(createThroughList("  "));

        PlayerCharacter4e pc = createThroughList("Thorn");
        assertEquals("Thorn", pc.getName());
        assertEquals("ID_FMP_CLASS_4", pc.getClassId());
        assertEquals(1, pc.getLevel());
        openFromList().pause().stop();
        assertNotNull(EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk()));

        RecyclerView rows = listRows();
        assertEquals(1, rows.getAdapter().getItemCount());
        ((ListItemsMenuActionAdapter<?, ?>) rows.getAdapter()).confirmDeleteItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(new Select().from(PlayerCharacter4e.class).querySingle());
        assertNull(EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk()));
    }

    @Test
    public void hitPointsSurgesAndRestsAreAppliedAndSaved() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        Pcm4EModuleActivity screen = play.get();
        // Fighter: 15 + Constitution score 10 hit points, 9 + Constitution modifier 0 surges.
        int maxHp = 25;
        int surges = 9;
        assertEquals(maxHp, screen.getFirstAmountView().getCurrent());
        assertEquals(surges, screen.getFourthAmountView().getCurrent());

        screen.onConfirm("damage_dialog", Arrays.asList("7", "false"));
        screen.onConfirm("temporary_hp_dialog", Arrays.asList("3", "1"));
        screen.onConfirm("damage_dialog", Arrays.asList("4", "false"));
        assertEquals(maxHp - 8, screen.getFirstAmountView().getCurrent());
        assertEquals(0, screen.getSecondAmountView().getCurrent());
        screen.onConfirm("heal_dialog", Arrays.asList("6", "1"));
        assertEquals(maxHp - 2, screen.getFirstAmountView().getCurrent());
        assertEquals(surges - 2, screen.getFourthAmountView().getCurrent());

        screen.findViewById(R.id.shortRestListItem).performClick();
        ShadowLooper.idleMainLooper();
        View rest = screen.getSupportFragmentManager().findFragmentByTag("short_rest_tag").getView();
        ((EditText) rest.findViewById(R.id.restoreHpEditText)).setText("2");
        ((SolbeLiaView) rest.findViewById(R.id.healingSurgeResourceView)).getAmountControllerView().setCurrent(1);
        rest.findViewById(R.id.okButton).performClick();
        assertEquals(maxHp, screen.getFirstAmountView().getCurrent());
        assertEquals(surges - 3, screen.getFourthAmountView().getCurrent());
        play.pause().stop();
        Pcm4eEncounterManager manager = (Pcm4eEncounterManager) EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk());
        assertEquals(surges - 3, manager.getHealingSurges());

        play = openFromList();
        assertEquals(surges - 3, play.get().getFourthAmountView().getCurrent());
        play.get().onConfirm("damage_dialog", Arrays.asList("5", "false"));
        play.get().onDialogResult("long_rest");
        assertEquals(maxHp, play.get().getFirstAmountView().getCurrent());
        assertEquals(surges, play.get().getFourthAmountView().getCurrent());
    }

    @Test
    public void customPowerIsTakenUsedAndRecoveredByRest() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        play.get().findViewById(R.id.allPowersButton).performClick();
        PowersActivity powers = (PowersActivity) launch(Shadows.shadowOf(play.get()).getNextStartedActivity());
        powers.onConfirm(powers.addPowerTag, Arrays.asList("Brute Strike", "Daily", "Standard Action", "Attack",
                "Melee weapon", "Martial, Weapon", "Fighter Attack 1", "Custom", "Hit: 3[W] + Strength modifier damage"));
        PowerTaken taken = new Select().from(PowerTaken.class).querySingle();
        assertEquals("Brute Strike", taken.getName());
        assertEquals(pc.getPk(), taken.getEncounterId());

        play.get().findViewById(R.id.yourPowersButton).performClick();
        ShadowLooper.idleMainLooper();
        View modal = play.get().getSupportFragmentManager().findFragmentByTag("powers_modal").getView();
        modal.findViewById(R.id.dailyButton).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = modal.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.useUpPowerButton).performClick();
        assertEquals(true, new Select().from(PowerTaken.class).querySingle().isUsed());
        play.get().onDialogResult("long_rest");
        assertEquals(false, new Select().from(PowerTaken.class).querySingle().isUsed());
    }
}
