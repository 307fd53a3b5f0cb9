package c.c.b.b.k;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Tasks API's task implementation (not served here): a task already complete,
 * with its result (exception null) or its exception.
 */
public class e0<TResult> extends i<TResult> {
    private final TResult result;
    private final Exception exception;

    public e0(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean n() {
        return exception == null;
    }

    @Override
    public TResult j() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public Exception i() {
        return exception;
    }

    @Override
    public <X extends Throwable> TResult k(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return j();
    }

    @Override
    public i<TResult> b(Activity activity, d_2<TResult> listener) {
        listener.a(this);
        return this;
    }

    @Override
    public i<TResult> c(d_2<TResult> listener) {
        listener.a(this);
        return this;
    }

    @Override
    public i<TResult> e(Executor executor, final f<? super TResult> listener) {
        if (exception == null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.d(result);
                }
            });
        }
        return this;
    }
}
