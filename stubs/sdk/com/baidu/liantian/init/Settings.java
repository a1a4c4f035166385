// Stand-in for the Baidu security SDK's (liantian) switch, not served by any registry: on.
package com.baidu.liantian.init;

public class Settings {
    public static boolean enabled = true;
}
