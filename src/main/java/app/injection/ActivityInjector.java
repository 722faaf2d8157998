/*
 * Declares the activity-level component type. It merges the app's own injector interfaces with
 * Hilt's activity component and with the entry points Hilt uses to get default ViewModel factories
 * and the fragment and view component builders. AppComponent's ActivityComponentImpl extends it.
 */
package app.injection;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.CharacterSheet5eInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmActivityInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivityInjector;

public abstract class ActivityInjector implements
        CharacterSheet5eInjector,
        PcmActivityInjector,
        PcmModuleInjector,
        FeaturesActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {

}
