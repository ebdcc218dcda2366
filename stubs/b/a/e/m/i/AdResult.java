package b.a.e.m.i;

import android.view.View;

/** Stand-in for the Tellalin ad SDK: a loaded banner's view. */
public class AdResult {
    public final View view;

    public AdResult(View view) {
        this.view = view;
    }
}
