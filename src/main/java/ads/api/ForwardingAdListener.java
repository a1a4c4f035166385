/*
 * Wraps another SplashAdListener and relays each overridden callback to it unchanged, with the
 * same arguments. Each override checks delegate for null first, so an instance from the no-arg
 * constructor drops every event instead of throwing. The fields are public and mutable, so a
 * caller can swap delegate at any time and the next callback goes to the new target. codeId is
 * stored but no callback here reads it.
 */
package ads.api;

import app.ads.SplashAdListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.sdk.ad.base.interfaces.IJumpAdNative;

import java.util.List;

public class ForwardingAdListener implements SplashAdListener {
    public String codeId;
    public SplashAdListener delegate;

    public ForwardingAdListener() {
    }

    /**
     * When the guard fails both fields keep their defaults, so the object behaves like one from
     * the no-arg constructor.
     */
    public ForwardingAdListener(String codeId, SplashAdListener delegate) {
        // guard against forwarding to itself
        if (delegate != this) {
            this.codeId = codeId;
            this.delegate = delegate;
        }
    }

    @Override
    public void onAdReady(AdInfo info) {
        // The same null check opens every override; a missing delegate makes the event vanish
        // silently rather than raise a NullPointerException.
        if (delegate != null) {
            delegate.onAdReady(info);
        }
    }

    @Override
    public void onAdViewsBound(AdInfo param, List<View> list) {
        if (delegate != null) {
            delegate.onAdViewsBound(param,list);
        }
    }

    @Override
    public void onAdClicked(AdInfo param, View v) {
        if (delegate != null) {
            delegate.onAdClicked(param, v);
        }
    }

    @Override
    public void onAdExposed(AdInfo param) {
        if (delegate != null) {
            delegate.onAdExposed(param);
        }
    }

    @Override
    public void onAdComplete(AdInfo param) {
        if (delegate != null) {
            delegate.onAdComplete(param);
        }
    }


    @Override
    public void onAdSkipped(AdInfo param) {
        if (delegate != null) {
            delegate.onAdSkipped(param);
        }
    }

    @Override
    public void onAdDismissed(AdInfo param) {
        if (delegate != null) {
            delegate.onAdDismissed(param);
        }
    }

    @Override
    public void onAdTimeout(AdInfo param) {
        if (delegate != null) {
            delegate.onAdTimeout(param);
        }
    }


    @Override
    public void onJumpAdLoaded(AdInfo param, IJumpAdNative jumpAdNative) {
        if (delegate != null) {
            delegate.onJumpAdLoaded(param, jumpAdNative);
        }
    }

    /**
     * The only callback without an AdInfo argument; the bitmap is handed on as the same reference.
     */
    @Override
    public void onLogoLoaded(Bitmap logoBitmap) {
        if (delegate != null) {
            delegate.onLogoLoaded(logoBitmap);
        }
    }

    @Override
    public void onAdStart(AdInfo param) {
        if (delegate != null) {
            delegate.onAdStart(param);
        }
    }

    @Override
    public void onAdEnd(AdInfo param) {
        if (delegate != null) {
            delegate.onAdEnd(param);
        }
    }

    @Override
    public void onAdProgress(AdInfo param, int progress) {
        if (delegate != null) {
            delegate.onAdProgress(param, progress);
        }
    }

    @Override
    public void onAdDownloadClicked(AdInfo param, View v) {
        if (delegate != null) {
            delegate.onAdDownloadClicked(param, v);
        }
    }

    @Override
    public void onJumpAdClicked(AdInfo param, IJumpAdNative jumpAdNative) {
        if (delegate != null) {
            delegate.onJumpAdClicked(param, jumpAdNative);
        }
    }

    @Override
    public void onAdErrorMessage(AdInfo param, int errorCode, String errorMessage) {
        if (delegate != null) {
            // Code and message pass through as given; nothing here logs, maps or filters errors.
            delegate.onAdErrorMessage(param, errorCode, errorMessage);
        }
    }

    @Override
    public void onAdErrorCode(AdInfo param, int errorCode) {
        if (delegate != null) {
            delegate.onAdErrorCode(param, errorCode);
        }
    }

    @Override
    public void onAdResult(AdInfo param, boolean result, Bundle reason) {
        // The reason Bundle is the same object the caller passed, so changes the delegate makes to
        // it are visible to the caller.
        if (delegate != null) {
            delegate.onAdResult(param, result, reason);
        }
    }
}
