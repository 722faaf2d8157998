package com.belverio.tabletopgmhelper.ui.effects;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffect;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtEncountersListActivity;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.JobSteps;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffect;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffect;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EffectsJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Opens the create sheet from the effects view, types the name and the turns, saves. */
    private static void createEffect(AppCompatActivity screen, String name, String turns) throws Exception {
        createEffect(screen, name, turns, false);
    }

    /** As above; a suggested effect is then picked by a tap on its suggestion, which the typed name brings up. */
    private static void createEffect(AppCompatActivity screen, String name, String turns, boolean suggested) throws Exception {
        labelled(screen.getWindow().getDecorView(), "Add effect").performClick();
        settle();
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("create_effect_tag")).getView();
        ((EditText) form.findViewById(R.id.nameSuggestionsView).findViewById(R.id.nameEditText)).setText(name);
        if (suggested) {
            settle();
            row(form.findViewById(R.id.suggestionsRecyclerView), name).performClick();
            settle();
        }
        ((EditText) form.findViewById(R.id.turnsDurationTextEdit)).setText(turns);
        form.findViewById(R.id.saveButton).performClick();
        settle();
    }

    private static void nextTurn(AppCompatActivity screen) throws Exception {
        View next = labelled(screen.getWindow().getDecorView(), "Next turn");
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        settle();
    }

    private static String shownDuration(AppCompatActivity screen) {
        RecyclerView compact = layout(screen.findViewById(R.id.compactEffectsRecyclerView));
        assertEquals(1, compact.getChildCount());
        return ((TextView) compact.getChildAt(0).findViewById(R.id.effectDuration)).getText().toString();
    }

    private static <E extends Effect> E stored(Class<E> type) {
        return new Select().from(type).querySingle();
    }

    /**
     * 5e: an effect of 2 turns is saved on the character, counts down on next turn, is removed in
     * its detail dialog and restored by the snackbar's undo, then ends at zero with a toast.
     */
    @Test
    public void effectOn5eCharacterCountsDownUndoesAndEnds() throws Exception {
        AppCompatActivity screen = play5eCharacter("Mira", create -> { });
        PlayerCharacter pc = new Select().from(PlayerCharacter.class).querySingle();
        createEffect(screen, "Bless", "2");
        Pcm5eEffect effect = stored(Pcm5eEffect.class);
        assertEquals("Bless", effect.getName());
        assertEquals(pc.pk, effect.getEncounterId());
        assertEquals(2, effect.getTurnsLeft());
        assertEquals("2 turns", shownDuration(screen));

        nextTurn(screen);
        assertEquals(1, stored(Pcm5eEffect.class).getTurnsLeft());
        assertEquals("1 turns", shownDuration(screen));

        RecyclerView rows = layout(screen.findViewById(R.id.effectsRecyclerView));
        rows.getChildAt(0).findViewById(R.id.effectView).performClick();
        settle();
        // The process is gone while the detail shows: the rebuilt screen shows the same effect and goes on.
        screen = rebuilt(screen);
        settle();
        DialogFragment detail = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG");
        assertNotNull(findText(detail.getView(), "Bless"));
        findText(detail.getView(), "Remove").performClick();
        settle();
        assertFalse(stored(Pcm5eEffect.class).getActive());
        View undo = findText(screen.getWindow().getDecorView(), "Undo");
        assertNotNull(undo);
        undo.performClick();
        settle();
        assertTrue(stored(Pcm5eEffect.class).getActive());
        assertEquals("1 turns", shownDuration(screen));

        nextTurn(screen);
        assertEquals(0, stored(Pcm5eEffect.class).getTurnsLeft());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Bless"));
        nextTurn(screen);
        assertFalse(stored(Pcm5eEffect.class).getActive());
        assertEquals(0, JobSteps.<RecyclerView>layout(screen.findViewById(R.id.compactEffectsRecyclerView)).getChildCount());
    }

    /**
     * 5e: Concentration's maintain row shows once its turn runs out. A new Concentration then
     * overrides it, and on the next turn the new one's row takes the old row's place: its "Yes"
     * keeps the new one only.
     */
    @Test
    public void concentrationOverriddenHasItsOwnMaintainRow() throws Exception {
        AppCompatActivity screen = play5eCharacter("Mira", create -> { });
        createEffect(screen, "Concentration", "1", true);
        nextTurn(screen);
        assertEquals(1, JobSteps.<RecyclerView>layout(screen.findViewById(R.id.actions_list_compact)).getChildCount());
        createEffect(screen, "Concentration", "1", true);
        confirm();
        settle();
        nextTurn(screen);
        RecyclerView actions = layout(screen.findViewById(R.id.actions_list_compact));
        assertEquals(1, actions.getChildCount());
        findText(actions.getChildAt(0), "Yes").performClick();
        settle();
        assertEquals("1 turns", shownDuration(screen));
    }

    /** A 4e character made on the list's create form and opened from its row (its class from the rules the app ships). */
    private static ActivityController<? extends Activity> open4eCharacter(String name) throws Exception {
        if (new Select().from(PlayerCharacter4e.class).querySingle() == null) {
            Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            list.findViewById(R.id.fab).performClick();
            Activity create = follow(list).get();
            ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
            create.findViewById(R.id.fab).performClick();
        }
        Activity list = Robolectric.buildActivity(Pcm4eEncountersListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        row(list.findViewById(R.id.encountersRecyclerView), name).performClick();
        return follow(list);
    }

    /** 4e: the effect is kept on the character when it is closed and reopened, then counts down and ends. */
    @Test
    public void effectOn4eCharacterIsKeptAndEnds() throws Exception {
        ActivityController<? extends Activity> play = open4eCharacter("Thorn");
        PlayerCharacter4e pc = new Select().from(PlayerCharacter4e.class).querySingle();
        createEffect((AppCompatActivity) play.get(), "Slowed", "1");
        assertEquals(pc.getPk(), stored(Pcm4eEffect.class).getEncounterId());
        play.pause().stop().destroy();

        AppCompatActivity screen = (AppCompatActivity) open4eCharacter("Thorn").get();
        settle();
        assertEquals("1 turns", shownDuration(screen));
        nextTurn(screen);
        assertEquals("Ending", shownDuration(screen));
        nextTurn(screen);
        assertFalse(stored(Pcm4eEffect.class).getActive());
    }

    /** A DT character: the module opened from the main screen, the rules imported ("Yes"), a Warden made and opened from its row. */
    private static PcmDtModuleActivity openDtCharacter(String name) throws Exception {
        BooleanPreferencesProperty.DT_ACTIVATED.writeToSettings(true);
        Activity list = openModule("Player Character Manager (DT)").get();
        list.findViewById(R.id.fab).performClick();
        Activity create = follow(list).get();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((Spinner) create.findViewById(R.id.pickClassSpinner)).setSelection(ClassDtV1.getClassNames().indexOf("Warden"));
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        Activity characters = Robolectric.buildActivity(PcmDtEncountersListActivity.class).setup().get();
        row(characters.findViewById(R.id.encountersRecyclerView), name).performClick();
        return (PcmDtModuleActivity) follow(characters).get();
    }

    /** The detail dialog of the first effect row, opened by a tap on the row. */
    private static View openDetail(AppCompatActivity screen) throws Exception {
        JobSteps.<RecyclerView>layout(screen.findViewById(R.id.effectsRecyclerView)).getChildAt(0).findViewById(R.id.effectView).performClick();
        settle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG")).getView();
    }

    /** DT: "+1 turn" in the effect's detail dialog adds a turn, "Remove" in the same dialog ends the effect. */
    @Test
    public void effectOnDtCharacterGetsATurnAndIsRemoved() throws Exception {
        PcmDtModuleActivity screen = openDtCharacter("Mira");
        PlayerCharacterDt pc = new Select().from(PlayerCharacterDt.class).querySingle();
        createEffect(screen, "Hexed", "2");
        assertEquals(pc.getPk(), stored(PcmDtEffect.class).getEncounterId());
        View detail = openDetail(screen);
        findText(detail, "+1 turn").performClick();
        settle();
        assertEquals(3, stored(PcmDtEffect.class).getTurnsLeft());
        assertEquals("3 turns", shownDuration(screen));
        findText(detail, "Remove").performClick();
        settle();
        assertFalse(stored(PcmDtEffect.class).getActive());
        assertNotNull(findText(screen.getWindow().getDecorView(), "Undo"));
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG"));
    }
}
