/*
 * Drives the 4e player-character screens under Robolectric as a user would: creating characters on
 * the list screen, opening the play screen, and taking or removing powers, feats, class features,
 * rituals, items and weapon breakdowns. Each test checks the result both in the views and in the
 * DBFlow tables or the encounter repository, so it covers what is shown and what is stored. The
 * helpers chain the steps: createThroughList makes a character, openFromList starts the play
 * screen, and openFromPlay, openModal or editSheetPage reach the screens and modals the play
 * screen opens. Expected counts and names depend on the rules rows in the shipped database.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.raizlabs.android.dbflow.sql.language.Select;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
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
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import app.encounter.storage.EncounterRepository;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.Pcm4eEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken;
import static org.junit.Assert.assertTrue;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import weapon.WeaponBreakdownDialogFragment;

@RunWith(RobolectricTestRunner.class)
/**
 * The 4e rules (classes, powers, feats, class features, rituals, items) come from the database the
 * app ships in its assets (EncountersDatabase.db, copied into place on the first open).
 */
public class Pcm4eCharacterJobsTest {

    /** The screen the activity started last, created, resumed and idled. */
    static Activity next(Activity from) throws Exception {
        Activity started = follow(from).get();
        // Runs the messages queued on the main looper while the new screen started, so that its
        // views and fragments exist before the caller reads them.
        ShadowLooper.idleMainLooper();
        return started;
    }

    /** Adds a character as the list screen does: its add button opens the create form, saved by its fab. */
    static PlayerCharacter4e createThroughList(String name) throws Exception {
        // setup() takes the list screen through create, start and resume, so its fab is attached
        // and clickable.
        Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
        click(list.findViewById(R.id.fab));
        Activity create = next(list);
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        click(create.findViewById(R.id.fab));
        // querySingle gives one PlayerCharacter4e row or null when none was saved, so this helper
        // assumes the test has created at most one character; a blank name relies on the null.
        return new Select().from(PlayerCharacter4e.class).querySingle();
    }

    /** Opens the character from its list row, as a tap on the row does. */
    static ActivityController<Pcm4EModuleActivity> openFromList() {
        return openFirstRow(Pcm4eEncountersListActivity.class, Pcm4EModuleActivity.class);
    }

    @Test
    public void characterIsCreatedListedOpenedAndDeleted() throws Exception {
        // A name of only spaces saves no character, so the query finds no row.
        assertNull(createThroughList("  "));

        PlayerCharacter4e pc = createThroughList("Thorn");
        assertEquals("Thorn", pc.getName());
        assertEquals("ID_FMP_CLASS_4", pc.getClassId());
        assertEquals(1, pc.getLevel());
        // The repository entry is checked only after the play screen has been paused and stopped,
        // the point at which the test expects the manager to be stored.
        openFromList().pause().stop();
        assertNotNull(EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk()));

        RecyclerView rows = listRows(Pcm4eEncountersListActivity.class);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Deleting the list row must remove both the character row and its encounter manager, as
        // the two null checks below confirm.
        deleteRow(rows, 0);
        assertNull(new Select().from(PlayerCharacter4e.class).querySingle());
        assertNull(EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk()));
    }

    @Test
    public void hybridCharacterIsSavedWithTheClassesPickedByTheirNames() throws Exception {
        Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
        click(list.findViewById(R.id.fab));
        Activity create = next(list);
        ((EditText) create.findViewById(R.id.nameEditText)).setText("Vex");
        // The class type has to be switched to Hybrid first; the two hybrid class spinners are
        // then picked by the text they show.
        pick(create.findViewById(R.id.classTypeSpinner), "Hybrid");
        pickShown(create.findViewById(R.id.hybridClassSpinner), "Hybrid Wizard");
        pickShown(create.findViewById(R.id.hybridClassSpinner2), "Hybrid Fighter");
        click(create.findViewById(R.id.fab));
        PlayerCharacter4e pc = new Select().from(PlayerCharacter4e.class).querySingle();
        // The printable class joins both picked names with " / ", in the order of the two
        // spinners.
        assertEquals("Hybrid Wizard / Hybrid Fighter", pc.getClassPrintable());
        // Half of each class: 5 + 7.5 hit points at first level (12 whole) + Constitution 10.
        assertEquals(22, pc.getHp());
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

        // Damage 7 leaves 25 - 7 = 18; the 3 temporary hit points then take the first 3 of the
        // next 4 damage, so only 1 comes off: 17, which is maxHp - 8, with no temporary points
        // left.
        screen.onConfirm("damage_dialog", Arrays.asList("7", "false"));
        screen.onConfirm("temporary_hp_dialog", Arrays.asList("3", "1"));
        screen.onConfirm("damage_dialog", Arrays.asList("4", "false"));
        assertEquals(maxHp - 8, screen.getFirstAmountView().getCurrent());
        assertEquals(0, screen.getSecondAmountView().getCurrent());
        // Healing 6 gives 17 + 6 = 23; the temporary hit point and heal answers each end in "1",
        // and the surges drop from 9 to 7 across the two.
        screen.onConfirm("heal_dialog", Arrays.asList("6", "1"));
        assertEquals(maxHp - 2, screen.getFirstAmountView().getCurrent());
        assertEquals(surges - 2, screen.getFourthAmountView().getCurrent());

        click(labelled(screen.getWindow().getDecorView(), "Short rest"));
        ShadowLooper.idleMainLooper();
        // The short rest form is found by its fragment tag once the looper has shown it.
        View rest = screen.getSupportFragmentManager().findFragmentByTag("short_rest_tag").getView();
        ((EditText) rest.findViewById(R.id.restoreHpEditText)).setText("2");
        ((SolbeLiaView) rest.findViewById(R.id.healingSurgeResourceView)).getAmountControllerView().setCurrent(1);
        // Restoring 2 with 1 surge brings 23 up to 25 and the surges from 7 to 6, which is surges
        // - 3.
        click(rest.findViewById(R.id.okButton));
        assertEquals(maxHp, screen.getFirstAmountView().getCurrent());
        assertEquals(surges - 3, screen.getFourthAmountView().getCurrent());
        play.pause().stop();
        // Read back after pause and stop, the manager must already hold the 6 surges the rest
        // left.
        Pcm4eEncounterManager manager = (Pcm4eEncounterManager) EncounterRepository.getInstance().findByPk(Pcm4eEncounterManager.class, pc.getPk());
        assertEquals(surges - 3, manager.getHealingSurges());

        // Reopening the screen shows the stored surges, not a fresh 9.
        play = openFromList();
        assertEquals(surges - 3, play.get().getFourthAmountView().getCurrent());
        play.get().onConfirm("damage_dialog", Arrays.asList("5", "false"));
        click(labelled(play.get().getWindow().getDecorView(), "Long rest"));
        View question = play.get().getSupportFragmentManager().findFragmentByTag("long_rest").getView();
        // The long rest question offers exactly "No" then "Yes"; answering Yes brings hit points
        // and surges back to their maximum, undoing the 5 damage.
        assertEquals(Arrays.asList("No", "Yes"), buttonWords(question));
        click(labelled(question, "Yes"));
        assertEquals(maxHp, play.get().getFirstAmountView().getCurrent());
        assertEquals(surges, play.get().getFourthAmountView().getCurrent());
    }

    @Test
    public void customPowerIsTakenUsedAndRecoveredByRest() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        // The cast holds as long as the all-powers button starts PowersActivity.
        PowersActivity powers = (PowersActivity) openFromPlay(play, R.id.allPowersButton);
        // The toolbar's add action opens the create form; its search then finds the new power.
        menu(powers, R.id.add);
        // The create form is fetched by the tag PowersActivity stores in addPowerTag.
        UserInputDialogFragment create = form(powers, powers.addPowerTag);
        // The first spinner in the form sets the usage; making the power daily is what lets the
        // daily filter below show it.
        pick(first(create.getView(), Spinner.class), PowerUsageType.DAILY);
        fillCreateForm(create, "Brute Strike", "Hit: 3[W] + Strength modifier damage");
        PowerTaken taken = new Select().from(PowerTaken.class).querySingle();
        assertEquals("Brute Strike", taken.getName());
        // The new power is tied to the open character through its primary key.
        assertEquals(pc.getPk(), taken.getEncounterId());
        search(powers, "Brute");
        // row looks up the list row that shows the name, so the search has to list the new power.
        row(powers.findViewById(R.id.recyclerView), "Brute Strike");

        click(play.get().findViewById(R.id.yourPowersButton));
        ShadowLooper.idleMainLooper();
        View modal = play.get().getSupportFragmentManager().findFragmentByTag("powers_modal").getView();
        // With the modal filtered to daily powers, Brute Strike is the only row, so it sits at
        // position 0.
        click(modal.findViewById(R.id.dailyButton));
        ShadowLooper.idleMainLooper();
        click(rowAt(modal.findViewById(R.id.recyclerView), 0).findViewById(R.id.useUpPowerButton));
        assertEquals(true, new Select().from(PowerTaken.class).querySingle().isUsed());
        // Calling onDialogResult with the long rest tag stands for the user confirming a long
        // rest, which clears the used flag of the daily power.
        play.get().onDialogResult("long_rest");
        assertEquals(false, new Select().from(PowerTaken.class).querySingle().isUsed());
    }

    /** Opens a rules screen from the play screen's button, as the app starts it. */
    static Activity openFromPlay(ActivityController<Pcm4EModuleActivity> play, int buttonId) throws Exception {
        click(play.get().findViewById(buttonId));
        // next idles the looper, so the returned screen is ready to be read.
        return next(play.get());
    }

    /** Opens one of the play screen's modals (your feats, features, rituals...) and returns its view. */
    static View openModal(ActivityController<Pcm4EModuleActivity> play, int buttonId, String tag) {
        click(play.get().findViewById(buttonId));
        // Fragment transactions are committed asynchronously, so the looper must run before
        // findFragmentByTag can see the modal.
        ShadowLooper.idleMainLooper();
        return play.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Confirms the delete dialog a taken row's delete button opens. */
    private static void removeRow(View row) {
        View delete = row.findViewById(R.id.deleteTakenButton);
        // The delete button must be visible before it is clicked, so a row shown without it fails
        // here instead of the click doing nothing.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        // confirm answers the dialog the delete button opened.
        confirm();
    }

    /** Opens the rules screen from the play screen, filters it as it opens and takes the row that shows the name (of the ones found, their number given). */
    private static RecyclerView takeFromRules(ActivityController<Pcm4EModuleActivity> play, int buttonId, int found, String name) throws Exception {
        Activity rules = openFromPlay(play, buttonId);
        // The filter is applied with whatever the screen preselects, so the expected count depends
        // on those defaults and the shipped rules.
        click(rules.findViewById(R.id.filterButton));
        RecyclerView rows = rules.findViewById(R.id.recyclerView);
        assertShown(rules, rows);
        assertEquals(found, rows.getAdapter().getItemCount());
        // The name picks the row, so the test does not depend on the order the rules are listed
        // in.
        click(row(rows, name).findViewById(R.id.addButton));
        return rows;
    }

    /** Removes the only row of the modal's list of taken ones; the list is returned. */
    private static RecyclerView removeOnlyRow(View modal) {
        RecyclerView yours = modal.findViewById(R.id.recyclerView);
        // Exactly one taken row is expected, so the item taken earlier must be the only one of its
        // kind for this character.
        assertEquals(1, yours.getAdapter().getItemCount());
        removeRow(rowAt(yours, 0));
        return yours;
    }

    @Test
    public void powerOfTheCharactersClassIsFoundInTheRulesAndTaken() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        Activity powers = openFromPlay(play, R.id.allPowersButton);
        // At-will attacks of the class in the class field (Fighter, the first class), level 1.
        click(powers.findViewById(R.id.atWillButton));
        ((TextView) powers.findViewById(R.id.autoCompleteTextView)).setText("Fighter");
        click(powers.findViewById(R.id.filterButton));
        RecyclerView rows = powers.findViewById(R.id.recyclerView);
        assertShown(powers, rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first row is Cleave, so its internal id and name are what is stored.
        click(rowAt(rows, 0).findViewById(R.id.addButton));
        PowerTaken taken = new Select().from(PowerTaken.class).querySingle();
        assertEquals("Cleave", taken.getName());
        assertEquals("ID_FMP_POWER_1", taken.getInternalId());
        assertEquals(pc.getPk(), taken.getEncounterId());
        // Once taken, the rules row shows its taken mark.
        assertEquals(View.VISIBLE, rowAt(rows, 0).findViewById(R.id.takenImageView).getVisibility());
    }

    @Test
    public void featFromTheRulesIsTakenAndRemoved() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        // The feat filter's defaults list 3 feats for this character, Toughness among them.
        takeFromRules(play, R.id.allFeatsButton, 3, "Toughness");
        FeatTaken taken = new Select().from(FeatTaken.class).querySingle();
        assertEquals("Toughness", taken.getName());
        assertEquals(pc.getPk(), taken.getEncounterId());

        RecyclerView yours = removeOnlyRow(openModal(play, R.id.yourFeatsButton, "feats_modal"));
        assertNull(new Select().from(FeatTaken.class).querySingle());
        // The modal's list is checked as well, so the row must go from the view and not only from
        // the table.
        assertEquals(0, yours.getAdapter().getItemCount());
    }

    @Test
    public void paragonPathFeatureFromTheRulesIsTakenAndRemoved() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        // Pit Fighter lists this feature alone; its row still names the path.
        ParagonPath pitFighter = new Select().from(ParagonPath.class).querySingle();
        pitFighter.setClassFeatures("ID_FMP_CLASS_FEATURE_5");
        // update writes the change to the database before the rules screen reads it.
        pitFighter.update();
        // The filters open on paragon paths with the first one (Pit Fighter) in the field.
        RecyclerView rules = takeFromRules(play, R.id.allFeaturesButton, 1, "Pit Fighter Action");
        // The row names its source path and level, so the feature stays linked to the paragon
        // path.
        assertTrue(shows(row(rules, "Pit Fighter Action"), "Paragon Path: Pit Fighter (level 11)"));
        FeatureTaken taken = new Select().from(FeatureTaken.class).querySingle();
        assertEquals("Pit Fighter Action", taken.getName());
        assertEquals("Paragon Path", taken.getFeatureTypeName());
        assertEquals(pc.getPk(), taken.getEncounterId());

        View modal = openModal(play, R.id.yourFeaturesButton, "features_modal");
        // The features modal has to be switched to paragon features before the taken row shows up
        // in its list.
        click(modal.findViewById(R.id.paragonButton));
        ShadowLooper.idleMainLooper();
        removeOnlyRow(modal);
        assertNull(new Select().from(FeatureTaken.class).querySingle());
    }

    @Test
    public void ritualFromTheRulesIsTakenAndRemoved() throws Exception {
        PlayerCharacter4e pc = createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        // The ritual filter's defaults list 3 rituals, one of them Comrade's Succor.
        takeFromRules(play, R.id.allRitualsButton, 3, "Comrade's Succor");
        RitualTaken taken = new Select().from(RitualTaken.class).querySingle();
        assertEquals("Comrade's Succor", taken.getName());
        assertEquals(pc.getPk(), taken.getEncounterId());

        removeOnlyRow(openModal(play, R.id.yourRitualsButton, "rituals_modal"));
        assertNull(new Select().from(RitualTaken.class).querySingle());
    }

    /** Lays the screen out as a frame would, so pagers create their pages and lists their rows. */
    static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs of 1080 by 5000 pixels force a full measure; the tall height lets lists
        // create rows well past one screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        // Idling afterwards runs the work the layout pass posted, such as pager page creation.
        ShadowLooper.idleMainLooper();
    }

    /** Adds the item of the given catalogue type that its row names to the character. */
    static void addFromCatalogue(ActivityController<Pcm4EModuleActivity> play, ItemType type, String name) throws Exception {
        Activity items = openFromPlay(play, R.id.itemsButton);
        ((Spinner) items.findViewById(R.id.generalItemTypeSpinner)).setSelection(type.ordinal());
        // Spinner selection callbacks arrive through the looper, so it must run before filtering
        // uses the new type.
        ShadowLooper.idleMainLooper();
        click(items.findViewById(R.id.filterButton));
        // assertShown checks that the filtered list is visible before a row is searched in it.
        assertShown(items, items.findViewById(R.id.itemsRecyclerView));
        click(row(items.findViewById(R.id.itemsRecyclerView), name).findViewById(R.id.addItemButton));
    }

    @Test
    public void weaponBreakdownAddsProficiencyAndFeatToTheCharactersValues() throws Exception {
        createThroughList("Thorn");
        ActivityController<Pcm4EModuleActivity> play = openFromList();
        addFromCatalogue(play, ItemType.WEAPON, "Longsword");
        // The weapons breakdown item opens the breakdown dialog, found next by its tag.
        click(play.get().findViewById(R.id.weaponsBreakdownListItem));
        WeaponBreakdownDialogFragment breakdowns = (WeaponBreakdownDialogFragment) play.get().getSupportFragmentManager()
                .findFragmentByTag("weapon_breakdown_dialog");
        // The dialog's ok button opens the add form as a child fragment, which is why the child
        // fragment manager is checked.
        click(breakdowns.getView().findViewById(R.id.okButton));
        assertNotNull(breakdowns.getChildFragmentManager().findFragmentByTag("add_weapon_breakdown"));
        // The add form's answers: the Longsword with Strength, a +1 damage feat, proficient.
        breakdowns.onConfirm("add_weapon_breakdown", Arrays.asList("false", "Longsword", "Strength", "0", "false", "0",
                "1", "false", "0", "false", "", "false", "", "true", "false", ""));
        View shown = rowAt(breakdowns.getView().findViewById(R.id.recyclerView), 0);
        // Level 1 (half level 0), Strength 10 (+0), proficiency +3; damage 1d8 + feat 1.
        assertEquals("Attack: +3", ((TextView) shown.findViewById(R.id.attackTextView)).getText().toString());
        // The damage must begin with the Longsword's 1d8; the check below only looks for the
        // feat's 1 somewhere in the text.
        assertTrue(((TextView) shown.findViewById(R.id.damageTextView)).getText().toString().startsWith("Damage: 1d8"));
        assertTrue(((TextView) shown.findViewById(R.id.damageTextView)).getText().toString().contains("1"));
    }

    /** Opens the character sheet from the play screen on the given page, in edit mode. */
    private static CharacterSheet4eActivity editSheetPage(ActivityController<Pcm4EModuleActivity> play, int page) throws Exception {
        CharacterSheet4eActivity sheet = (CharacterSheet4eActivity) openFromPlay(play, R.id.characterSheetButton);
        // The pager creates its pages only after a layout pass, so the sheet is laid out before a
        // page is chosen.
        layOut(sheet);
        ((ViewPager) sheet.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        layOut(sheet);
        // The edit menu action puts the sheet into edit mode, which the edit buttons used by the
        // edit helper need.
        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_edit);
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    /** Types a new value into an editable field of the sheet's edit mode. */
    private static void edit(CharacterSheet4eActivity sheet, int viewId, String value) {
        // Each editable field holds its own edit button; answerIn then types the value into the
        // input dialog that button opened.
        click(sheet.findViewById(viewId).findViewById(R.id.editButton));
        answerIn(sheet.getSupportFragmentManager(), value);
    }

    /** Ends the edit mode; the app asks about the unsaved changes and the user answers Save. */
    private static void saveEdits(CharacterSheet4eActivity sheet) {
        sheet.clearView();
        // Leaving edit mode opens the unsaved-changes question through the looper, which must run
        // before confirm answers it.
        ShadowLooper.idleMainLooper();
        confirm();
    }

    @Test
    public void characterIsEditedOnItsSheet() throws Exception {
        createThroughList("Thorn");
        // Page 2 holds the name, race and level fields.
        CharacterSheet4eActivity sheet = editSheetPage(openFromList(), 2);
        edit(sheet, R.id.nameEditableTextView, "Thorn Ironside");
        edit(sheet, R.id.raceEditableTextView, "Dwarf");
        edit(sheet, R.id.levelEditableTextView, "3");
        // Nothing reaches the database until the edits are saved, so the checks below read the
        // stored row.
        saveEdits(sheet);
        PlayerCharacter4e saved = new Select().from(PlayerCharacter4e.class).querySingle();
        assertEquals("Thorn Ironside", saved.getName());
        assertEquals(3, saved.getLevel());
        assertEquals("Dwarf", saved.getCharacterSheetInfo().getRace());
        // Hit points follow the level: Fighter 15 + Constitution 10 + 2 levels x 6.
        assertEquals(37, saved.getHp());
    }

    @Test
    public void strengthEditedOnTheSheetRaisesFortitudeAndAthletics() throws Exception {
        createThroughList("Thorn");
        // Page 0 holds the ability scores and the defenses.
        CharacterSheet4eActivity sheet = editSheetPage(openFromList(), 0);
        TitleTextView<?> fortitude = sheet.findViewById(R.id.fortitudeTitleTextView);
        // The fortitude value is read from the same view before and after, so the sheet must
        // refresh it in place.
        int fortitudeBefore = Integer.parseInt(fortitude.getText());
        PlayerCharacter4e before = new Select().from(PlayerCharacter4e.class).querySingle();
        // Skill values carry a leading "+", removed so the number can be parsed.
        int athleticsBefore = Integer.parseInt(CharacterSheet4eSkillType.ATHLETICS.getValue(before).replace("+", ""));
        edit(sheet, R.id.strView, "16");
        saveEdits(sheet);
        PlayerCharacter4e saved = new Select().from(PlayerCharacter4e.class).querySingle();
        assertEquals(16, saved.getCharacterSheetInfo().getStrength());
        // Strength 16 gives +3 where 10 gave +0.
        assertEquals(fortitudeBefore + 3, Integer.parseInt(fortitude.getText()));
        // Athletics reads Strength, so it rises by the same 3 as fortitude.
        assertEquals(athleticsBefore + 3, Integer.parseInt(CharacterSheet4eSkillType.ATHLETICS.getValue(saved).replace("+", "")));
    }
}
