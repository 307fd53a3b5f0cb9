package c.c.b.b.c.m;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException (not served here): field j is its Status. */
public class b_2 extends Exception {
    public final Status j;

    public b_2(Status status) {
        super(status.k_2 + ": ");
        this.j = status;
    }
}
