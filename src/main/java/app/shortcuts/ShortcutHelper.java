/*
 * Keeps the launcher's dynamic shortcuts in step with how often encounters are opened. recordUsage
 * finds or creates a ShortcutInfoHolder row keyed by module abbreviation and encounter key,
 * increments it, and rebuilds the shortcuts. removeShortcut disables and deletes that row before
 * rebuilding. A rebuild picks up to three holders, preferring those dated within the last week,
 * resolves each to a live EncounterManager through reflection and EncounterRepository, and
 * publishes one shortcut per match. All ShortcutManager calls are skipped below API level 25.
 */
package app.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;

import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolder;
import com.belverio.tabletopgmhelper.shortcuts.model.ShortcutInfoHolderAdapter;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.encounter.storage.EncounterRepository;

import org.joda.time.DateTime;

import com.raizlabs.android.dbflow.sql.language.Select;

/**
 * Utility class that takes care about providing
 * a mechanism to create, manage and clean
 * shortcuts easily
 */
public class ShortcutHelper {


    /**
     * The id is the module abbreviation, a semicolon, then the encounter's primary key;
     * abbreviation "X" with key 42 gives "X;42". The same string names both the stored row and the
     * published shortcut.
     */
    public static String buildShortcutId(EncounterManager encounterManager) {
        return encounterManager.getEncounterMetadata().getModuleAbbreviation() + ";" + encounterManager.getEncounter().getPk();
    }

    public static void removeShortcut(EncounterManager encounterManager, Context context) {
        String shortcutId = buildShortcutId(encounterManager);
        ShortcutInfoHolder holder = findShortcutHolder(shortcutId);
        // Nothing happens when no row exists, so removing an encounter that was never recorded
        // leaves the launcher untouched.
        if (holder != null) {
            // Disabling matters because a pinned copy of the shortcut is not removed by
            // setDynamicShortcuts; once disabled, it shows the given message instead of launching.
            disableShortcut(holder, context);
            holder.delete();
            refreshDynamicShortcuts(context);
        }
    }

    private static void disableShortcut(ShortcutInfoHolder holder, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.disableShortcuts(
                        Collections.singletonList(holder.getShortcutId()), "This Character does not exist anymore!");
            }
        }
    }

    /**
     * Returns null when no row has this id.
     */
    private static ShortcutInfoHolder findShortcutHolder(String shortcutId) {
        return (ShortcutInfoHolder) new Select()
                .from(ShortcutInfoHolder.class)
                .where(ShortcutInfoHolderAdapter.SHORTCUT_ID.eq(shortcutId))
                .querySingle();
    }

    /**
     * Fills three slots, taking the most-used holders dated after the cutoff first and then older
     * ones for the remainder. For example, two recent holders leave one slot, which goes to the
     * top old holder.
     */
    private static List<ShortcutInfoHolder> loadRecentHolders() {
        ShortcutHolderQuery query = new ShortcutHolderQuery();
        // The cutoff is one week before now, in epoch milliseconds.
        long cutoff = new DateTime().minusWeeks(1).getMillis();
        List<ShortcutInfoHolder> result = query.findRecentShortcuts(cutoff, 3);
        if (result.size() < 3) {
            List<ShortcutInfoHolder> oldShortcuts = query.findOldShortcuts(cutoff, 3 - result.size());
            result.addAll(oldShortcuts);
        }
        return result;
    }

    public static void recordUsage(Context context, EncounterManager manager) {
        // Encounters whose metadata is not shortcut-eligible are never counted.
        if (manager.getEncounterMetadata().isShortcutEligible()) {
            String shortcutId = buildShortcutId(manager);
            ShortcutInfoHolder shortcut = findShortcutHolder(shortcutId);
            if (shortcut == null) {
                // The manager's runtime class name is stored so that a later refresh can pick the
                // matching repository type by reflection.
                shortcut = new ShortcutInfoHolder(shortcutId, manager.getClass().getName());
            }
            shortcut.increment();
            refreshDynamicShortcuts(context);
        }
    }

    private static void refreshDynamicShortcuts(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                List<ShortcutInfo> shortcutInfos = new ArrayList<>();
                List<ShortcutInfoHolder> shortcuts = loadRecentHolders();
                for (ShortcutInfoHolder shortcut : shortcuts) {
                    Class<? extends EncounterManager> cls;
                    try {
                        // A stored class name that no longer resolves is skipped instead of
                        // failing the whole refresh.
                        cls = (Class<? extends EncounterManager>) Class.forName(shortcut.getEncounterManagerClassName());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    // Every manager of that class is scanned in order for the one whose key equals
                    // the holder's encounter id.
                    List<? extends EncounterManager> encounterManagers = EncounterRepository.getInstance().listSorted(cls);
                    EncounterManager matching = null;
                    for (EncounterManager encounterManager : encounterManagers) {
                        if (encounterManager.getEncounter().getPk() == shortcut.getEncounterId()) {
                            matching = encounterManager;
                            break;
                        }
                    }
                    // Holders whose encounter no longer exists produce no shortcut, so fewer than
                    // three may be published.
                    if (matching != null) {
                        DefaultListItem listItem = matching.getEncounter();
                        Intent intent = new Intent(context, matching.getEncounterMetadata().getModuleActivity());
                        intent.setAction(Intent.ACTION_MAIN);
                        // NEW_TASK is needed to start an activity from a non-activity context.
                        // CLEAR_TASK together with it replaces any existing task, so the shortcut
                        // opens a fresh stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle extras = new Bundle();
                        // The module activity receives the encounter key under this extra name.
                        extras.putInt("encounter_manager_id", listItem.getPk());
                        intent.putExtras(extras);
                        String name = listItem.getName();
                        if (TextFormatUtils.isBlank(name)) {
                            // Shortcut labels must not be empty, so a blank name falls back to a
                            // fixed label.
                            name = "No Name";
                        }
                        shortcutInfos.add(new ShortcutInfo.Builder(context, buildShortcutId(matching))
                                        .setShortLabel(name)
                                        .setLongLabel(name)
                                        .setIcon(DrawableHelper.loadIcon(context, listItem.getIconId()))
                                        .setIntent(intent)
                                        .build()
                        );
                    }
                }
                // Replaces the whole dynamic set, so anything not rebuilt here, including a
                // removed encounter, disappears; an empty list clears every dynamic shortcut.
                shortcutManager.setDynamicShortcuts(shortcutInfos);
            }
        }
    }

}
