/*
 * Contract for sending analytics events, either as one category and action with optional label and
 * value or as a parameter map, tied to a session id.
 */
package app.ads;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdEventReporter {
    void reportEvent(@NonNull String category, @NonNull String action,
                     @Nullable String label,
                     @Nullable String value);

    void reportEvents(@NonNull Map<String, String> params);

    @NonNull
    String getSessionId();

}
