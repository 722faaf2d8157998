/*
 * Runs the 5e player-character screens end to end under Robolectric. Each test adds a character
 * through the list's create form, opens it in the play module and works that module's dialogs and
 * views. It then checks both what the views show and what DBFlow or the character repository read
 * back. The create, input and rest helpers wrap steps that recur across tests, and the shared step
 * helpers do the clicking, dialog answering and activity following. The list controller that
 * create returns stays open during a test, so later steps can play the character again, pause and
 * resume the list to refresh it, or delete the character from it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.model.CharacterSheetInfo;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSkillType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eSubclassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.RestoringResourceView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5eAdapter;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character.activity.PcmEncountersListActivity;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Pcm5eJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Adds a character through the 5e list's add button and the create screen: classes given as type, level pairs; its list. */
    private static ActivityController<? extends Activity> create(String name, String hp, Object... classLevels) throws Exception {
        // A lambda can't assign a local, so the create screen is caught in this list to be checked
        // after the helper returns.
        List<Activity> create = new ArrayList<>();
        ActivityController<? extends Activity> list = create5eCharacter(name, screen -> {
            // Checks that the add button opened the create screen before any of its fields are
            // set.
            assertEquals(CreateEditPcmEncounterActivity.class, screen.getClass());
            // The class, level pairs go on to withClasses, whose step fills the same screen;
            // FIGHTER, 3 gives one level 3 fighter.
            withClasses(classLevels).accept(screen);
            ((EditText) screen.findViewById(R.id.hpEditText)).setText(hp);
            create.add(screen);
        });
        // A finishing create screen shows that the form was accepted.
        assertTrue(create.get(0).isFinishing());
        return list;
    }

    @Test
    public void characterListAddsListsAndDeletes() throws Exception {
        ActivityController<? extends Activity> controller = create("Mira", "12", PlayerClassType.FIGHTER, 3);
        Activity list = controller.get();
        assertEquals(PcmEncountersListActivity.class, list.getClass());
        PlayerCharacter pc = character("Mira");
        assertNotNull(pc);
        assertEquals(12, pc.getHp());
        assertEquals(PlayerClassType.FIGHTER, pc.getPlayerClasses().get(0).getClassType());
        assertEquals(3, pc.getPlayerClasses().get(0).getLevel());

        // Pausing and resuming runs the list's resume again before its rows are read, so the
        // adapter holds the new character.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.encountersRecyclerView);
        ListItemsMenuActionAdapter<?, ?> adapter = (ListItemsMenuActionAdapter<?, ?>) rows.getAdapter();
        assertEquals("Mira", adapter.getItems().get(0).getName());
        // confirmDeleteItem asks before deleting; confirm answers that dialog, after which no row
        // with the name is left.
        adapter.confirmDeleteItem(0);
        confirm();
        assertNull(new Select().from(PlayerCharacter.class).where(PlayerCharacterAdapter.nameColumn.eq("Mira")).querySingle());

        // 0 hit points are a mistake the form points out; nothing is saved.
        create5eCharacter("Zero Hale", screen -> ((EditText) screen.findViewById(R.id.hpEditText)).setText("0"));
        // The rejected form saves nothing, and its message is shown in the most recent dialog.
        assertNull(character("Zero Hale"));
        assertTrue(shows(layout(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()), "Health points fields can't be 0 or less"));
    }

    /** Opens one of the module's input dialogs with its button, types the amount and confirms. */
    private static void input(PcmModuleActivity module, int button, String tag, String amount) {
        // The tag picks the dialog fragment that the button opened; answer types the amount into
        // it and confirms.
        click(module.findViewById(button));
        answer((UserInputDialogFragment) module.getSupportFragmentManager().findFragmentByTag(tag), amount);
    }

    @Test
    public void damageHealingAndTemporaryHpStayInBoundsAndAreSaved() throws Exception {
        ActivityController<? extends Activity> list = create("Tam", "12", PlayerClassType.FIGHTER, 1);
        ActivityController<? extends Activity> controller = play(list, "Tam");
        PcmModuleActivity module = (PcmModuleActivity) controller.get();
        AmountControllerView hp = module.findViewById(R.id.hpAmountControllerView);
        AmountControllerView temporary = module.findViewById(R.id.temporaryHpAmountControllerView);
        assertEquals(12, hp.getCurrent());

        // 12 - 5 leaves 7, and healing 10 then stops at the maximum of 12 rather than reaching 17.
        input(module, R.id.damageButton, "damage_dialog", "5");
        assertEquals(7, hp.getCurrent());
        input(module, R.id.healButton, "heal_dialog", "10");
        assertEquals(12, hp.getCurrent());
        // The 4 temporary points absorb the first 4 of the 6 damage, so temporary hp ends at 0 and
        // hp at 12 - 2 = 10.
        input(module, R.id.temporaryHpButton, "temporary_hp_dialog", "4");
        input(module, R.id.damageButton, "damage_dialog", "6");
        assertEquals(0, temporary.getCurrent());
        assertEquals(10, hp.getCurrent());
        // 30 damage against 10 hp stops at 0 instead of going negative.
        input(module, R.id.damageButton, "damage_dialog", "30");
        assertEquals(0, hp.getCurrent());

        // After the module is closed, playing the character again still shows the 0 hp from
        // before.
        controller.pause().stop();
        assertEquals(0, play(list, "Tam").get().<AmountControllerView>findViewById(R.id.hpAmountControllerView).getCurrent());
    }

    @Test
    public void shortRestSpendsHitDiceAndLongRestRestores() throws Exception {
        ActivityController<? extends Activity> list = create("Kai", "12", PlayerClassType.FIGHTER, 3);
        PcmModuleActivity module = (PcmModuleActivity) play(list, "Kai").get();
        AmountControllerView hp = module.findViewById(R.id.hpAmountControllerView);
        // The hit dice are the first view of the healing surges layout; a level 3 fighter starts
        // with 3.
        AmountControllerView hitDice = ((SolbeLiaView) ((ViewGroup) module.findViewById(R.id.healingSurgesLayout)).getChildAt(0)).getAmountControllerView();
        assertEquals(3, hitDice.getCurrent());
        // 8 damage leaves 12 - 8 = 4 hp for the short rest to heal.
        input(module, R.id.damageButton, "damage_dialog", "8");

        click(labelled(module.getWindow().getDecorView(), "Short rest"));
        View shortRest = ((DialogFragment) module.getSupportFragmentManager().findFragmentByTag("short_rest_tag")).getView();
        assertEquals(Arrays.asList("Close", "OK"), buttonWords(shortRest));
        ((ViewGroup) shortRest.findViewById(R.id.healingSurgesLayout)).getChildAt(0).findViewById(R.id.secondaryIconButtonImageView).performClick();
        // With a die spent and no hp typed, OK leaves the dialog open, as the next check shows.
        click(shortRest.findViewById(R.id.okButton));
        assertNotNull(module.getSupportFragmentManager().findFragmentByTag("short_rest_tag"));
        ((EditText) shortRest.findViewById(R.id.restoreHpEditText)).setText("5");
        // With 5 typed, OK heals 4 + 5 = 9, and the spent die leaves 2 of 3.
        click(shortRest.findViewById(R.id.okButton));
        assertEquals(9, hp.getCurrent());
        assertEquals(2, hitDice.getCurrent());

        click(labelled(module.getWindow().getDecorView(), "Long rest"));
        View longRest = ((DialogFragment) module.getSupportFragmentManager().findFragmentByTag("long_rest")).getView();
        ((ViewGroup) longRest.findViewById(R.id.healingSurgesLayout)).getChildAt(0).findViewById(R.id.secondaryIconButtonImageView).performClick();
        // Even after a die button click in the long rest dialog, hp returns to its maximum of 12
        // and all 3 dice come back.
        click(longRest.findViewById(R.id.okButton));
        assertEquals(12, hp.getCurrent());
        assertEquals(3, hitDice.getCurrent());
    }

    @Test
    public void levelUpRaisesClassLevelHpAndSpellSlots() throws Exception {
        ActivityController<? extends Activity> list = create("Ora", "14", PlayerClassType.WIZARD, 2);
        PlayerCharacter pc = character("Ora");
        // A saved Cleric subclass row gives the level-up dialog a Life Domain subclass to offer
        // when Cleric is picked.
        Pcm5eSubclassFeature lifeDomain = new Pcm5eSubclassFeature();
        lifeDomain.setClassName("Cleric");
        lifeDomain.setSubclassName("Life Domain");
        lifeDomain.save();
        PcmModuleActivity module = (PcmModuleActivity) play(list, "Ora").get();
        AmountControllerView hp = module.findViewById(R.id.hpAmountControllerView);
        ViewGroup slots = module.findViewById(R.id.spellSlotsLayout);
        // At wizard level 2 the first-level slots max out at 3 and the second-level row is hidden.
        assertEquals(3, ((RestoringResourceView) slots.getChildAt(0)).getAmountControllerView().getMax());
        assertFalse(((RestoringResourceView) slots.getChildAt(1)).isViewVisible());

        click(module.findViewById(R.id.levelUpButton));
        View levelUp = ((DialogFragment) module.getSupportFragmentManager().findFragmentByTag("LEVEL_UP_DIALOG")).getView();
        RadioGroup classes = levelUp.findViewById(R.id.classesRadioGroup);
        // Index 0 of the radio group is the character's own class, and 5 is the hp gain typed for
        // the level.
        classes.getChildAt(0).performClick();
        ((EditText) levelUp.findViewById(R.id.hpEditText)).setText("5");
        // A subclass picked for a first Cleric level, then cancelled, is not carried over to the Wizard.
        labelled(classes, "Cleric").performClick();
        click(levelUp.findViewById(R.id.okButton));
        confirm();
        // With Cleric picked, the confirmation mentions a Subclass; its negative button cancels
        // it, and the level-up dialog stays open for another pick.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("Subclass"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        classes.getChildAt(0).performClick();
        click(levelUp.findViewById(R.id.okButton));
        // Once the first class is picked again, the confirmation no longer mentions a Subclass.
        assertFalse(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("Subclass"));
        confirm();

        // Max hp is 14 + 5 = 19, and the level 3 wizard gets a visible second-level row with 2
        // slots.
        assertEquals(19, hp.getMax());
        RestoringResourceView second = (RestoringResourceView) ((ViewGroup) module.findViewById(R.id.spellSlotsLayout)).getChildAt(1);
        assertTrue(second.isViewVisible());
        assertEquals(2, second.getAmountControllerView().getMax());
        // The repository copy holds the new level and hp, and the class's subclass stays null.
        PlayerCharacter saved = PlayerCharacter.getFromRepo(pc.getPk());
        assertEquals(3, saved.getPlayerClasses().get(0).getLevel());
        assertEquals(19, saved.getHp());
        assertNull(saved.getPlayerClasses().get(0).getSubclass());
    }

    /** Clicks the module's rest item and confirms its dialog with nothing to spend. */
    private static void rest(PcmModuleActivity module, int item, String tag) {
        // The item opens the dialog with the given tag, whose OK is pressed with nothing spent, so
        // only the rest's own restoring applies.
        click(module.findViewById(item));
        click(((DialogFragment) module.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.okButton));
    }

    @Test
    public void spellSlotsPactSlotsAndClassResourcesFollowClassLevelAndRests() throws Exception {
        ActivityController<? extends Activity> list = create("Vex", "20", PlayerClassType.WIZARD, 3, PlayerClassType.WARLOCK, 2);
        PcmModuleActivity module = (PcmModuleActivity) play(list, "Vex").get();
        ViewGroup slots = module.findViewById(R.id.spellSlotsLayout);
        AmountControllerView first = ((RestoringResourceView) slots.getChildAt(0)).getAmountControllerView();
        // The wizard's 3 levels give 4 first-level and 2 second-level slots with no third-level
        // row; the warlock's 2 pact slots are kept apart as a class resource.
        assertEquals(4, first.getMax());
        assertEquals(2, ((RestoringResourceView) slots.getChildAt(1)).getAmountControllerView().getMax());
        assertFalse(((RestoringResourceView) slots.getChildAt(2)).isViewVisible());
        SolbeLiaView pact = module.getClassResourcesView().getResourceViewsByClass().get(PlayerClassType.WARLOCK).get(0);
        assertEquals(2, pact.getAmountControllerView().getMax());

        // The primary button on the first-level row spends one slot, 4 to 3; the secondary button
        // on the pact resource spends one pact slot, 2 to 1.
        slots.getChildAt(0).findViewById(R.id.primaryIconButtonImageView).performClick();
        pact.findViewById(R.id.secondaryIconButtonImageView).performClick();
        assertEquals(3, first.getCurrent());
        assertEquals(1, pact.getAmountControllerView().getCurrent());
        // A short rest refills the pact slots to 2 but leaves the spell slot at 3.
        rest(module, R.id.shortRestListItem, "short_rest_tag");
        assertEquals(3, first.getCurrent());
        assertEquals(2, pact.getAmountControllerView().getCurrent());
        pact.findViewById(R.id.secondaryIconButtonImageView).performClick();
        // After another pact slot is spent, a long rest refills both, to 4 and 2.
        rest(module, R.id.longRestListItem, "long_rest");
        assertEquals(4, first.getCurrent());
        assertEquals(2, pact.getAmountControllerView().getCurrent());
    }

    @Test
    public void customResourceIsCreatedUsedRestoredAndDeletedWithTheCharacter() throws Exception {
        ActivityController<? extends Activity> list = create("Rin", "10", PlayerClassType.ROGUE, 1);
        PlayerCharacter pc = character("Rin");
        ActivityController<? extends Activity> controller = play(list, "Rin");
        PcmModuleActivity module = (PcmModuleActivity) controller.get();
        click(labelled(module.getWindow().getDecorView(), "Add custom resource"));
        UserInputDialogFragment dialog = (UserInputDialogFragment) module.getSupportFragmentManager().findFragmentByTag("create_custom_resource");
        ViewGroup inputs = dialog.getView().findViewById(R.id.userInputsLayout);
        // The first input row takes the name, and the second takes the amount, 3, which becomes
        // the resource's maximum.
        first(inputs, EditText.class).setText("Luck");
        first(inputs.getChildAt(1), EditText.class).setText("3");
        // Confirming the dialog directly and then idling lets the module add the new resource view
        // before it is looked up.
        dialog.confirmAndDismiss();
        ShadowLooper.idleMainLooper();

        SolbeLiaView luck = (SolbeLiaView) ((ViewGroup) module.findViewById(R.id.customCharacterResourcesLayout)).getChildAt(0);
        AmountControllerView amount = luck.getAmountControllerView();
        assertEquals(3, amount.getMax());
        // Two uses take Luck from 3 to 1; a short rest leaves it at 1, and only the long rest
        // restores it to 3.
        luck.findViewById(R.id.primaryIconButtonImageView).performClick();
        luck.findViewById(R.id.primaryIconButtonImageView).performClick();
        rest(module, R.id.shortRestListItem, "short_rest_tag");
        assertEquals(1, amount.getCurrent());
        rest(module, R.id.longRestListItem, "long_rest");
        ShadowLooper.idleMainLooper();
        assertEquals(3, amount.getCurrent());
        // Exactly one resource row is stored under the character's key.
        assertEquals(1, new Select().from(CustomCharacterResource5e.class).where(CustomCharacterResource5eAdapter.ENCOUNTER_ID.eq(pc.getPk())).queryList().size());

        // The module is closed and the list is resumed so it refreshes; the character is then
        // deleted from the list's first row.
        controller.pause().stop();
        list.pause().resume();
        ((ListItemsMenuActionAdapter<?, ?>) ((RecyclerView) list.get().findViewById(R.id.encountersRecyclerView)).getAdapter()).confirmDeleteItem(0);
        confirm();
        assertNull(PlayerCharacter.getFromRepo(pc.getPk()));
        // Deleting the character also removes its custom resource rows.
        assertEquals(0, new Select().from(CustomCharacterResource5e.class).where(CustomCharacterResource5eAdapter.ENCOUNTER_ID.eq(pc.getPk())).queryList().size());
    }

    /**
     * The row position is the type's index in sortedValues, so the list must show skills in that
     * order; findViewHolderForAdapterPosition returns null for a row that is not laid out, hence
     * the layout before these reads.
     */
    private static String skill(RecyclerView skills, CharacterSheetSkillType type) {
        View row = skills.findViewHolderForAdapterPosition(CharacterSheetSkillType.sortedValues().indexOf(type)).itemView;
        return ((TitleTextView<?>) row).getText();
    }

    @Test
    public void skillsAndSpellSaveDcsFollowAbilitiesAndProficiency() throws Exception {
        // The classes add up to level 5, which gives the +3 proficiency bonus used in the checks
        // below.
        ActivityController<? extends Activity> list = create("Sel", "20", PlayerClassType.WIZARD, 3, PlayerClassType.BARD, 2);
        PlayerCharacter pc = character("Sel");
        CharacterSheetInfo sheet = pc.getCharacterSheetInfo();
        sheet.setIntelligence(16);
        sheet.setCharisma(14);
        sheet.setWisdom(8);
        sheet.setArcanaProficient(true);
        // The sheet is saved before the module opens, so the module reads the new scores.
        sheet.save();
        PcmModuleActivity module = (PcmModuleActivity) play(list, "Sel").get();

        RecyclerView skills = module.findViewById(R.id.skillsView).findViewById(R.id.recyclerView);
        layout(skills);
        // Arcana is Intelligence 16's +3 plus the +3 proficiency, giving +6; Perception is not
        // proficient yet shows +0, one above Wisdom 8's -1.
        assertEquals("+6", skill(skills, CharacterSheetSkillType.ARCANA_SKILL));
        assertEquals("+0", skill(skills, CharacterSheetSkillType.PERCEPTION_SKILL));
        assertEquals("+1", skill(skills, CharacterSheetSkillType.ATHLETICS_SKILL));
        ViewGroup saves = module.findViewById(R.id.spellsSavesLayout);
        // The save DCs are 8 + 3 + 3 = 14 from Intelligence and 8 + 3 + 2 = 13 from Charisma, with
        // the rows following wizard and then bard.
        assertEquals("14", ((TitleTextView<?>) ((ViewGroup) saves.getChildAt(0)).getChildAt(0)).getText());
        assertEquals("13", ((TitleTextView<?>) ((ViewGroup) saves.getChildAt(1)).getChildAt(0)).getText());
    }

    @Test
    public void characterIsEditedFromItsSheetAndTheListShowsTheEdit() throws Exception {
        ActivityController<? extends Activity> list = create("Ana", "12", PlayerClassType.FIGHTER, 2);
        PlayerCharacter pc = character("Ana");
        ActivityController<? extends Activity> controller = play(list, "Ana");
        // The list stays paused while the module and the sheet run, and it is resumed at the end
        // to refresh its rows.
        list.pause();
        PcmModuleActivity module = (PcmModuleActivity) controller.get();
        module.findViewById(R.id.characterSheetButton).performClick();
        ActivityController<? extends Activity> sheetController = follow(module);
        AppCompatActivity sheet = (AppCompatActivity) sheetController.get();
        ((ViewPager) sheet.findViewById(R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // The edit menu action puts the sheet into edit mode, which shows each field's edit
        // button.
        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_edit);
        ShadowLooper.idleMainLooper();
        View name = sheet.findViewById(R.id.nameEditableTextView);
        click(name.findViewById(R.id.editButton));
        answer(find(sheet.getSupportFragmentManager(), UserInputDialogFragment.class), "Anaïs");
        ViewGroup rows = sheet.findViewById(R.id.classesView).findViewById(R.id.containerLayout);
        ((Spinner) rows.getChildAt(0).findViewById(R.id.levelSpinner)).setSelection(4);
        // Spinner index 4 is level 5, the first entry being level 1; idling lets the real spinner
        // selection report it.
        ShadowLooper.idleMainLooper();
        // A full back key press, down then up, goes through the window callback and brings up a
        // question that confirm answers.
        sheet.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        confirm();
        // A second back press closes the sheet.
        sheet.onBackPressed();
        ShadowLooper.idleMainLooper();
        // receiveResult hands the sheet's OK result to the module by hand, for the intent the
        // module started.
        Shadows.shadowOf(module).receiveResult(sheetController.getIntent(), Activity.RESULT_OK, null);
        // The hit dice maximum now matches the new level of 5.
        assertEquals(5, ((SolbeLiaView) ((ViewGroup) module.findViewById(R.id.healingSurgesLayout)).getChildAt(0)).getAmountControllerView().getMax());

        PlayerCharacter saved = PlayerCharacter.getFromRepo(pc.getPk());
        assertEquals("Anaïs", saved.getName());
        assertEquals(5, saved.getPlayerClasses().get(0).getLevel());
        controller.pause().stop();
        // The row is found by key, so its position in the refreshed list does not matter.
        list.resume();
        RecyclerView rowsList = list.get().findViewById(R.id.encountersRecyclerView);
        String listed = null;
        for (Object item : ((ListItemsMenuActionAdapter<?, ?>) rowsList.getAdapter()).getItems()) {
            if (((PlayerCharacter) item).getPk() == pc.getPk()) listed = ((PlayerCharacter) item).getName();
        }
        assertEquals("Anaïs", listed);
    }

    @Test
    public void editedInitiativeShowsWhatWasTypedAndKeepsItsBonusApart() throws Exception {
        ActivityController<? extends Activity> list = create("Ivo", "12", PlayerClassType.FIGHTER, 1);
        PlayerCharacter pc = character("Ivo");
        PcmModuleActivity module = (PcmModuleActivity) play(list, "Ivo").get();
        module.findViewById(R.id.characterSheetButton).performClick();
        AppCompatActivity sheet = (AppCompatActivity) follow(module).get();
        ViewPager pages = sheet.findViewById(R.id.viewPager);
        pages.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_add_bonus);
        ShadowLooper.idleMainLooper();
        UserInputDialogFragment bonus = find(sheet.getSupportFragmentManager(), UserInputDialogFragment.class);
        // The bonus applies to initiative and is named Alert with a value of 2 through the create
        // form.
        pick(first(bonus.getView(), Spinner.class), CharacterSheet5eStatsType.INITIATIVE);
        fillCreateForm(bonus, "Alert", "2");
        pages.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        TitleTextView<?> initiative = sheet.findViewById(R.id.initiativeEditableTextView);
        assertEquals("2", initiative.getText());

        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_edit);
        ShadowLooper.idleMainLooper();
        click(initiative.findViewById(R.id.editButton));
        UserInputDialogFragment edit = find(sheet.getSupportFragmentManager(), UserInputDialogFragment.class);
        // The edit dialog starts from the shown 2, which includes the bonus.
        assertEquals("2", first(edit.getView(), EditText.class).getText().toString());
        // Typing 5 sets the shown total; leaving edit mode with back and confirming saves it.
        answer(edit, "5");
        sheet.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getWindow().getCallback().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        confirm();

        // The sheet shows the typed 5, while the stored initiative is 5 - 2 = 3, so the bonus is
        // kept apart.
        String shown = ((TitleTextView<?>) sheet.findViewById(R.id.initiativeEditableTextView)).getText();
        int stored = PlayerCharacter.getFromRepo(pc.getPk()).getCharacterSheetInfo().getInitiative();
        // Played characters stay in the process-wide EncounterRepository; deleting this one before
        // asserting keeps its hit dice from reaching the next test's character of the same pk.
        list.pause().resume();
        deleteRow(list.get().findViewById(R.id.encountersRecyclerView), 0);
        assertEquals("5", shown);
        assertEquals(3, stored);
    }
}
