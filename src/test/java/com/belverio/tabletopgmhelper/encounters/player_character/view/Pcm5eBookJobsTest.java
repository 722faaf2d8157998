/*
 * Plays a 5e character's module screen and the screens it opens: the spell catalogue and
 * spellbook, the feat catalogue, old-feature conversion, the character sheet and the item
 * catalogue. Before each test the 5e rules are loaded from the assets the way the splash screen
 * does. A character is then created with a level step and opened. Checks read both the screens and
 * the DBFlow tables, with rows matched to the character by its pk. Results of activities the
 * module starts are handed back by hand with receiveResult, taking the child's result code,
 * because Robolectric does not return them itself.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.CreateItemType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eFeatureTable;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Spells, feats, features, items, inventory and the character sheet of a 5e character. */
@RunWith(RobolectricTestRunner.class)
public class Pcm5eBookJobsTest {

    static {
        // Set when the class loads, before any of its tests runs.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Before
    public void preload() {
        // What the splash screen runs before MainActivity: the 5e rules from the assets.
        SplashActivity.preloadData(RuntimeEnvironment.getApplication());
    }

    /** The create screen's step that sets the level of its first class. */
    private static Consumer<Activity> level(int level) {
        // Spinner positions start at 0 for level 1, so level(5) selects position 4.
        return create -> ((Spinner) create.findViewById(R.id.levelSpinner)).setSelection(level - 1);
    }

    /** Opens the row of the named entry and presses its add button. */
    private static void add(RecyclerView rows, String name) {
        // Expands the row with a tap on its surface so the add button can be pressed. The looper
        // is then idled so the add's posted work finishes before the next step.
        View row = row(rows, name);
        click(row.findViewById(R.id.surfaceLayout));
        click(row.findViewById(R.id.addButton));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void spellbookListsTakenSpellsByLevelAddsAndRemoves() throws Exception {
        PcmModuleActivity module = play5eCharacter("Wren", level(5));
        module.findViewById(R.id.spellsButton).performClick();
        ActivityController<? extends Activity> spells = follow(module);
        // The search narrows the catalogue, and Fire Bolt and Fireball both match it.
        search(spells.get(), "Fire");
        RecyclerView rows = spells.get().findViewById(R.id.recyclerView);
        add(rows, "Fire Bolt");
        add(rows, "Fireball");
        search(spells.get(), "Missile");
        add(rows, "Magic Missile");
        // Leaving the catalogue sets its result code. That code is then handed to the module under
        // the intent the spells button started.
        spells.get().onBackPressed();
        Shadows.shadowOf(module).receiveResult(Shadows.shadowOf(module).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(spells.get()).getResultCode(), null);

        module.findViewById(R.id.yourSpellsButton).performClick();
        ShadowLooper.idleMainLooper();
        Fragment book = module.getSupportFragmentManager().findFragmentByTag("spellbook_modal");
        // The All filter lists every level, so all three taken spells show with their level
        // labels.
        click(book.getView().findViewById(R.id.allButton));
        RecyclerView taken = book.getView().findViewById(R.id.recyclerView);
        layout(taken);
        assertEquals(3, taken.getAdapter().getItemCount());
        // Cantrips show as Cantrip and other spells by their level: Magic Missile at level 1,
        // Fireball at level 3.
        assertTrue(shows(row(taken, "Fire Bolt"), "Cantrip"));
        assertTrue(shows(row(taken, "Magic Missile"), "level 1"));
        assertTrue(shows(row(taken, "Fireball"), "level 3"));

        View missile = row(taken, "Magic Missile");
        click(missile.findViewById(R.id.surfaceLayout));
        click(missile.findViewById(R.id.deleteTakenButton));
        // Removal waits for the confirm dialog.
        confirm();
        // The taken-spell rows are counted for this character only, by its pk.
        assertEquals(2, new Select().from(SpellTaken.class).where(SpellTakenAdapter.encounterIdProperty.eq(character("Wren").getPk())).count());
        assertEquals(2, taken.getAdapter().getItemCount());
    }

    @Test
    public void spellbookRowOpensTheSpellbookAndItsCharacterSettingHidesIt() throws Exception {
        ActivityController<? extends Activity> play = play(create5eCharacter("Ione", level(1)), "Ione");
        PcmModuleActivity module = (PcmModuleActivity) play.get();
        View spellbook = module.findViewById(R.id.spellbookListItem);
        // The spellbook row shows by default.
        assertTrue(spellbook.isShown());
        click(spellbook);
        // A tap opens the spellbook as the fragment tagged spellbook_modal.
        assertTrue(module.getSupportFragmentManager().findFragmentByTag("spellbook_modal").isAdded());

        // The play screen's settings, then the character's own settings listed there.
        menu(module, R.id.menu_action_settings);
        Activity settings = follow(module).get();
        clickable(findText(settings.findViewById(R.id.settingsLayout), "Specific settings of Ione")).performClick();
        View rows = follow(settings).get().findViewById(R.id.settingsLayout);
        // Tapping Spellbook in Components visibility changes that component's setting, which the
        // check below expects to hide the row.
        clickable(findText(rows, "Components visibility")).performClick();
        clickable(findText(rows, "Spellbook")).performClick();
        // Pausing and resuming the play screen applies the changed setting to the row that is
        // already shown.
        play.pause().resume();
        assertEquals(View.GONE, spellbook.getVisibility());
    }

    @Test
    public void spellCatalogueFiltersOpensASpellAndFindsACustomSpell() throws Exception {
        PcmModuleActivity module = play5eCharacter("Ione", level(1));
        module.findViewById(R.id.spellsButton).performClick();
        SpellsActivity spells = (SpellsActivity) follow(module).get();
        RecyclerView rows = spells.findViewById(R.id.recyclerView);

        menu(spells, R.id.filter);
        // Sets the level spinner to position 2. The school's index is shifted by one because the
        // school spinner holds one entry ahead of the list from getSpellSchools.
        View filters = spells.findViewById(R.id.spellsFiltersView);
        ((Spinner) filters.findViewById(R.id.levelSpinner)).setSelection(2);
        ((Spinner) filters.findViewById(R.id.schoolSpinner)).setSelection(Spell.getSpellSchools().indexOf("Evocation") + 1);
        click(filters.findViewById(R.id.filterButton));
        layout(rows);
        assertShown(spells, rows);
        // Two spells pass the filter, and Cure Wounds and Magic Missile are each looked up among
        // them.
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, "Cure Wounds");

        click(row(rows, "Magic Missile").findViewById(R.id.addEditButton));
        // Confirms the add/edit form. The spell's info dialog then opens, showing its name.
        click(form(spells, "add_edit_power_tag").getView().findViewById(R.id.yesButton));
        Fragment info = spells.getSupportFragmentManager().findFragmentByTag("SPELL_INFO_DIALOG");
        assertTrue(shows(info.getView(), "Magic Missile"));

        menu(spells, R.id.add);
        // The add menu opens the create form tagged add_spell. The saved spell is then found by
        // search and in the table with its custom flag set.
        UserInputDialogFragment create = form(spells, "add_spell");
        fillCreateForm(create, "Frost Lance", "A lance of ice.");
        search(spells, "Frost");
        assertTrue(shows(row(rows, "Frost Lance"), "Frost Lance"));
        Spell custom = new Select().from(Spell.class).where(SpellAdapter.nameProperty.eq("Frost Lance")).querySingle();
        assertTrue(custom.isCustom());
    }

    @Test
    public void featsTakenFromTheCatalogueCreatedAndRemoved() throws Exception {
        PcmModuleActivity module = play5eCharacter("Bram", level(4));
        module.findViewById(R.id.allFeatsButton).performClick();
        FeatsActivity feats = (FeatsActivity) follow(module).get();
        RecyclerView rows = feats.findViewById(R.id.recyclerView);
        // Alert is taken straight from its catalogue row.
        click(row(rows, "Alert").findViewById(R.id.addButton));

        menu(feats, R.id.add);
        UserInputDialogFragment create = form(feats, "CREATE_FEAT");
        // Creating a feat also takes it, since two feats are then listed as taken.
        fillCreateForm(create, "Shieldwall", "Allies beside you gain +1 AC.");
        feats.onBackPressed();

        module.findViewById(R.id.yourFeatsButton).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView taken = module.getSupportFragmentManager().findFragmentByTag("feats_modal").getView().findViewById(R.id.recyclerView);
        assertEquals(2, taken.getAdapter().getItemCount());
        click(row(taken, "Alert").findViewById(R.id.deleteTakenButton));
        confirm();
        // Only Shieldwall remains for Bram, and it keeps its custom flag.
        List<Feat5eTaken> left = new Select().from(Feat5eTaken.class).where(Feat5eTakenAdapter.encounterId.eq(character("Bram").getPk())).queryList();
        assertEquals(1, left.size());
        assertEquals("Shieldwall", left.get(0).getName());
        assertTrue(left.get(0).isCustom());
    }

    /** The convert-old-features prompts shown so far. */
    private static List<android.app.Dialog> prompts() {
        // Counts only AlertDialogs that show the prompt text, so the module's other dialogs are
        // left out. The shown-dialogs list also keeps dialogs that were dismissed, so a repeated
        // prompt would add to the count.
        List<android.app.Dialog> found = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog && shows(d.getWindow().getDecorView(), "Convert old features?")) found.add(d);
        }
        return found;
    }

    @Test
    public void oldFeaturesConversionIsOfferedOnce() throws Exception {
        // The app keeps each character's play state in statics, by pk; the other tests of this JVM
        // used the first pk, so this character takes the second.
        create5eCharacter("Filler", level(1));
        ActivityController<? extends Activity> list = create5eCharacter("Old", level(2));
        // A character saved by an older version: its features in the old list.
        CharacterFeatureListItem old = new CharacterFeatureListItem();
        // A feature in the old list, tied to the character by its pk.
        old.setName("Lucky Charm");
        old.setDescription("Reroll one die a day.");
        old.setEncounterId(character("Old").getPk());
        old.save();

        ActivityController<? extends Activity> first = play(list, "Old");
        ShadowLooper.idleMainLooper();
        // The prompt may stand beside the module's what's-new dialog.
        List<android.app.Dialog> prompts = prompts();
        assertEquals(1, prompts.size());
        // Exactly one prompt shows on the first opening, and accepting it converts the old feature
        // into a custom feature taken by the character.
        assertTrue(prompts.get(0).isShowing());
        ((androidx.appcompat.app.AlertDialog) prompts.get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Pcm5eFeature converted = new Select().from(Pcm5eFeature.class).where(Pcm5eFeatureTable.nameProperty.eq("Lucky Charm")).querySingle();
        assertTrue(converted.getCustom());
        assertEquals(1, new Select().from(FeatureTaken5e.class).where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(character("Old").getPk()))
                .and(FeatureTaken5eAdapter.NAME.eq("Lucky Charm")).count());
        // The first play screen is stopped before the character is opened again.
        first.pause().stop();

        play(list, "Old");
        ShadowLooper.idleMainLooper();
        // The count is still one, so reopening the character does not offer the conversion again.
        assertEquals(1, prompts().size());
    }

    private static String text(View root, int id) {
        // Joins the text of every TextView under the view, with a '|' after each, so the strength
        // block reads "Strength|10|".
        View view = root.findViewById(id);
        StringBuilder shown = new StringBuilder();
        for (TextView t : all(view, TextView.class)) shown.append(t.getText()).append('|');
        return shown.toString();
    }

    @Test
    public void characterSheetEditChangesModifierSkillsAndSaves() throws Exception {
        PcmModuleActivity module = play5eCharacter("Sela", level(1));
        click(module.findViewById(R.id.characterSheetButton));
        ActivityController<? extends Activity> controller = follow(module);
        FragmentActivity sheet = (FragmentActivity) controller.get();
        View root = sheet.getWindow().getDecorView();
        // Strength 10 gives the modifier +0.
        assertEquals("Strength|10|", text(root, R.id.strView));
        assertEquals("Mod.|+0|", text(root, R.id.strModView));

        menu(sheet, R.id.menu_action_edit);
        click(root.findViewById(R.id.strView).findViewById(R.id.editButton));
        UserInputDialogFragment dialog = find(sheet.getSupportFragmentManager(), UserInputDialogFragment.class);
        // The first field of the edit dialog holds the score.
        all(dialog.getView(), EditText.class).get(0).setText("18");
        click(dialog.getView().findViewById(R.id.okButton));
        // The score reaches the saved character only after the sheet's save action.
        click(root.findViewById(R.id.menu_save));
        assertEquals(18, character("Sela").getCharacterSheetInfo().getStrength());
        // 18 gives (18 - 10) / 2 = +4, shown as the modifier and at the end of the strength saving
        // throw.
        assertEquals("Mod.|+4|", text(root, R.id.strModView));
        assertTrue(text(root, R.id.strSavingThrowView).endsWith("|+4|"));

        TabLayout tabs = sheet.findViewById(R.id.tabLayout);
        // The second tab lists skills, where Athletics shows the same +4.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertTrue(text(root, R.id.athleticsView), text(root, R.id.athleticsView).contains("+4"));

        // The sheet's result is handed back to the module, which then shows the new saving throw
        // in its defenses.
        sheet.onBackPressed();
        Shadows.shadowOf(module).receiveResult(Shadows.shadowOf(module).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(sheet).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(text(module.findViewById(R.id.defensesLayout), R.id.strSavingThrowView).endsWith("|+4|"));
    }

    @Test
    public void itemsCatalogueSearchesCreatesAndEditsACustomItem() throws Exception {
        PcmModuleActivity module = play5eCharacter("Tova", level(2));
        click(module.findViewById(R.id.allItemsButton));
        ItemsActivity items = (ItemsActivity) follow(module).get();
        RecyclerView rows = items.findViewById(R.id.itemsRecyclerView);
        search(items, "Ring", true);
        assertShown(items, rows);
        // The search leaves Ring of Protection among the shown rows.
        row(rows, "Ring of Protection");

        menu(items, R.id.add);
        androidx.appcompat.app.AlertDialog magic = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first entry of the first dialog. The type dialog's last entry is then picked
        // by its index, CreateItemType.values().length - 1, which opens the custom item form.
        Shadows.shadowOf(magic.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog type = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(type.getListView()).performItemClick(CreateItemType.values().length - 1);
        UserInputDialogFragment create = form(items, "CREATE_CUSTOM_ITEM");
        // The first field is the item's name.
        all(create.getView(), EditText.class).get(0).setText("Ring of Embers");
        click(create.getView().findViewById(R.id.okButton));
        // Searching for the new name shows the saved item in the list.
        search(items, "Embers", true);

        // Its row's edit button opens the same form filled in; the saved name shows in the row.
        click(row(rows, "Ring of Embers").findViewById(R.id.editCustomButton));
        UserInputDialogFragment edit = form(items, "CREATE_CUSTOM_ITEM");
        assertEquals("Ring of Embers", all(edit.getView(), EditText.class).get(0).getText().toString());
        all(edit.getView(), EditText.class).get(0).setText("Ring of Cinders");
        click(edit.getView().findViewById(R.id.okButton));
        // The list is laid out and checked repeatedly until the new name shows, since the row
        // updates after the save.
        until(() -> shows(layout(rows), "Ring of Cinders"));
        row(rows, "Ring of Cinders");
    }
}
