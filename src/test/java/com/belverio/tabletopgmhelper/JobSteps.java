package com.belverio.tabletopgmhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The steps the job tests share: the app's screens opened as the app opens them, clicks, and the
 * rows, texts, views and fragments a step looks for.
 */
public final class JobSteps {

    private JobSteps() {
    }

    /** Creates and resumes the screen the intent names. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen the activity started last, created and resumed. */
    public static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        return launch(next);
    }

    /** MainActivity, then the module whose row shows the title: the module's first screen. */
    public static ActivityController<? extends Activity> openModule(String title) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View module = findText(layout(main.findViewById(R.id.main_modules_list)), title);
        assertNotNull(title, module);
        clickable(module).performClick();
        return follow(main);
    }

    /**
     * The 5e module's list with a new character, made on its create screen: the name, 12 hit
     * points and what the form step enters.
     */
    public static ActivityController<? extends Activity> create5eCharacter(String name, Consumer<Activity> form) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSteps.<RecyclerView>layout(main.findViewById(R.id.main_modules_list)).getChildAt(0).performClick();
        ActivityController<? extends Activity> list = follow(main);
        list.get().findViewById(R.id.fab).performClick();
        Activity create = follow(list.get()).get();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) create.findViewById(R.id.hpEditText)).setText("12");
        form.accept(create);
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** The play screen of the named character, opened by its row of the list. */
    public static ActivityController<? extends Activity> play(ActivityController<? extends Activity> list, String name) throws Exception {
        list.pause().resume();
        row(list.get().findViewById(R.id.encountersRecyclerView), name).performClick();
        return follow(list.get());
    }

    /** Lays the view out 1000 pixels wide and up to 8000 high, so that lists bind their rows. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, 8000);
        return (V) view;
    }

    /** The screen laid out (its decor view): its list has room to show its rows to a person. */
    public static void assertShown(Activity screen, View list) {
        layout(screen.getWindow().getDecorView());
        assertTrue("the list has no height", list.getHeight() > 0);
    }

    /** Clicks as a user does: the debounced click listeners take one click a frame. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Lets the app's delayed main-thread work run for a second. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Waits up to a minute for the app's background work (its coroutines) until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first visible text view below the view that shows the text. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** The row of the list that shows the text (the list is laid out first). */
    public static View row(RecyclerView rows, String text) {
        layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view or its nearest parent that takes clicks. */
    public static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row or button below the view that a person finds by the label it shows. */
    public static View labelled(View view, String label) {
        View text = findText(view, label);
        assertNotNull("nothing shows " + label, text);
        return clickable(text);
    }

    /** The words of the dialog's buttons that a person sees, in order. */
    public static List<String> buttonWords(View dialog) {
        return texts(dialog.findViewById(R.id.buttonsView));
    }

    /** Selects the spinner's entry that shows the text, as a person picks it. */
    public static void pickShown(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (shows(spinner.getAdapter().getDropDownView(i, null, spinner), text)) {
                spinner.setSelection(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry shows " + text);
    }

    /** The texts the visible text views below the view show, in order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        for (TextView text : all(view, TextView.class)) {
            if (text.getVisibility() == View.VISIBLE) found.add(text.getText().toString());
        }
        return found;
    }

    /** The views of the type below the view, in order. */
    public static <V extends View> List<V> all(View view, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(view, type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** The first view of the type below the view, or null. */
    public static <V extends View> V first(View view, Class<V> type) {
        List<V> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first fragment of the type in the manager or its fragments' child managers, or null. */
    public static <F> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            F inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types the value (unless null) into the input dialog's first field and confirms it. */
    public static void answer(UserInputDialogFragment dialog, String value) {
        if (value != null) {
            first(dialog.requireDialog().getWindow().getDecorView(), EditText.class).setText(value);
        }
        dialog.confirmAndDismiss();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the latest alert. */
    public static void confirm() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses the action of the screen's toolbar menu. */
    public static void menu(Activity activity, int item) {
        ShadowLooper.idleMainLooper();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Types the text into the search of the screen's toolbar. */
    public static void search(Activity activity, String text) {
        search(activity, text, false);
    }

    /** Types the text into the search of the screen's toolbar, and submits it when asked. */
    public static void search(Activity activity, String text, boolean submit) {
        ShadowLooper.idleMainLooper();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        ((SearchView) item.getActionView()).setQuery(text, submit);
        ShadowLooper.idleMainLooper();
    }

    /** The form dialog shown under the tag. */
    public static UserInputDialogFragment form(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        UserInputDialogFragment dialog = (UserInputDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    // Steps of the 5e screens.

    /** A new 5e character made as create5eCharacter makes it, then its play screen. */
    public static PcmModuleActivity play5eCharacter(String name, Consumer<Activity> form) throws Exception {
        return (PcmModuleActivity) play(create5eCharacter(name, form), name).get();
    }

    /** The 5e create screen's step that picks the classes and levels, given as type, level pairs: a class row each. */
    public static Consumer<Activity> withClasses(Object... classLevels) {
        return create -> {
            ViewGroup rows = create.findViewById(R.id.containerLayout);
            for (int i = 0; i < classLevels.length; i += 2) {
                if (i > 0) create.findViewById(R.id.addButton).performClick();
                pick(rows.getChildAt(i / 2).findViewById(R.id.classesSpinner), classLevels[i]);
                ((Spinner) rows.getChildAt(i / 2).findViewById(R.id.levelSpinner)).setSelection((Integer) classLevels[i + 1] - 1);
                ShadowLooper.idleMainLooper();
            }
        };
    }

    /** Selects the spinner's entry equal to the item and lets the spinner report it. */
    public static void pick(Spinner spinner, Object item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    /** Types the name into the create form's first field and the description into its last, then presses its OK button. */
    public static void fillCreateForm(UserInputDialogFragment form, String name, String description) {
        List<EditText> fields = all(form.getView(), EditText.class);
        fields.get(0).setText(name);
        fields.get(fields.size() - 1).setText(description);
        click(form.getView().findViewById(R.id.okButton));
    }

    /** The saved 5e character of the name. */
    public static PlayerCharacter character(String name) {
        return new Select().from(PlayerCharacter.class).where(PlayerCharacterAdapter.nameColumn.eq(name)).querySingle();
    }

    // Steps of the notes, effects, portraits, icons and sharing.

    /** The device has a file picker (ACTION_GET_CONTENT) for each of the types. */
    public static void addFilePicker(String... types) {
        for (String type : types) {
            ResolveInfo picker = new ResolveInfo();
            picker.activityInfo = new ActivityInfo();
            picker.activityInfo.packageName = "files";
            picker.activityInfo.name = "files.Picker";
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType(type), picker);
        }
    }

    /** A blank square PNG of the size, written under the name in the app's cache. */
    public static File writePng(String name, int size) throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Answers the file picker the screen started last with the file, then lets the screen settle. */
    public static void pickFile(Activity screen, File file) throws Exception {
        Intent started = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** The form of a new note of the type picked in the type dialog that the notes list's add button opens. */
    public static Fragment newNote(Fragment notes, int type) throws Exception {
        notes.getView().findViewById(R.id.fab).performClick();
        settle();
        DialogFragment typeDialog = (DialogFragment) notes.getChildFragmentManager().findFragmentByTag("add_item_dialog");
        first(typeDialog.getDialog().getWindow().getDecorView(), Spinner.class).setSelection(type);
        typeDialog.getDialog().findViewById(R.id.okButton).performClick();
        settle();
        return notes.getChildFragmentManager().findFragmentByTag("create_note");
    }

    /** The text of the note opened by a tap on its row of the notes list. */
    public static String openNoteText(Fragment notes, View row) throws Exception {
        row.performClick();
        settle();
        View open = notes.getChildFragmentManager().findFragmentByTag("NOTE_FRAGMENT").getView();
        return ((TextView) open.findViewById(R.id.noteTextView)).getText().toString();
    }

    /** The screen as a device rebuilds it once its process is gone: from its saved state, sent through a parcel. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A rebuilt(A screen) {
        android.os.Bundle state = new android.os.Bundle();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(screen, "onSaveInstanceState",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, state));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        android.os.Bundle restored = parcel.readBundle(JobSteps.class.getClassLoader());
        parcel.recycle();
        return (A) Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup(restored).get();
    }

    /** Deletes the note of the row by its delete button, confirmed in the alert. */
    public static void deleteNote(View row) throws Exception {
        row.findViewById(R.id.deleteTextView).performClick();
        confirm();
        settle();
    }

    // Steps of the encounter modules, 4e and DT.

    /** The rows of the list screen opened on its own, laid out once its start has run. */
    public static RecyclerView listRows(Class<? extends Activity> list) {
        Activity screen = Robolectric.buildActivity(list).setup().get();
        ShadowLooper.idleMainLooper();
        return layout(screen.findViewById(R.id.encountersRecyclerView));
    }

    /** The row at the position of the list (the list is laid out first). */
    public static View rowAt(RecyclerView rows, int position) {
        layout(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen (of the type) a tap on the first row of the list screen opens, created, resumed and idled. */
    public static <A extends Activity> ActivityController<A> openFirstRow(Class<? extends Activity> list, Class<A> screen) {
        RecyclerView rows = listRows(list);
        click(rowAt(rows, 0));
        Intent open = Shadows.shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(screen, open).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Types the value (unless null) into the input dialog the manager or its fragments show, and confirms it. */
    public static void answerIn(FragmentManager manager, String value) {
        ShadowLooper.idleMainLooper();
        answer(find(manager, UserInputDialogFragment.class), value);
    }

    /** The screen the list screen's add button (its fab) opens, created and resumed. */
    public static Activity openFromFab(Activity list) throws Exception {
        click(list.findViewById(R.id.fab));
        return follow(list).get();
    }

    /** Deletes the list's row as its delete action does, confirmed on the alert the action shows. */
    public static void deleteRow(RecyclerView rows, int position) {
        ((com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter<?, ?>) rows.getAdapter()).confirmDeleteItem(position);
        confirm();
    }
}
