package app.ads;

public interface SlideListener {

    /**
     * Receives the AdClickInfo of the slide: where it went down and up.
     */
    void onSlideVertical(AdClickInfo adInfo);

    void onSlideHorizontal(AdClickInfo adInfo);
}
