/*
 * Flag holder whose isEnabled check returns true unconditionally.
 */
package app.legacyuser;

public final class EnabledFlags {
    public static boolean isEnabled() {
        return true;
    }
}
