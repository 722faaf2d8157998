package observables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A small one-value pipeline. Stages run in the order they are added; each stage runs on the
 * executor given by the latest subscribeOn before it (on the subscribing thread when none was
 * given), and the value is handed from stage to stage. Nothing runs until subscribe. A failure in
 * any stage skips the remaining stages and goes to the error consumer, on the executor of the
 * subscribe stage.
 */
public final class Observables {

    private Observables() {
    }

    public static <T> Pipeline<T> just(T value) {
        return new Pipeline<>(value, new ArrayList<>(), null);
    }

    public interface Function<T, R> {
        R apply(T value) throws Exception;
    }

    public interface Consumer<T> {
        void accept(T value) throws Exception;
    }

    private static final class Stage {
        final Executor executor;
        final Function<Object, Object> work;

        Stage(Executor executor, Function<Object, Object> work) {
            this.executor = executor;
            this.work = work;
        }
    }

    public static final class Pipeline<T> {
        private final Object value;
        private final List<Stage> stages;
        private final Executor executor;

        private Pipeline(Object value, List<Stage> stages, Executor executor) {
            this.value = value;
            this.stages = stages;
            this.executor = executor;
        }

        /**
         * The stages added after this call run on the given executor.
         */
        public Pipeline<T> subscribeOn(Executor executor) {
            return new Pipeline<>(value, stages, executor);
        }

        @SuppressWarnings("unchecked")
        public <R> Pipeline<R> map(Function<? super T, ? extends R> mapper) {
            List<Stage> next = new ArrayList<>(stages);
            next.add(new Stage(executor, v -> mapper.apply((T) v)));
            return new Pipeline<>(value, next, executor);
        }

        @SuppressWarnings("unchecked")
        public void subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            List<Stage> all = new ArrayList<>(stages);
            Executor last = executor;
            all.add(new Stage(last, v -> {
                onNext.accept((T) v);
                return null;
            }));
            run(all, 0, value, last, onError);
        }

        private static void run(List<Stage> all, int index, Object current, Executor errorExecutor,
                                Consumer<? super Throwable> onError) {
            if (index >= all.size()) {
                return;
            }
            Stage stage = all.get(index);
            Runnable step = () -> {
                Object result;
                try {
                    result = stage.work.apply(current);
                } catch (Throwable t) {
                    dispatchError(errorExecutor, onError, t);
                    return;
                }
                run(all, index + 1, result, errorExecutor, onError);
            };
            if (stage.executor == null) {
                step.run();
            } else {
                stage.executor.execute(step);
            }
        }

        private static void dispatchError(Executor executor, Consumer<? super Throwable> onError, Throwable error) {
            Runnable report = () -> {
                try {
                    onError.accept(error);
                } catch (Exception ignored) {
                    // The error consumer is the end of the line; its own failure has nowhere to go.
                }
            };
            if (executor == null) {
                report.run();
            } else {
                executor.execute(report);
            }
        }
    }
}
