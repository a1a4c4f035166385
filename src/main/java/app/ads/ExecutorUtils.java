/*
 * Runs background work on one shared, lazily created thread and posts work to the main thread.
 * submit and execute both create the executor on first use under a class lock, and runOnMainThread
 * uses a Handler on the main looper.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile ThreadPoolExecutor executor = null;
    public static final Random random = new Random();

    public static <T> Future<T> submit(Callable<T> task) {
        if (executor == null) {
            synchronized (ExecutorUtils.class) {
                if (executor == null) {
                    initExecutor();
                }
            }
        }
        return executor.submit(task);
    }

    public static void initExecutor() {
        // Core and maximum sizes are both one and the queue is unbounded, so tasks run one at a
        // time in arrival order and none are rejected for lack of room.
        executor = new ThreadPoolExecutor(
                1,
                1,
                30L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }


    public static void execute(Runnable task) {
        if (executor == null) {
            synchronized (ExecutorUtils.class) {
                if (executor == null) {
                    initExecutor();
                }
            }
        }
        executor.execute(task);
    }


    public static void cacheSampledValue(String value, Context context) {
        if (context == null) return;
        // nextInt(100) yields 0 to 99, so the value is stored in about 5 of every 100 calls; any
        // failure is only printed.
        if (random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit()
                        .putString("ks", value).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
