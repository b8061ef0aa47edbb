/*
 * Decides whether the device counts as a tablet and caches the answer in default shared
 * preferences. The first construction probes by inflating tablet-only layouts and stores isTablet
 * and is720tablet. Later constructions read the stored isTablet instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;

public final class DeviceTypeDetector {
    public static DeviceTypeDetector instance;
    public boolean isTablet = false;

    public DeviceTypeDetector(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Once isTablet is stored the layouts are never probed again, so the value stays fixed
        // until the preferences are cleared.
        if (preferences.contains("isTablet")) {
            this.isTablet = preferences.getBoolean("isTablet", false);
            preferences.getBoolean("is720tablet", false);
        } else {
            this.isTablet = isTabletLayout(context);
            boolean is720 = is720Tablet(context);
            preferences.edit().putBoolean("isTablet", this.isTablet).apply();
            preferences.edit().putBoolean("is720tablet", is720).apply();
        }

    }

    // The tablet layout only inflates when the device qualifies for it
    public static boolean isTabletLayout(Context context) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater v = (LayoutInflater) context.getSystemService("layout_inflater");

        try {
            v.inflate(layout.TabletLayouts.tabletLayout, null);
            return true;
        } catch (Exception e) {
            // Any exception from inflation, such as a resource missing for this configuration, is
            // read as not a tablet.
            return false;
        }
    }

    public static boolean is720Tablet(Context context) {
        LayoutInflater v = (LayoutInflater) context.getSystemService("layout_inflater");

        try {
            // Same probe as isTabletLayout, using the 720 layout instead.
            v.inflate(layout.TabletLayouts.tablet720Layout, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
