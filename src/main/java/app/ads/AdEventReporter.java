package app.ads;

import java.util.Map;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * Analytics sink; category and action are required, while label and value may be null.
 */
public interface AdEventReporter {
    void reportEvent(@NonNull2 String category, @NonNull2 String action,
                     @Nullable2 String label,
                     @Nullable2 String value);

    void reportEvents(@NonNull2 Map<String, String> params);

    @NonNull2
    String getSessionId();

}
