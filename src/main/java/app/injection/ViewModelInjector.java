package app.injection;

/**
 * Supplies the map from ViewModel class names to their providers.
 */
public abstract class ViewModelInjector implements fc.e_2,
        jc.c_2.b_2,
        lc.a_2 {

}
