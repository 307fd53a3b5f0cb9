package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Sign-In's GoogleSignInAccount (not served here): the player's display name
 * and the scopes the sign-in granted. The sign-in screen (in a test, the test) returns one in its
 * result Intent under GoogleSignIn.EXTRA_ACCOUNT.
 */
public class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.createTypedArray(Scope.CREATOR));
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(displayName);
        out.writeTypedArray(grantedScopes.toArray(new Scope[0]), flags);
    }
}
