package a.a.e.n;

/** Stand-in for the Tellalin ad SDK: how an ad network answers the SDK, a(T) on success, b(E) on failure. */
public interface ResultCallback<T, E> {
    void a(T result);

    void b(E error);
}
