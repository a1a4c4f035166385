/*
 * Gathers fixed strings used elsewhere in the app: three environment names with a default, six
 * base URLs, SP_-prefixed names, and ACTION_ strings for login and logout broadcasts. Every value
 * is a compile-time constant, so code that reads one has the literal copied in when it is compiled
 * and must be rebuilt after a change here.
 */
package com.alleza.api;

public class ApiConstants {
    public static final String ENV_RELEASE = "release";
    public static final String ENV_TEST = "test";
    public static final String ENV_PRERELEASE = "prerelease";

    /**
     * Aliases the release name, so ENV_DEFAULT and ENV_RELEASE are the same string; pointing it at
     * ENV_TEST or ENV_PRERELEASE changes the default.
     */
    public static final String ENV_DEFAULT = ENV_RELEASE;

    public final static String API_BASE_APP_TEST_URL = "https://www.app-host.example/apptest/";
    public final static String API_TEST_APP_URL = "https://www.test.app-host.example/app/";
    public final static String API_APP_URL = "https://www.app-host.example/app/";
    public final static String PARTNER_URL = "https://www.partner-host.example/";
    public final static String TEST_BASE_URL = "https://www.test.app-host.example/";
    public final static String BASE_URL = "https://www.app-host.example/";
    public final static String DEFAULT_EMPTY = "";

    public static final String SP_SETTING_NAME = "xs_sp_setting";
    public static final String SP_FILTER_COLOR_NAME = "xs_sp_filter_color";
    public static final String SP_USER_INFO_NAME = "xs_sp_user_info";
    public static final String SP_IP_ADDRESS_NAME = "XS_SP_IP_ADDRESS";
    public static final String SP_OPEN_INSTALL_NAME = "XS_SP_OPEN_INSTALL";
    public static final String SP_OPEN_INSTALL_CHANNEL_NAME = "XS_SP_OPEN_INSTALL_CHANNE";
    public static final String SP_OPEN_INSTALL_CHANNEL_REMARK_NAME = "XS_SP_OPEN_INSTALL_CHANNE_REMARK";
    public static final String SP_PLAYLET_EPISODE_NUM_NAME = "XS_SP_PLAYLET_EPISODE_NUM";

    public static final String ACTION_LOGIN_BROADCAST = "BROADCAST_ACTION_LOGIN";
    public static final String ACTION_LOGOUT_BROADCAST = "BROADCAST_ACTION_LOGOUT";
}
