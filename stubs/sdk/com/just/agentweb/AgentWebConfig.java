// Stand-in for AgentWeb's AgentWebConfig (no registry serves it): clears the web cache folder it keeps.
package com.just.agentweb;

import android.content.Context;
import java.io.File;

public class AgentWebConfig {
    /** Deletes everything under the app's cache dir "agentweb-cache". */
    public static synchronized void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "agentweb-cache"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
