/*
 * Exposes one feature check whose answer is fixed at true.
 */
package app.featureflags;

public final class FeatureFlags {

    public static boolean isFeatureEnabled() {
        return true;
    }
}
