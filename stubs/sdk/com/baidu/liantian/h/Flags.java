// Stand-in for the Baidu security SDK's (liantian) log level flag, not served by any registry.
package com.baidu.liantian.h;

public class Flags {
    public static int value;
}
