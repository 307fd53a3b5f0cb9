package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (not served here): the player's display name
 * and the scopes the sign-in granted. The sign-in screen (in a test, the test) returns one in its
 * result Intent under c.c.b.b.a.x.a_2.EXTRA_ACCOUNT.
 */
public class GoogleSignInAccount implements Serializable {
    private final String displayName;
    private final Set<Scope> grantedScopes;

    public GoogleSignInAccount(String displayName, Scope... grantedScopes) {
        this.displayName = displayName;
        this.grantedScopes = new HashSet<>(Arrays.asList(grantedScopes));
    }

    public String getDisplayName() {
        return displayName;
    }

    public Set<Scope> getGrantedScopes() {
        return Collections.unmodifiableSet(grantedScopes);
    }
}
