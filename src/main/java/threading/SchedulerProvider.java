package threading;

import java.util.concurrent.Executor;

/**
 * Where the stages of a background pipeline run: io for storage and database reads, computation
 * for CPU work such as sorting, main for touching views.
 */
public interface SchedulerProvider {

    Executor io();

    Executor computation();

    Executor main();
}
