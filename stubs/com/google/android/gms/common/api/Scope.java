package com.google.android.gms.common.api;

import java.io.Serializable;

/** Stand-in for Play services' Scope (not served here): one OAuth scope, named by its URI. */
public class Scope implements Serializable {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && ((Scope) other).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
