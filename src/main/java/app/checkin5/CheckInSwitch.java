/*
 * Reports the check-in switch; isEnabled always returns true.
 */
package app.checkin5;

public final class CheckInSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
