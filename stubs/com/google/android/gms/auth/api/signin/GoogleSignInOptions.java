package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Sign-In's GoogleSignInOptions (not served here), under the names the app
 * reads: y = the default Games sign-in options, p0() = their scopes, k_2 = the scope list,
 * u/v/w = the ID, games-lite and games scopes, l = the account, m = whether an ID token is
 * requested, n/o = server auth code / force refresh token, p/q = server client id / hosted
 * domain, r = extensions (s0 makes them a map), s = log session id.
 */
public class GoogleSignInOptions {
    public static final Scope u = new Scope("openid");
    public static final Scope v = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope w = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions y;

    static {
        ArrayList<Scope> gamesScopes = new ArrayList<>();
        gamesScopes.add(v);
        y = new GoogleSignInOptions(3, gamesScopes, null, false, false, false, null, null, new HashMap<Integer, Object>(), null);
    }

    public final ArrayList<Scope> k_2;
    public final Account l;
    public final boolean m;
    public final boolean n;
    public final boolean o;
    public final String p;
    public final String q;
    public final ArrayList<Object> r;
    public final String s;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
                               boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
                               String serverClientId, String hostedDomain, Map<Integer, Object> extensions,
                               String logSessionId) {
        this.k_2 = new ArrayList<>(scopes);
        this.l = account;
        this.m = idTokenRequested;
        this.n = serverAuthCodeRequested;
        this.o = forceCodeForRefreshToken;
        this.p = serverClientId;
        this.q = hostedDomain;
        this.r = new ArrayList<>(extensions.values());
        this.s = logSessionId;
    }

    public static Map<Integer, Object> s0(ArrayList<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (int index = 0; index < extensions.size(); index++) {
            map.put(index, extensions.get(index));
        }
        return map;
    }

    public Scope[] p0() {
        return k_2.toArray(new Scope[0]);
    }
}
