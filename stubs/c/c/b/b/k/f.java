package c.c.b.b.k;

/** Stand-in for the Tasks API's OnSuccessListener (not served here). */
public interface f<TResult> {
    void d(TResult result);
}
