// Stand-in for the Baidu security SDK's (liantian) config factory, not served by any registry: no server settings, the config is the options given.
package com.baidu.liantian.init;

import android.content.Context;

public class ConfigFactory {
    private static ConfigFactory instance;

    public static synchronized ConfigFactory getInstance(Context context) {
        if (instance == null) instance = new ConfigFactory();
        return instance;
    }

    public Object build(Object options) {
        return options;
    }
}
