// Stand-in for the Qiniu native player library (libqplayer2-core, a renderer): implements QPlayerJNI's native
// methods under Robolectric and reports state changes back through the class's own callback, as the library
// does. The licence check (nativeForceAuthenticationFromNetwork) always refuses.
package com.galvinor.host.qplayer;

import com.qiniu.qmedia.component.player.QMediaModel;
import com.qiniu.qmedia.component.player.QPlayerJNI;
import com.qiniu.qmedia.component.player.QPlayerState;
import com.qiniu.qmedia.component.player.QStreamElement;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * No media is opened or decoded here: a play only checks that a stream URL contains "://" or names
 * an existing file, then reports PREPARE and PLAYING at once, and the pointers handed out are just
 * a counter shared by all players rather than native handles.
 */
@Implements(QPlayerJNI.class)
public class ShadowQPlayerJNI {
    static final AtomicLong POINTERS = new AtomicLong();
    @RealObject private QPlayerJNI real;
    private QPlayerState state = QPlayerState.NONE;

    private boolean report(QPlayerState next) {
        state = next;
        ReflectionHelpers.callInstanceMethod(real, "onStateChangedFromNative", ClassParameter.from(int.class, next.getValue()));
        return true;
    }

    @Implementation
    protected long nativeInit(String deviceId, String deviceModel, String deviceManufacturer, String osVersion, int apiLevel,
                              String version, String appId, String appVersion, String authorId, int logLevel, String dir) {
        long pointer = POINTERS.incrementAndGet();
        report(QPlayerState.INIT);
        return pointer;
    }

    /** Plays a model whose default stream is a readable local file (or any URL); otherwise reports an error. */
    @Implementation
    protected boolean nativePlay(long pointer, QMediaModel model, long position) {
        for (QStreamElement element : model.getStreamElements()) {
            String url = element.getUrl();
            if (url.contains("://") || new File(url).isFile()) {
                report(QPlayerState.PREPARE);
                return report(QPlayerState.PLAYING);
            }
        }
        report(QPlayerState.ERROR);
        return false;
    }

    @Implementation
    protected boolean nativePauseRender(long pointer) {
        return state == QPlayerState.PLAYING && report(QPlayerState.PAUSED_RENDER);
    }

    @Implementation
    protected boolean nativeResumeRender(long pointer) {
        return state == QPlayerState.PAUSED_RENDER && report(QPlayerState.PLAYING);
    }

    @Implementation
    protected boolean nativeStop(long pointer) {
        return report(QPlayerState.STOPPED);
    }

    @Implementation
    protected boolean nativeRelease(long pointer) {
        return report(QPlayerState.RELEASE);
    }

    @Implementation
    protected boolean nativeUninit(long pointer) {
        return true;
    }

    @Implementation
    protected boolean nativeForceAuthenticationFromNetwork(long pointer) {
        return false;
    }

    @Implementation
    protected boolean nativeSetSurfaceHolder(long pointer, Object holder) {
        return true;
    }

    @Implementation
    protected boolean nativeSynchSurfaceSize(long pointer, int width, int height) {
        return true;
    }

    @Implementation
    protected boolean nativeRenderOneFrame(long pointer, long timeNanos) {
        // Draws nothing; it only answers true while the state is PLAYING.
        return state == QPlayerState.PLAYING;
    }
}
