package b.a.e.h;

/** Stand-in for the Tellalin ad SDK: passed along with a banner load; nothing here calls it. */
public interface AdLoadCallback {
}
