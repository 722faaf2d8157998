/*
 * ViewModel-scoped component type; AppComponent's ViewModelComponentImpl supplies the provider map
 * that Hilt's ViewModel factory reads through this entry point.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;

public abstract class ViewModelInjector implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {

}
