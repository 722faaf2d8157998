/*
 * Component type for views inside fragments; it adds no members of its own.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

public abstract class ViewWithFragmentInjector implements ViewWithFragmentComponent,
        GeneratedComponent {

}
