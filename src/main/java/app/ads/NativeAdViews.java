package app.ads;

import android.view.View;

import java.util.List;

/**
 * Its result type is the list of native ad views. It declares no members of its own.
 */
public abstract class NativeAdViews extends AdRequestTask<List<View>>{


}
