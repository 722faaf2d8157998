package app.injection;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesViewEntryPoint;

/**
 * Contract used only by ClassesViewComponentImpl to inject ClassesView.
 */
public abstract class ClassesViewInjector implements ClassesViewEntryPoint,
        fc.d_2,
        lc.a_2 {

}
