package c.c.b.b.h.h;

import java.util.function.Function;

import c.c.b.b.c.m.c_2;

/** Stand-in for Play Games' "current player" call (not served here): the account's player. */
public class m {
    public static final Function<c_2, Object> a = new Function<c_2, Object>() {
        @Override
        public Object apply(c_2 api) {
            return new c.c.b.b.g.f(api.account.getDisplayName());
        }
    };
}
