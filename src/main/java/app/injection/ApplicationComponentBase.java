package app.injection;

/**
 * Return type of AppComponentBuilder.build; InjectedApplication casts it to ApplicationInjector.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        gc.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        lc.a_2 {

}
