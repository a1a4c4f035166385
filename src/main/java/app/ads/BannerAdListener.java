package app.ads;

/** Hears a banner that AdSdkManager shows in the caller's container. */
public interface BannerAdListener extends AdInteractionListener2 {
}
