/*
 * Reports one toggle as on: isEnabled returns true unconditionally, so nothing here can switch it
 * off.
 */
package app.feedback.ui;

public final class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
