package _COROUTINE;

import androidx.annotation.NonNull;

public final class a_2 {
    @NonNull
    public final StackTraceElement a() {
        // A fresh Exception records the call stack as it stands here.
        return b_2.a(new Exception(), _BOUNDARY.class.getSimpleName());
    }

    @NonNull
    public final StackTraceElement b() {
        // Same as a(), but the lookup uses _CREATION's simple name instead of _BOUNDARY's.
        return b_2.a(new Exception(), _CREATION.class.getSimpleName());
    }
}
