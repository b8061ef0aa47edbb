package ch.edge5.nativeMenuBase.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Written from its callers in the program (the class was not in the first commit).
/** The program's one background thread. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor instance = new BackgroundExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
