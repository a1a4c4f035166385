/*
 * Fills a shared CoroutineHelper with the device key, token and built config, then, if
 * Settings.enabled and initDone is false, calls LH.linvokeSync and marks it started. The finally
 * block marks it finished and wakes initLock waiters even when a step throws.
 */
package com.baidu.liantian.init;

import com.baidu.liantian.ac.LH;
import com.baidu.liantian.g.DeviceInfo;
import com.baidu.liantian.h.Flags;

/**
 * 初始化逻辑
 */
public class InitTask implements Runnable {

    public final CoroutineHelper host;

    public InitTask(CoroutineHelper h) {
        host = h;
    }

    @Override
    public void run() {
        try {
            host.deviceKey = DeviceInfo.getDeviceKey(host.context);
            host.deviceToken = DeviceInfo.getDeviceToken(host.context);

            host.config = ConfigFactory.getInstance(host.context).build(host.options);

            if (Settings.enabled) {
                synchronized(host.completionLock) {
                    // Checking initDone under completionLock keeps the check and the start atomic
                    // with other holders of that lock.
                    if(!host.initDone) {
                        LH.linvokeSync(1, "uim");
                        CoroutineHelper.markStarted(host, true);
                    }
                }
            }

        } catch (Throwable e) {
            int level = Flags.value;
        } finally {
            // Always signal waiters that initialisation has finished
            synchronized(host.initLock) {
                CoroutineHelper.markFinished(host, true);
                // notifyAll needs initLock's monitor, so it runs inside this block.
                host.initLock.notifyAll();
            }
        }

    }
}
