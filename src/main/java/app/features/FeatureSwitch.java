/*
 * Reports a feature switch whose isEnabled always returns true.
 */
package app.features;

public final class FeatureSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
