package mo.gov.marine.basiclib.support.http;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared background executors, so work off the main thread does not start a thread per task.
 */
public class AppExecutors {

    private static AppExecutors instance;

    /**
     * One thread, so tasks sent to it run one after another in the order given.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
