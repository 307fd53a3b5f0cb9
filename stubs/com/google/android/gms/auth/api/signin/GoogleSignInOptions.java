package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions and its Builder (not served here):
 * DEFAULT_GAMES_SIGN_IN = the default Games sign-in options (the games-lite scope),
 * getScopes()/getScopeArray() = their scopes. new Builder(options).build() copies the options,
 * adjusting the scopes as the real builder does.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN;

    static {
        ArrayList<Scope> gamesScopes = new ArrayList<>();
        gamesScopes.add(new Scope(Scopes.GAMES_LITE));
        DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions(3, gamesScopes, null, false, false, false, null, null, new ArrayList<Object>(), null);
    }

    private final ArrayList<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    private final ArrayList<Object> extensions;
    private final String logSessionId;

    private GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                                boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                                String serverClientId, String hostedDomain, ArrayList<Object> extensions,
                                String logSessionId) {
        this.scopes = new ArrayList<>(scopes);
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = new ArrayList<>(extensions);
        this.logSessionId = logSessionId;
    }

    public ArrayList<Scope> getScopes() {
        return new ArrayList<>(scopes);
    }

    public Scope[] getScopeArray() {
        return scopes.toArray(new Scope[0]);
    }

    public static final class Builder {
        private final HashSet<Scope> scopes;
        private final Account account;
        private final boolean idTokenRequested;
        private final boolean serverAuthCodeRequested;
        private final boolean forceCodeForRefreshToken;
        private final String serverClientId;
        private final String hostedDomain;
        private final ArrayList<Object> extensions;
        private final String logSessionId;

        /** Copies the options; the scopes go into a new set, so the options copied from stay as they are. */
        public Builder(GoogleSignInOptions options) {
            Preconditions.checkNotNull(options);
            this.scopes = new HashSet<>(options.scopes);
            this.account = options.account;
            this.idTokenRequested = options.idTokenRequested;
            this.serverAuthCodeRequested = options.serverAuthCodeRequested;
            this.forceCodeForRefreshToken = options.forceCodeForRefreshToken;
            this.serverClientId = options.serverClientId;
            this.hostedDomain = options.hostedDomain;
            this.extensions = options.extensions;
            this.logSessionId = options.logSessionId;
        }

        /**
         * The games-lite scope is removed only when the games scope is also present; the openid
         * scope is added when an ID token is requested and either there is no account or the set
         * is still non-empty after that step. Every other field is copied as it is.
         */
        public GoogleSignInOptions build() {
            if (scopes.contains(new Scope(Scopes.GAMES))) {
                Scope scope = new Scope(Scopes.GAMES_LITE);
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                scopes.add(new Scope(Scopes.OPEN_ID));
            }
            return new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested, serverAuthCodeRequested,
                    forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        }
    }
}
