package c.c.b.b.c;

import java.util.function.Function;

import c.c.b.b.c.m.c_2;

/**
 * Stand-in for Play services' Preconditions.checkNotNull (l) and its TaskApiCall builder (W2),
 * not served here. W2 hands on the call that a client's c(kind, call) runs.
 */
public class k {
    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static Function<c_2, Object> W2(Function<c_2, Object> call) {
        return call;
    }
}
