package c.c.b.b.k;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks API's Task (not served here). Every task of the stand-ins is already
 * complete, with a result or an exception; listeners run at once.
 */
public abstract class i<TResult> {

    /** Whether the task succeeded. */
    public abstract boolean n();

    /** The result; a failed task throws its exception wrapped in a RuntimeException. */
    public abstract TResult j();

    /** The exception of a failed task, else null. */
    public abstract Exception i();

    /** The result; a failed task throws its exception if it is an X. */
    public abstract <X extends Throwable> TResult k(Class<X> exceptionType) throws X;

    /** Adds a completion listener scoped to an activity. */
    public abstract i<TResult> b(Activity activity, d_2<TResult> listener);

    /** Adds a completion listener. */
    public abstract i<TResult> c(d_2<TResult> listener);

    /** Adds a success listener run on the given executor. */
    public abstract i<TResult> e(Executor executor, f<? super TResult> listener);
}
