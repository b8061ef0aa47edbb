/*
 * Feature switch that is fixed on: isEnabled always returns true.
 */
package app.tortavik;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
