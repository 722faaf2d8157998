/*
 * View-level component type; AppComponent builds one for every view component requested from an
 * activity.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewComponent;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.ClassesViewEntryPoint;

public abstract class ClassesViewInjector implements ClassesViewEntryPoint,
        ViewComponent,
        GeneratedComponent {

}
