package app.ads;

public class AdManagerProvider {

    /**
     * Hands out the ImageLoader2 singleton as the ImageDisplayer.
     */
    public static ImageDisplayer getAdManager() {
        return ImageLoader2.getInstance();
    }

}
