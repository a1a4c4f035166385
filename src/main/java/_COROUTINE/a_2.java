package _COROUTINE;

import annotation.NonNull2;

public final class a_2 {
    @NonNull2
    public final StackTraceElement a() {
        // A fresh Exception records the call stack as it stands here.
        return b_2.a(new Exception(), c.class.getSimpleName());
    }

    @NonNull2
    public final StackTraceElement b() {
        // Same as a(), but the lookup uses d_2's simple name instead of c's.
        return b_2.a(new Exception(), d_2.class.getSimpleName());
    }
}
