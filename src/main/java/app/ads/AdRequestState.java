package app.ads;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder with public fields; operateIdList stays null until a caller assigns it.
 */
public class AdRequestState {
    public int eventParams;
    public int errorCode;
    public Map<Integer, List<String>> operateIdList;
}
