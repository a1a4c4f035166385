/*
 * Read-only accessors for one ad: its sources, code id, type, scene id and eCPM.
 */
package ads.api;

public interface AdInfo {
    String getAdSource();

    String getRealAdSource();

    String getCodeId();

    int getAdType();

    String getSceneId();

    float getECpm();
}
