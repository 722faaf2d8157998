/*
 * The generated component implements this hook so that it can inject a ClassesView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

public interface ClassesViewEntryPoint {
    void injectClassesView(ClassesView classesView);
}
