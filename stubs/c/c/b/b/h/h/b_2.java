package c.c.b.b.h.h;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.function.Function;

/**
 * Stand-in for Play Games' GamesClient (not served here): e(call) runs a popup setting (e = the
 * view popups show over, f = their gravity) on this client.
 */
public class b_2 extends c.c.b.b.c.m.c_2 {
    public View popupView;
    public int popupGravity;

    public b_2(Activity activity, GoogleSignInAccount account) {
        super(activity, account);
    }

    public c.c.b.b.k.i e(Function<c.c.b.b.c.m.c_2, Object> call) {
        return c(1, call);
    }
}
