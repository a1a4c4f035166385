/*
 * Keeps a lazily created singleton that defers InitTask callbacks until flush() runs. Before the
 * flush, whenReady only queues its task. flush sets the flag once and runs each queued task,
 * dropping those that return true. After that, whenReady runs its task at once and ignores the
 * result. Both methods lock the same instance, so a task cannot be queued while a flush is
 * iterating.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdInitQueue {
    public List<InitTask> tasks = new ArrayList<>();
    public volatile boolean flushed = false;
    public volatile boolean enabled = true;
    public static volatile AdInitQueue instance;

    /**
     * Double-checked locking, which relies on instance being volatile so that other threads see a
     * fully built queue.
     */
    public static AdInitQueue getInstance() {
        if (instance == null) {
            synchronized (AdInitQueue.class) {
                if (instance == null) {
                    instance = new AdInitQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached app id, or an empty string when nothing is stored under that key.
     */
    public String getCloudAppId() {
        return AdDataStore.getCachedString(AppContextHolder.getContext(), "s_p_cloud_appid", "");
    }

    public synchronized void whenReady(InitTask task) {
        // Once flushed, tasks are no longer queued, since flush returns early on a second call and
        // would never run them.
        if (isFlushed()) {
            if (task != null) {
                task.isDone();
            }
            return;
        }
        tasks.add(task);
    }

    public boolean isFlushed() {
        return flushed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void flush() {
        // A repeated flush is a no-op, so tasks left in the list because they returned false are
        // not run again.
        if (flushed) {
            return;
        }
        flushed = true;
        // Run queued tasks; those reporting true are dropped from the queue
        Iterator<InitTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            InitTask next = iterator.next();
            if (next.isDone()) {
                iterator.remove();
            }
        }
    }

    public interface InitTask {
        boolean isDone();
    }
}
