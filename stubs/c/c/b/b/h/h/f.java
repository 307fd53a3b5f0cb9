package c.c.b.b.h.h;

import java.util.function.Function;

import c.c.b.b.c.m.c_2;

/** Stand-in for Play Games' "set the gravity for popups" call (not served here). */
public class f implements Function<c_2, Object> {
    private final int gravity;

    public f(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public Object apply(c_2 api) {
        ((b_2) api).popupGravity = gravity;
        return null;
    }
}
