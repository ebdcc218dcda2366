package b.a.e.v;

/** Stand-in for the Tellalin ad SDK's string helpers. */
public class StringUtils {

    /** Whether s has text. */
    public static boolean e(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
