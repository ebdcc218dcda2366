package b.a.e.i;

import android.util.Log;

/** Stand-in for the Tellalin ad SDK's logger. */
public class AdLogger {
    static final String TAG = "Tellalin";

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void j(String message) {
        Log.w(TAG, message);
    }

    public static void k(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
