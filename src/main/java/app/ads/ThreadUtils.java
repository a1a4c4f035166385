/*
 * Runs background work on one shared single-thread pool, which submit or execute creates on first
 * use, and posts work to the main thread. The pool has one thread and an unbounded queue, so tasks
 * run one at a time in submission order and none is rejected for lack of room.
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

public class ThreadUtils {
    public volatile static ThreadPoolExecutor executor;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Random random = new Random();

    public static <T> Future<T> submit(Callable<T> callable) {
        // Creation is double-checked: the volatile field and the class lock ensure only one pool
        // is created even when threads race here.
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null) {
                    initExecutor();
                }
            }
        }
        return executor.submit(callable);
    }

    public static void initExecutor() {
        executor = new ThreadPoolExecutor(1, 1, 30,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static void execute(Runnable runnable) {
        if (executor == null) {
            synchronized (ThreadUtils.class) {
                if (executor == null) {
                    initExecutor();
                }
            }
        }
        executor.execute(runnable);
    }

    public static void recordSample(final String channel, final Context context) {
        if (null == context) {
            return;
        }
        // nextInt(100) gives 0 to 99, so only the values 0 to 4 record the channel, on about 5
        // percent of calls.
        if (random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit()
                  .putString("gdt", channel).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
