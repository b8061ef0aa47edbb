/*
 * Holds one feature switch whose isEnabled check always returns true.
 */
package norrino;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
