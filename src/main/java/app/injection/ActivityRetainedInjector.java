package app.injection;

/**
 * Contract for the component that survives one activity's recreation.
 */
public abstract class ActivityRetainedInjector implements
        fc.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        lc.a_2 {

}
