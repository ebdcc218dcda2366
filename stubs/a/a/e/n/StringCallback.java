package a.a.e.n;

/** Stand-in for the Tellalin ad SDK: a ResultCallback whose failure is a message. */
public interface StringCallback<T> extends ResultCallback<T, String> {
}
