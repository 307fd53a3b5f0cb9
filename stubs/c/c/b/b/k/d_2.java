package c.c.b.b.k;

/** Stand-in for the Tasks API's OnCompleteListener (not served here). */
public interface d_2<TResult> {
    void a(i<TResult> task);
}
