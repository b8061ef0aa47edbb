/*
 * Static switch whose isEnabled returns true on every call and holds no state.
 */
package app.booking.di;

public final class AlwaysEnabledCheck {
    public static boolean isEnabled() {
        return true;
    }
}
