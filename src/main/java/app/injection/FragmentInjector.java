/*
 * Fragment-level component type. It joins the features fragments' injector interfaces with Hilt's
 * fragment component, the fragment ViewModel-factory entry point and the view-with-fragment
 * builder. AppComponent's FragmentComponentImpl extends it and takes its ViewModel factory from
 * the parent activity component.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeaturesListModalInjector;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.FeatureTakenListInjector;

public abstract class FragmentInjector implements
        FeaturesInjector,
        FeaturesListModalInjector,
        FeatureTakenListInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {

}
