/*
 * Picks the scene id to load with: the id unchanged when AdSdkManager reports a cached ad for it,
 * otherwise the id plus "_d", e.g. "home" gives "home_d".
 */
package app.ads;

public class SceneIdHelper {
    public static String convertSceneId(String sceneId, int sceneId2) {
        String finalId;
        if (AdSdkManager.getInstance().hasCachedAd(sceneId)) {
            finalId = sceneId;
        } else {
            finalId = sceneId + "_d";
        }
        if (AdLog.isDebug()) AdLog.d("AdSceneConvertHelper", "convertSceneId: " + sceneId + " >>> " + finalId);
        return finalId;
    }
}
