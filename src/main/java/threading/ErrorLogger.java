package threading;

import com.belverio.tabletopgmhelper.utils.UiUtils;

import observables.Observables;

/**
 * Error end of a pipeline: records the failure without showing anything to the user.
 */
public class ErrorLogger implements Observables.Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        UiUtils.reportError(throwable);
    }
}
