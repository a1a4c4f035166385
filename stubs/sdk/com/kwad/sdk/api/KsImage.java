// Stand-in for the Kuaishou ad SDK's KsImage (the SDK is not served): one image of a native ad.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;

    public KsImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }

    public int getWidth() {
        return 1280;
    }

    public int getHeight() {
        return 720;
    }
}
