package app.injection;

/**
 * Contract for views hosted inside a fragment; currently declares nothing.
 */
public abstract class ViewWithFragmentInjector implements fc.f_2,
        lc.a_2 {

}
