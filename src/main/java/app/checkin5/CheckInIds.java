/*
 * Holds one public, non-final static int that any code may reassign.
 */
package app.checkin5;

public final class CheckInIds {
    public static int checkInId = 2131362162;
}
