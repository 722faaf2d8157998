package com.belverio.tabletopgmhelper.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Passes an encounter's pk between screens, under the same "encounter_id" key that
 * ListModalFragment and the modal fragments read. A missing id reads as -1.
 */
public final class EncounterIdUtils {

    private static final String ENCOUNTER_ID = "encounter_id";
    private static final int NO_ENCOUNTER_ID = -1;

    private EncounterIdUtils() {
    }

    public static void putEncounterIdInIntent(Intent intent, int encounterId) {
        intent.putExtra(ENCOUNTER_ID, encounterId);
    }

    public static int getEncounterIdFromIntent(Intent intent) {
        return intent.getIntExtra(ENCOUNTER_ID, NO_ENCOUNTER_ID);
    }

    public static void putEncounterIdInBundle(Bundle bundle, int encounterId) {
        bundle.putInt(ENCOUNTER_ID, encounterId);
    }

    public static int getEncounterIdFromBundle(Bundle bundle) {
        if (bundle == null) {
            return NO_ENCOUNTER_ID;
        }
        return bundle.getInt(ENCOUNTER_ID, NO_ENCOUNTER_ID);
    }

    public static boolean hasEncounterId(Bundle bundle) {
        return bundle != null && bundle.containsKey(ENCOUNTER_ID);
    }

    /**
     * Adds the id to the fragment's arguments, creating them when the fragment has none.
     */
    public static void setEncounterIdArgument(Fragment fragment, int encounterId) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            putEncounterIdInBundle(arguments, encounterId);
            fragment.setArguments(arguments);
        } else {
            putEncounterIdInBundle(arguments, encounterId);
        }
    }
}
