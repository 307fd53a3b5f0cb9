package c.c.b.b.h.h;

import android.content.Intent;

import java.util.function.Function;

import c.c.b.b.c.m.c_2;

/** Stand-in for Play Games' "achievements screen" call (not served here): the screen's Intent. */
public class o {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    public static final Function<c_2, Object> a = new Function<c_2, Object>() {
        @Override
        public Object apply(c_2 api) {
            return new Intent(ACTION_SHOW_ACHIEVEMENTS);
        }
    };
}
