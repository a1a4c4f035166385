/*
 * Adapts one background HandlerThread to the ExecutorService interface so that work runs one task
 * at a time on a single looper. Only execute does real work: it lazily ensures the handler, posts
 * the task when called from a different looper, and runs it inline when already on the handler's
 * looper. The submit, invokeAll and invokeAny methods throw when AdLog reports debug and otherwise
 * return null. The lifecycle queries always report not shut down and not terminated.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CacheExecutorService implements ExecutorService {

    public CacheExecutorService() {
        ensureHandler();
    }

    /**
     * Volatile so that the unsynchronized first null check in ensureHandler sees a fully published
     * handler.
     */
    public volatile Handler handler;
    public HandlerThread handlerThread;

    /**
     * Double-checked locking on the class object, so the lock is shared by every instance, while
     * each instance still gets its own thread.
     */
    public final void ensureHandler() {
        if (handler == null) {
            synchronized (CacheExecutorService.class) {
                if (handler == null) {
                    this.handlerThread = new HandlerThread("pool-adsdk-cache-thread");
                    this.handlerThread.start();
                    // getLooper waits until the started thread has prepared its looper, so the
                    // handler is bound to a live looper.
                    this.handler = new Handler(handlerThread.getLooper());
                }
            }
        }
    }

    @Override
    public void shutdown() {
        if (handler != null) {
            // Removes queued tasks but leaves the thread and its looper running, so later execute
            // calls still post and run.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        return null;
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return false;
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no submit, please use execute.");
        }
        return null;
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no submit, please use execute.");
        }
        return null;
    }

    @Override
    public Future<?> submit(Runnable task) {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no submit, please use execute.");
        }
        return null;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no invokeAll.");
        }
        return null;
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no invokeAll.");
        }
        return null;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no invokeAny.");
        }
        return null;
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        if (AdLog.isDebug()) {
            throw new RuntimeException("AdCacheExecutorService no invokeAny.");
        }
        return null;
    }

    @Override
    public void execute(Runnable command) {
        ensureHandler();
        // Null commands are ignored after the handler is ensured.
        if (command == null) {
            return;
        }
        // Comparing against Looper.myLooper keeps the cache thread from posting to itself; a task
        // executed from inside another cached task runs immediately instead of queuing behind it.
        if (handler != null && handler.getLooper() != Looper.myLooper()) {
            handler.post(command);
        } else {
            command.run();
        }
    }
}
