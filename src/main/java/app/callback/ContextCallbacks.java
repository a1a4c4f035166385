/*
 * Callback interface that delivers a string result together with a Context.
 */
package app.callback;

import android.content.Context;

public class ContextCallbacks {
    public interface ResultListener {
        void onResult(Context context, String result);
    }
}
