/*
 * Collects UI helpers: flattening lists and arrays, dismissing modal fragments by tag,
 * spinner-style adapters, display metrics, hiding the soft keyboard, whole-string regex matching,
 * and alert dialogs and toasts. Errors go through showErrorDialog, which always records the
 * throwable to Crashlytics and shows a blocking dialog only when given a context; reportError
 * passes none, so it only records.
 */
package com.belverio.tabletopgmhelper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {
    @SafeVarargs
    public static <T> List<T> concatLists(List<T>... lists) {
        return Stream.of(lists).flatMap(Stream::of).toList();
    }

    @SafeVarargs
    public static <T> List<T> concatArrays(T[]... arrays) {
        return Stream.of(arrays).flatMap(Stream::of).toList();
    }
    /**
     * The fragment under tag must be an AbstractModalFragment or the cast throws;
     * dismissAllowingStateLoss also works after the activity's state is saved. Returns whether a
     * fragment was found.
     */
    public static boolean dismissModal(FragmentManager fragmentManager, String tag) {
        var fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            var modalFragment = (AbstractModalFragment) fragment;
            modalFragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Both adapters use the spinner dropdown item layout for each row.
     */
    public static <T> ArrayAdapter<T> createListAdapter(Context context, List<T> data) {
        return new ArrayAdapter<>(context, R.layout.support_default_spinner_dropdown_item, data);
    }
    public static <T> ArrayAdapter<T> createArrayAdapter(Context context, T ... data) {
        return new ArrayAdapter<>(context, R.layout.support_default_spinner_dropdown_item, data);
    }

    /**
     * Returns null when the window service is unavailable, so callers must check.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        var winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (winManager == null) return null;
        var displayMetrics = new DisplayMetrics();
        winManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
    /**
     * Requires context to be an AppCompatActivity; any other context, such as an application
     * context, fails the cast.
     */
    public static FragmentManager getFragmentManager(Context context) {
        return ((AppCompatActivity)context).getSupportFragmentManager();
    }

    /**
     * An empty container gives null instead of an Optional.
     */
    public static <O, T> T mapNullable(Optional<O> container, Function<O, T> mapper) {
        return container.map(mapper).orElse(null);
    }
    @Deprecated
    public static void reportErrorLegacy(String message, final Context context) {
        showErrorDialog(new Exception(message), context);
    }
    public static void reportError(Throwable t) {
        showErrorDialog(t, null);
    }

    /**
     * The dialog cannot be cancelled; pressing OK finishes the activity when the context is one,
     * taking the user off the failing screen.
     */
    public static void showErrorDialog(Throwable t, final Context context) {
        FirebaseCrashlytics.getInstance().recordException(t);
        if (context != null) {
            new AlertDialog.Builder(context).setMessage("Internal error occurred. If the issue persists, please contact me at support@mail.example with more info.")

                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (context instanceof Activity) {
                            ((Activity)context).finish();
                        }
                    }
                })
                .setCancelable(false)
                .create().show();
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboardAndClearFocus(activity, true);
    }
    /**
     * Does nothing for a null or finishing activity, or when no view has focus, since hiding needs
     * the focused view's window token.
     */
    public static void hideKeyboardAndClearFocus(Activity activity, boolean clearFocus) {
        if (activity == null || activity.isFinishing()) return;
        View view = activity.getCurrentFocus();
        InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && methodManager != null) {
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            if (clearFocus) {
                view.clearFocus();
            }
        }
    }

    /**
     * Needs a full match and a pattern with at least one group, e.g. "(\\d+)d6" gives "3" for
     * "3d6" but null for "3d6+1".
     */
    public static String extractFirstGroup(Pattern pattern, String data) {
            Matcher m = matchFull(pattern, data);
            if (m != null) {
                return m.group(1);
            }
            return null;
    }

    /**
     * Uses matches(), so the whole string must match, not just a part; null means no match.
     */
    public static Matcher matchFull(Pattern pattern, String data) {
        Matcher matcher = pattern.matcher(data);
        if (matcher.matches()) {
            return matcher;
        }

        return null;
    }
    public static void showMessage(Context context, String message) {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
    }

    /**
     * Yes calls onConfirmed; No only dismisses.
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener onConfirmed) {
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(R.string.yes, onConfirmed)
                    .setNegativeButton(R.string.no, null)
                    .create()
                    .show();

    }

    /**
     * Not cancellable, so the OK button and its callback are the only way to close the dialog.
     */
    public static void showOkDialog(Context context, String message, DialogInterface.OnClickListener onOkClicked) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkClicked)
                .setCancelable(false)
                .create()
                .show();

    }

    /**
     * Like showOkDialog, with a title above the message.
     */
    public static void showTitledDialog(Context context, String title, String message, DialogInterface.OnClickListener onOkClicked) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkClicked)
                .setCancelable(false)
                .create()
                .show();

    }
    public static void showToastResource(Context context, int resourceId) {
            Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both toast helpers use the short duration.
     */
    public static void showToast(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
