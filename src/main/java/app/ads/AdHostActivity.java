package app.ads;

/**
 * Declares no members; all behaviour comes from ActivityLifecycleAdapter.
 */
public class AdHostActivity extends ActivityLifecycleAdapter {
}
