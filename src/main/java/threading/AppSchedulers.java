package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's schedulers. The io and computation pools are shared by every instance; main posts to
 * the main thread's looper.
 */
public class AppSchedulers implements SchedulerProvider {

    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private static final ExecutorService COMPUTATION =
            Executors.newFixedThreadPool(Math.max(1, Runtime.getRuntime().availableProcessors()));

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    @Override
    public Executor io() {
        return IO;
    }

    @Override
    public Executor computation() {
        return COMPUTATION;
    }

    @Override
    public Executor main() {
        return MAIN;
    }
}
