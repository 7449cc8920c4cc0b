package helpers;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which cannot be had here: it writes each event to the
 * Android log.
 */
public class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public void logEvent(Context context, String category, String action, String label) {
        Log.i("Analytics", category + " / " + action + " / " + label);
    }
}
