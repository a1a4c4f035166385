/*
 * Receives an ads string together with a response listener.
 */
package app.ads;

public interface ResultCallback {
    void onResult(String ads, AdResponseListener adResponseListener);
}
