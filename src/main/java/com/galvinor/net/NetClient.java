package com.galvinor.net;

import com.alleza.net.ApiClient;

/**
 * The app's services on the one Retrofit client of ApiClient (base URL from BaseUrlProvider).
 * A static field and a static getter, as callers read it both ways.
 */
public final class NetClient {
    public static final XsServerApi mainService = ApiClient.INSTANCE.createRetrofit().create(XsServerApi.class);

    private NetClient() {
    }

    public static XsServerApi getMainService() {
        return mainService;
    }
}
