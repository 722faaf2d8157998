/*
 * Builds a resource view whose options depend on a single threshold. Levels below the threshold
 * map to -2 and levels at or above it map to a fixed element value. The icon inputs and the
 * starting level are applied once the parent is constructed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import com.annimon.stream.IntStream;

public class ThresholdResourceView extends SolbeLiaView {

    public ThresholdResourceView(AppCompatActivity activity, String title, UserInputCallbackRegistry registry, int level, String inputTag, String dialogTitle, int element, int threshold) {
        super(activity, buildOptions(element, threshold), title);
        initThreshold(registry, level, inputTag, dialogTitle);
    }

    /**
     * Returns twenty entries, one for each level from 1 to 20 in order. For example, element 5
     * with threshold 3 gives -2, -2, then eighteen 5s, while any threshold above 20 gives only -2.
     */
    private static List<Integer> buildOptions(int element, int threshold) {
        List<Integer> options = new ArrayList<>();

        IntStream.rangeClosed(1, 20).forEach((level) -> addThresholdOption(threshold, options, element, level));

        return options;
    }

    private void initThreshold(UserInputCallbackRegistry registry, int level, String inputTag, String dialogTitle) {
        setupIconInputs(registry, inputTag, dialogTitle);
        setLevel(level);
    }

    private static void addThresholdOption(int threshold, List<Integer> options, int element, int level) {
        if (level >= threshold) {
            options.add(element);
        } else {
            options.add(-2);
        }
    }
}
