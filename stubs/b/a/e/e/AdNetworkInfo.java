package b.a.e.e;

import java.util.Map;

/** Stand-in for the Tellalin ad SDK: an ad network's settings; f() gives its extras. */
public class AdNetworkInfo {
    private final Map<String, Object> extras;

    public AdNetworkInfo(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> f() {
        return extras;
    }
}
