/*
 * Holds five literal int ids and five more read from app.scanner's R.string at class
 * initialization, despite the class name. All are public, static and non-final, so any caller can
 * reassign them.
 */
package app.ids;

import app.scanner.R;

public final class StyleIds {
    public static int styleIdA = 2132017193;
    public static int styleIdB = 2132017194;
    public static int styleIdC = 2132017218;
    public static int styleIdD = 2132017236;
    public static int styleIdE = 2132017245;

    /** The camera frame's texts the camera screens read by name. */
    public static int autoCaptureLabel = R.string.auto_capture_label;
    public static int autoCaptureEnabled = R.string.auto_capture_enabled;
    public static int autoCaptureDisabled = R.string.auto_capture_disabled;
    public static int frontSideHelpTitle = R.string.front_side_help_title;
    public static int backSideHelpTitle = R.string.back_side_help_title;
}
