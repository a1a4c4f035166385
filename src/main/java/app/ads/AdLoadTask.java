/*
 * Runnable carrying a source id and an event listener; its run does nothing.
 */
package app.ads;

public class AdLoadTask implements Runnable {
    public String sourceId;
    public AdEventListener adSlot;

    @Override
    public void run() {
    }
}
