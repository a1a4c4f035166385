package app.ads;

/**
 * Delivers a result code together with the AdLoadResult it concerns.
 */
public interface ResultCallback2 {
    void onResult(int code, AdLoadResult adLoadResult);
}
