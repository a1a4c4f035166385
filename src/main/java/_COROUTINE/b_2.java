package _COROUTINE;

/** The artificial frame kotlinx-coroutines builds (its CoroutineDebuggingKt.artificialFrame is private there). */
final class b_2 {
    static StackTraceElement a(Throwable t, String name) {
        StackTraceElement top = t.getStackTrace()[0];
        return new StackTraceElement(CoroutineDebuggingKt.getARTIFICIAL_FRAME_PACKAGE_NAME() + "." + name, "_",
                top.getFileName(), top.getLineNumber());
    }
}
