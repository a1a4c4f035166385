package app.ads;

public interface SlideListener {

    /**
     * Receives the AdInfo2 of the slide: where it went down and up.
     */
    void onSlideVertical(AdInfo2 adInfo);

    void onSlideHorizontal(AdInfo2 adInfo);
}
