package c.c.b.b.k;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks API's TaskExecutors (not served here). The app's callers are on the main
 * thread, and the stand-ins' tasks are already complete, so the listener runs at once on it.
 */
public class k {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
