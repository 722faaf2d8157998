/*
 * Builds a level-based resource view over a fixed option list. Once SolbeLiaView is constructed,
 * it sets up the icon inputs and then applies the starting level.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import com.annimon.stream.IntStream;

public class LevelResourceView extends SolbeLiaView {

    /**
     * Twenty entries: -2 first, then 2 through 20. The static block builds the list once and every
     * instance shares it.
     */
    public static final List<Integer> levelOptions = new ArrayList<>();
    static {
        levelOptions.add(-2);
        IntStream.rangeClosed(2, 20).forEach(new IntegerListCollector(levelOptions));
    }

    public LevelResourceView(AppCompatActivity activity, UserInputCallbackRegistry registry, String title, int level, String inputTag, String dialogTitle) {
        super(activity, levelOptions, title);
        initLevel(activity, registry, level, inputTag, dialogTitle);
    }

    private void initLevel(AppCompatActivity activity, UserInputCallbackRegistry registry, int level, String inputTag, String dialogTitle) {
        setupIconInputs(registry, inputTag, dialogTitle);
        setLevel(level);
    }


}
