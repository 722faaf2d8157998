/*
 * Drives the DT player-character module end to end under Robolectric through its real screens:
 * list, create form, play screen, perks screen, inventory modal and character sheet. Each test
 * then checks the views and also the DBFlow rows or the managers stored in the encounter
 * repository. Most tests first open the list with the rules downloaded, create a Warden through
 * the form and open it from the list; the form's class spinner depends on the downloaded class
 * table. Screens started for a result are launched by hand from the recorded intent, and the
 * result is delivered back to the play screen. The FOLDER_PROPERTY system property points the
 * rules download at a folder of JSON files, which lets two tests supply their own rules.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.CharacterSheetDtInfo;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.CharacterSheetDtActivity;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.fakes.RoboMenuItem;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.DtInventoryItem;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;
import com.google.firebase.storage.FirebaseStorage;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.PcmDtEncounterManager;
import app.encounter.storage.EncounterRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PcmDtJobsTest {

    /** MainActivity lists the DT module once the tower-defense code has set DT_ACTIVATED. */
    private static Activity openDtList() throws Exception {
        BooleanPreferencesProperty.DT_ACTIVATED.writeToSettings(true);
        return openModule("Player Character Manager (DT)").get();
    }

    /** Presses the positive button of the latest alert once the app has shown it. */
    private static void yes() {
        // The alert is shown by a posted task, so the looper is idled before confirm looks for it.
        ShadowLooper.idleMainLooper();
        confirm();
    }

    /** The DT list, with the rules downloaded as the create form offers on its first opening ("Yes"). */
    private static Activity openDtListWithRules() throws Exception {
        Activity list = openDtList();
        // The first create form is closed at once, leaving only the download offer for yes() to
        // accept, so later forms find the classes already imported.
        openFromFab(list).finish();
        yes();
        return list;
    }

    /** Adds a character from the list: a name is typed, a class picked in the create form. */
    private static PlayerCharacterDt createThroughList(Activity list, String name, String className) throws Exception {
        Activity create = openFromFab(list);
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        Spinner classes = create.findViewById(R.id.pickClassSpinner);
        // The spinner position is taken as the class's index in getClassNames, which assumes the
        // spinner lists classes in that same sorted order.
        classes.setSelection(ClassDtV1.getClassNames().indexOf(className));
        click(create.findViewById(R.id.fab));
        // Returns the only saved character, or null when the form saved nothing, as happens for a
        // blank name.
        return new Select().from(PlayerCharacterDt.class).querySingle();
    }

    /** Opens the character from its list row, as a tap on the row does. */
    private static ActivityController<PcmDtModuleActivity> openFromList() {
        return openFirstRow(PcmDtEncountersListActivity.class, PcmDtModuleActivity.class);
    }

    private static int amount(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Play-screen counters are either plain AmountControllerViews or SolbeLiaViews wrapping
        // one; both are read through the controller's current amount.
        return (view instanceof SolbeLiaView ? ((SolbeLiaView) view).getAmountControllerView() : (AmountControllerView) view).getCurrent();
    }

    private static SolbeLiaView customResource(Activity screen, int index) {
        // Custom resources are children of one layout in creation order, so index 0 is the first
        // resource created.
        return (SolbeLiaView) ((ViewGroup) screen.findViewById(R.id.customCharacterResourcesLayout)).getChildAt(index);
    }

    @Test
    public void characterIsCreatedWithItsClassListedOpenedAndDeleted() throws Exception {
        Activity list = openDtListWithRules();
        // A name of only spaces saves nothing, so the list holds just one row after the real
        // create.
        assertNull(createThroughList(list, "  ", "Warden"));
        PlayerCharacterDt pc = createThroughList(list, "Mira", "Warden");
        assertEquals("Mira", pc.getName());
        assertEquals("Warden", pc.getPlayerClass());
        RecyclerView rows = listRows(PcmDtEncountersListActivity.class);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(findText(rows, "Mira"));
        // The check below expects the manager to be in the repository once the play screen has
        // been paused and stopped.
        openFromList().pause().stop();
        assertNotNull(EncounterRepository.getInstance().findByPk(PcmDtEncounterManager.class, pc.getPk()));

        rows = listRows(PcmDtEncountersListActivity.class);
        // Deleting the row removes both the character row and its stored manager.
        deleteRow(rows, 0);
        assertNull(new Select().from(PlayerCharacterDt.class).querySingle());
        assertNull(EncounterRepository.getInstance().findByPk(PcmDtEncounterManager.class, pc.getPk()));
    }

    @Test
    public void damageHealingBarrierRestsAndCustomResourcesAreAppliedAndSaved() throws Exception {
        PlayerCharacterDt pc = createThroughList(openDtListWithRules(), "Mira", "Warden");
        ActivityController<PcmDtModuleActivity> play = openFromList();
        PcmDtModuleActivity screen = play.get();
        // Strength 0 and the Warden's "10+2" hit points.
        int maxHp = 10;
        assertEquals(maxHp, ((AmountControllerView) screen.findViewById(R.id.hpAmountControllerView)).getMax());
        assertEquals(maxHp, amount(screen, R.id.hpAmountControllerView));

        screen.onConfirm("barrier_dialog", Arrays.asList("5"));
        // Barrier 5 absorbs the first 5 of the 8 damage, so 3 reaches hit points (10 to 7) and the
        // barrier drops to 0.
        screen.onConfirm("damage_dialog", Arrays.asList("8", "false"));
        assertEquals(0, amount(screen, R.id.barrierAmountControllerView));
        assertEquals(maxHp - 3, amount(screen, R.id.hpAmountControllerView));
        screen.onConfirm("damage_dialog", Arrays.asList("2", "true"));
        screen.onConfirm("heal_dialog", Arrays.asList("1"));
        // The 2 damage with "true" and the 1 heal leave hit points at 6, one below the 7 above, so
        // this damage also lands on hit points.
        assertEquals(maxHp - 4, amount(screen, R.id.hpAmountControllerView));
        screen.onConfirm("barrier_dialog", Arrays.asList("7"));
        screen.findViewById(R.id.reduceBarrierButton).performClick();
        // A barrier of 7 reduced to 3 means the button took 4, matching its toast.
        assertEquals(3, amount(screen, R.id.barrierAmountControllerView));
        assertEquals("Barrier points reduced by 4", ShadowToast.getTextOfLatestToast());

        // Adds one custom resource, Rage, with 3 as its amount; the long rest below refills it to
        // 3.
        screen.onConfirm("create_custom_resource", Arrays.asList("Rage", "3", "true", "false", "false", null));
        customResource(screen, 0).getAmountControllerView().setCurrent(1);
        // The short rest takes hit points from 6 to 8, and leaves empowerment at 0 and Rage at the
        // 1 set above.
        screen.onConfirm("short_rest_dialog", Arrays.asList("2", "1"));
        assertEquals(maxHp - 2, amount(screen, R.id.hpAmountControllerView));
        assertEquals(0, amount(screen, R.id.empowermentResourceView));
        assertEquals(1, customResource(screen, 0).getAmountControllerView().getCurrent());
        play.pause().stop();
        // Stopping the play screen saved its manager, which is read back with the same values the
        // screen showed.
        PcmDtEncounterManager saved = (PcmDtEncounterManager) EncounterRepository.getInstance().findByPk(PcmDtEncounterManager.class, pc.getPk());
        assertEquals(maxHp - 2, saved.getHp());
        assertEquals(3, saved.getBarrier());
        assertEquals(0, saved.getEmpowermentPoints());
        assertEquals(1, saved.getCustomCharacterResources().get(0).getCurrent());

        // Reopening from the list shows the saved hit points, so the values survive the round
        // trip.
        screen = openFromList().get();
        assertEquals(maxHp - 2, amount(screen, R.id.hpAmountControllerView));
        click(labelled(screen.getWindow().getDecorView(), "Long rest"));
        yes();
        // After the long rest is confirmed, two seconds of main-looper time run before the checks.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // The long rest refills hit points to 10 and Rage to 3, sets empowerment to 1 and clears
        // the barrier.
        assertEquals(maxHp, amount(screen, R.id.hpAmountControllerView));
        assertEquals(0, amount(screen, R.id.barrierAmountControllerView));
        assertEquals(1, amount(screen, R.id.empowermentResourceView));
        assertEquals(3, customResource(screen, 0).getAmountControllerView().getCurrent());
    }

    private static RecyclerView laidOut(View root, int id) {
        // Pending posts are run first, then the list is laid out so its rows exist as view
        // holders.
        ShadowLooper.idleMainLooper();
        return layout(root.findViewById(id));
    }

    @Test
    public void downloadedPerksAreTakenWithPerkPointsAndRemoved() throws Exception {
        PlayerCharacterDt pc = createThroughList(openDtListWithRules(), "Mira", "Warden");
        ActivityController<PcmDtModuleActivity> play = openFromList();
        PcmDtModuleActivity screen = play.get();
        ((SolbeLiaView) screen.findViewById(R.id.battlePerkPointsView)).getAmountControllerView().setCurrent(2);
        screen.findViewById(R.id.allPerksButton).performClick();
        play.pause();
        // The play screen started the perks screen for a result; it is paused and the recorded
        // intent is launched by hand as its own activity.
        Intent request = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        PerksActivity perks = (PerksActivity) launch(request).get();
        // The search leaves one perk, so the row looked up next is the only one shown.
        perks.onQueryTextChange("Steady");
        RecyclerView found = laidOut(perks.getWindow().getDecorView(), R.id.recyclerView);
        assertShown(perks, found);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, "Steady Aim").findViewById(R.id.addButton).performClick();
        perks.onQueryTextChange("Shield");
        found = laidOut(perks.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, "Shield Wall").findViewById(R.id.addButton).performClick();
        // Shield Wall costs 2 with 1 point left: taken anyway on "Yes", the point stays.
        yes();
        perks.onBackPressed();
        // The result is delivered to the paused play screen before it resumes; the checks then
        // read the points on screen and in the saved character.
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        play.resume();
        // Points go from 2 to 1, so Steady Aim took one point and Shield Wall took none.
        assertEquals(1, amount(screen, R.id.battlePerkPointsView));
        assertEquals(2, new Select().from(PerkDtTaken.class).queryList().size());
        assertEquals(1, new Select().from(PlayerCharacterDt.class).querySingle().getBattlePerkPoints());

        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.perksButton).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View modal = screen.getSupportFragmentManager().findFragmentByTag("perks_modal").getView();
        RecyclerView taken = laidOut(modal, R.id.recyclerView);
        assertEquals(2, taken.getAdapter().getItemCount());
        // The total 3 is the sum of the two taken costs, 1 for Steady Aim and 2 for Shield Wall,
        // not the points left.
        assertEquals("Total Perk Points: 3", ((TextView) modal.findViewById(R.id.perkPointsCountTextView)).getText().toString());
        View row = row(taken, "Shield Wall");
        row.findViewById(R.id.surfaceLayout).performClick();
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.removeButton).performClick();
        ShadowLooper.idleMainLooper();
        // Removing Shield Wall leaves Steady Aim as the only taken perk, both in the list and in
        // the table.
        assertEquals(1, taken.getAdapter().getItemCount());
        assertEquals("Steady Aim", new Select().from(PerkDtTaken.class).querySingle().getName());
    }

    @Test
    public void perkCostEnteredWhenTakingCountsInTheTotalPerkPoints() throws Exception {
        // Rules whose only perk is Master-At-Arms, which asks its cost and weapon when taken.
        File shipped = new File(System.getProperty(FirebaseStorage.FOLDER_PROPERTY), "darkest_times");
        // A temporary bucket holds the shipped versions and classes files plus a perks file
        // written here under the shipped perks file's name, so the download imports just this
        // perk.
        File dt = new File(Files.createTempDirectory("bucket").toFile(), "darkest_times");
        dt.mkdir();
        Files.copy(new File(shipped, "versions.json").toPath(), new File(dt, "versions.json").toPath());
        Files.copy(new File(shipped, "classes_v1.1.json").toPath(), new File(dt, "classes_v1.1.json").toPath());
        Files.write(new File(dt, "perks_v2.1.json").toPath(), ("[{\"name\": \"Master-At-Arms\", \"source\": \"Core\", \"cost\": \"4/PP\","
                + " \"description\": \"Mastery of one weapon.\", \"starting\": false, \"skill\": false}]").getBytes("UTF-8"));
        // The property points at the temporary bucket only while the character is created; the
        // finally block puts the shipped folder back even if that step throws.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, dt.getParent());
        try {
            createThroughList(openDtListWithRules(), "Mira", "Warden");
        } finally {
            System.setProperty(FirebaseStorage.FOLDER_PROPERTY, shipped.getParent());
        }
        // From here the character uses the rules imported from the temporary bucket.
        ActivityController<PcmDtModuleActivity> play = openFromList();
        PcmDtModuleActivity screen = play.get();
        screen.findViewById(R.id.allPerksButton).performClick();
        play.pause();
        Intent request = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        PerksActivity perks = (PerksActivity) launch(request).get();
        perks.onQueryTextChange("Master");
        RecyclerView found = laidOut(perks.getWindow().getDecorView(), R.id.recyclerView);
        row(found, "Master-At-Arms").findViewById(R.id.addButton).performClick();
        // The cost 12 and the weapon typed into the options form; 12 is more than the points left: "Yes".
        ShadowLooper.idleMainLooper();
        View form = perks.getSupportFragmentManager().findFragmentByTag("perk_options").getView();
        all(form, EditText.class).get(0).setText("12");
        all(form, EditText.class).get(1).setText("Sword");
        click(form.findViewById(R.id.okButton));
        yes();
        perks.onBackPressed();
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        play.resume();

        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.perksButton).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View modal = screen.getSupportFragmentManager().findFragmentByTag("perks_modal").getView();
        // The weapon typed in the form is shown in brackets after the perk's name.
        assertNotNull(row(laidOut(modal, R.id.recyclerView), "Master-At-Arms (Sword)"));
        // The total counts the cost 12 entered in the form, not the "4/PP" written in the rules
        // file.
        assertEquals("Total Perk Points: 12", ((TextView) modal.findViewById(R.id.perkPointsCountTextView)).getText().toString());
    }

    @Test
    public void inventoryItemsAreAddedCountedAndRemoved() throws Exception {
        PlayerCharacterDt pc = createThroughList(openDtListWithRules(), "Mira", "Warden");
        PcmDtModuleActivity screen = openFromList().get();
        // The Inventory modal is opened by its labelled button; its fab then asks for the new
        // item's name.
        click(labelled(screen.getWindow().getDecorView(), "Inventory"));
        Fragment modal = screen.getSupportFragmentManager().findFragmentByTag("inventory_modal");
        modal.getView().findViewById(R.id.fab).performClick();
        answerIn(modal.getChildFragmentManager(), "Rope");
        DtInventoryItem rope = new Select().from(DtInventoryItem.class).querySingle();
        assertEquals("Rope", rope.getName());
        // The new item is tied to the character through its encounter id.
        assertEquals(pc.getPk(), rope.getEncounterId());

        RecyclerView rows = laidOut(modal.getView(), R.id.recyclerView);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.addButton).performClick();
        answerIn(modal.getChildFragmentManager(), "4");
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.subtractButton).performClick();
        answerIn(modal.getChildFragmentManager(), "2");
        // Adding 4 then subtracting 2 leaves the amount 2 above the starting amount read into
        // rope.
        assertEquals(rope.getAmount() + 2, new Select().from(DtInventoryItem.class).querySingle().getAmount());
        ShadowLooper.idleMainLooper();
        row.findViewById(R.id.subtractButton).performClick();
        answerIn(modal.getChildFragmentManager(), "");
        // An empty answer to subtract changes nothing: the amount stays 2 above the start.
        assertEquals(rope.getAmount() + 2, new Select().from(DtInventoryItem.class).querySingle().getAmount());

        deleteRow(rows, 0);
        // Deleting the only row removes the item from the table.
        assertNull(new Select().from(DtInventoryItem.class).querySingle());
    }

    @Test
    public void characterSheetShowsItsPagesAndSavesAnEditedStat() throws Exception {
        PlayerCharacterDt pc = createThroughList(openDtListWithRules(), "Mira", "Warden");
        PcmDtModuleActivity screen = openFromList().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.characterSheetButton).performClick();
        Intent request = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // The sheet is started for a result and launched by hand from the recorded intent, like
        // the perks screen.
        CharacterSheetDtActivity sheet = (CharacterSheetDtActivity) launch(request).get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Stats", tabs.getTabAt(0).getText().toString());

        // Edit mode is entered by calling the options handler directly with a fake menu item.
        sheet.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_edit));
        ShadowLooper.idleMainLooper();
        sheet.findViewById(R.id.strView).findViewById(R.id.editButton).performClick();
        // Strength 3 is answered in the dialog that the sheet's own fragment manager shows.
        answerIn(sheet.getSupportFragmentManager(), "3");
        // Closing the edit bar ends the edit mode; the app asks about the unsaved change: "Save".
        sheet.findViewById(androidx.appcompat.R.id.action_mode_close_button).performClick();
        yes();
        assertEquals(3, new Select().from(CharacterSheetDtInfo.class).querySingle().getStrength());

        sheet.onBackPressed();
        // Back closes the sheet, and the result delivered to the play screen lets it show the new
        // maximum hit points.
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        // Strength 3 gives 15 hit points besides the Warden's 10.
        assertEquals(25, ((AmountControllerView) screen.findViewById(R.id.hpAmountControllerView)).getMax());
    }

    @Test
    public void rulesDownloadFromTheStorageFolderOrFailOnTheAppsErrorPath() throws Exception {
        Activity list = openDtList();
        File shipped = new File(System.getProperty(FirebaseStorage.FOLDER_PROPERTY), "darkest_times");
        // With no storage folder set, the download cannot check versions, so the first create form
        // reports the error in a toast.
        System.clearProperty(FirebaseStorage.FOLDER_PROPERTY);
        openFromFab(list);
        ShadowLooper.idleMainLooper();
        assertEquals("Error when checking if database should be updated", ShadowToast.getTextOfLatestToast());

        // A folder whose perks file is missing: the classes import, the perks updater is reported.
        File folder = Files.createTempDirectory("bucket").toFile();
        File dt = new File(folder, "darkest_times");
        dt.mkdir();
        Files.copy(new File(shipped, "versions.json").toPath(), new File(dt, "versions.json").toPath());
        Files.copy(new File(shipped, "classes_v1.1.json").toPath(), new File(dt, "classes_v1.1.json").toPath());
        // The property now points at a folder lacking the perks file.
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, folder.getPath());
        Activity create = openFromFab(list);
        // Accepting the download imports the classes while the perks updater fails, as the alert
        // names.
        yes();
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Following updaters failed to update database:\nPerks",
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
        // The three shipped classes are listed sorted even though the perks failed.
        assertEquals(Arrays.asList("Hexblade", "Scout", "Warden"), ClassDtV1.getClassNames());

        Files.copy(new File(shipped, "perks_v2.1.json").toPath(), new File(dt, "perks_v2.1.json").toPath());
        // After the perks file is copied in, pressing the failure alert's positive button runs the
        // download again, this time successfully.
        yes();
        assertEquals("Database updated successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, new Select().from(PerkDt.class).queryList().size());
        Spinner classes = create.findViewById(R.id.pickClassSpinner);
        // The create form opened before the retry now lists the three classes.
        assertEquals(3, classes.getAdapter().getCount());
    }
}
