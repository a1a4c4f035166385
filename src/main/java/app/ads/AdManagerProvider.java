package app.ads;

public class AdManagerProvider {

    /**
     * Hands out the GlideImageLoader singleton as the ImageDisplayer.
     */
    public static ImageDisplayer getAdManager() {
        return GlideImageLoader.getInstance();
    }

}
