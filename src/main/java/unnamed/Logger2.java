/*
 * Writes info and debug messages to the Android log under one fixed tag, only while the static
 * enabled flag is set.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {

    public static boolean enabled;

    public static void info(String value)
    {
        if (enabled) {
            Log.i("fr24sdk", value);
        }
    }

    public static void debug(String value)
    {
        if (enabled) {
            Log.d("fr24sdk", value != null ? value : "");
        }
    }
}
