package c.c.b.b.h.h;

import android.view.View;

import java.util.function.Function;

import c.c.b.b.c.m.c_2;

/** Stand-in for Play Games' "set the view for popups" call (not served here). */
public class e implements Function<c_2, Object> {
    private final View view;

    public e(View view) {
        this.view = view;
    }

    @Override
    public Object apply(c_2 api) {
        ((b_2) api).popupView = view;
        return null;
    }
}
