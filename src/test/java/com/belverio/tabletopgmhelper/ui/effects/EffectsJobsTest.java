package com.belverio.tabletopgmhelper.ui.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e.Pcm5eEffect;
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffect;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EffectsJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** A 5e character made on the create screen and opened from its list row, as the app does. */
    private static AppCompatActivity open5eCharacter(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.main_modules_list);
        modules.measure(0, 0);
        modules.layout(0, 0, 1000, 4000);
        modules.getChildAt(0).performClick();
        ActivityController<? extends Activity> list = follow(main);
        list.get().findViewById(R.id.fab).performClick();
        Activity create = follow(list.get()).get();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) create.findViewById(R.id.hpEditText)).setText("10");
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.encountersRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(0).performClick();
        return (AppCompatActivity) follow(list.get()).get();
    }

    /** Opens the create sheet from the effects view, types the name and the turns, saves. */
    private static void createEffect(AppCompatActivity screen, String name, String turns) throws Exception {
        screen.findViewById(R.id.create_effect_new).performClick();
        settle();
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("create_effect_tag")).getView();
        ((EditText) form.findViewById(R.id.nameSuggestionsView).findViewById(R.id.nameEditText)).setText(name);
        ((EditText) form.findViewById(R.id.turnsDurationTextEdit)).setText(turns);
        form.findViewById(R.id.saveButton).performClick();
        settle();
    }

    private static void nextTurn(AppCompatActivity screen) throws Exception {
        View next = screen.findViewById(R.id.nextTurnButton);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        settle();
    }

    private static String shownDuration(AppCompatActivity screen) {
        RecyclerView compact = laidOut(screen.findViewById(R.id.compactEffectsRecyclerView));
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
        AppCompatActivity screen = open5eCharacter("Mira");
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

        RecyclerView rows = laidOut(screen.findViewById(R.id.effectsRecyclerView));
        rows.getChildAt(0).findViewById(R.id.effectView).performClick();
        settle();
        DialogFragment detail = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG");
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
        assertEquals(0, laidOut(screen.findViewById(R.id.compactEffectsRecyclerView)).getChildCount());
    }

    /** A 4e character made on the list's create form and opened from its row (its class from the rules the app ships). */
    private static ActivityController<Pcm4EModuleActivity> open4eCharacter(String name) throws Exception {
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
        RecyclerView rows = list.findViewById(R.id.encountersRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(Pcm4EModuleActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
    }

    /** 4e: the effect is kept on the character when it is closed and reopened, then counts down and ends. */
    @Test
    public void effectOn4eCharacterIsKeptAndEnds() throws Exception {
        ActivityController<Pcm4EModuleActivity> play = open4eCharacter("Thorn");
        PlayerCharacter4e pc = new Select().from(PlayerCharacter4e.class).querySingle();
        createEffect(play.get(), "Slowed", "1");
        assertEquals(pc.getPk(), stored(Pcm4eEffect.class).getEncounterId());
        play.pause().stop().destroy();

        AppCompatActivity screen = open4eCharacter("Thorn").get();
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = laidOut(main.findViewById(R.id.main_modules_list));
        View module = findText(modules, "Player Character Manager (DT)");
        while (!module.isClickable()) module = (View) module.getParent();
        module.performClick();
        Activity list = follow(main).get();
        list.findViewById(R.id.fab).performClick();
        Activity create = follow(list).get();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((Spinner) create.findViewById(R.id.pickClassSpinner)).setSelection(ClassDtV1.getClassNames().indexOf("Warden"));
        ShadowLooper.idleMainLooper();
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = laidOut(Robolectric.buildActivity(PcmDtEncountersListActivity.class).setup().get().findViewById(R.id.encountersRecyclerView));
        rows.getChildAt(0).performClick();
        return (PcmDtModuleActivity) follow((Activity) rows.getContext()).get();
    }

    /** The detail dialog of the first effect row, opened by a tap on the row. */
    private static View openDetail(AppCompatActivity screen) throws Exception {
        laidOut(screen.findViewById(R.id.effectsRecyclerView)).getChildAt(0).findViewById(R.id.effectView).performClick();
        settle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG")).getView();
    }

    /** DT: "+1 turn" in the effect's detail dialog adds a turn, "Remove" ends the effect. */
    @Test
    public void effectOnDtCharacterGetsATurnAndIsRemoved() throws Exception {
        PcmDtModuleActivity screen = openDtCharacter("Mira");
        PlayerCharacterDt pc = new Select().from(PlayerCharacterDt.class).querySingle();
        createEffect(screen, "Hexed", "2");
        assertEquals(pc.getPk(), stored(PcmDtEffect.class).getEncounterId());
        findText(openDetail(screen), "+1 turn").performClick();
        settle();
        assertEquals(3, stored(PcmDtEffect.class).getTurnsLeft());
        assertEquals("3 turns", shownDuration(screen));
        findText(((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG")).getView(), "Close").performClick();
        settle();
        findText(openDetail(screen), "Remove").performClick();
        settle();
        assertFalse(stored(PcmDtEffect.class).getActive());
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("EFFECT_TAG"));
    }
}
