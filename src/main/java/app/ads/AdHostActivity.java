package app.ads;

/**
 * Declares no members; all behaviour comes from AdActivityBase.
 */
public class AdHostActivity extends AdActivityBase {
}
