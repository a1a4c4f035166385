/*
 * trackEvent takes an event name and properties and has an empty body.
 */
package app.ads;

import java.util.Map;

public class EventTracker {
    public static void trackEvent(String eventName, Map<String, String> properties) {
    }
}
