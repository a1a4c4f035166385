/*
 * Receives a request's JSON response or its error code and message.
 */
package app.ads;

public interface AdResponseListener {
    void onResponse(String json);
    void onError(int errorCode, String errorMessage);
}
