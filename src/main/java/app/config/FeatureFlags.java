/*
 * Reports a single flag that is hard-wired on: isEnabled always returns true.
 */
package app.config;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
