/*
 * Holds layout ids as public, non-final static ints. Seven are literal numbers that never track
 * resource changes, and six are read from app.scanner's generated R.layout when the class
 * initializes. Any caller can overwrite any of them, and every later reader then sees the new
 * value.
 */
package app.ids;

import app.scanner.R;

public final class LayoutIds {
    public static int layoutIdA = 2131558400;
    public static int layoutIdB = 2131558497;
    public static int layoutIdC = 2131558505;
    public static int layoutIdD = 2131558544;
    public static int layoutIdE = 2131558733;
    public static int layoutIdF = 2131558753;
    public static int layoutIdG = 2131558754;

    /** The layouts the camera screens read by name. */
    public static int cameraFragment = R.layout.camera_fragment;
    public static int idTemplate = R.layout.id_template;
    public static int passportTemplate = R.layout.passport_template;
    public static int a4Template = R.layout.a4_template;
    public static int faceTemplate = R.layout.face_template;
    public static int frameCameraHelpView = R.layout.frame_camera_help_view;
}
