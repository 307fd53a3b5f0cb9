package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' Status (not served here), the status an ApiException
 * (c.c.b.b.c.m.b_2) carries: field k_2 is its status code.
 */
public class Status {
    public final int k_2;

    public Status(int statusCode) {
        this.k_2 = statusCode;
    }
}
