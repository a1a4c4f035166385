// Stand-in for the Baidu security SDK's (liantian) plugin dispatcher, not served by any registry: no plugin is loaded, so a call reaches nothing.
package com.baidu.liantian.ac;

public class LH {
    public static Object linvokeSync(int plugin, String method) {
        return null;
    }
}
