package app.ads;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder with public fields; matchers stays null until a caller assigns it.
 */
public class CpmMatcherRule {
    public int minVer;
    public int maxVer;
    public Map<Integer, List<String>> matchers;
}
