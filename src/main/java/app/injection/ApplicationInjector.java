/*
 * Single application hook, which AppComponent implements as an empty method.
 */
package app.injection;

import com.belverio.tabletopgmhelper.ThisApplication;

public interface ApplicationInjector {
    void injectApplication(ThisApplication application);
}
