/*
 * Toggle holder whose isEnabled returns true with no condition checked.
 */
package app.pnr.login;

public final class FeatureToggles {
    static public boolean isEnabled() {
        return true;
    }
}
