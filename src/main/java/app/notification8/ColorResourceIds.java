package app.notification8;

/**
 * Non-final statics, so these values are read at run time, not inlined.
 */
public final class ColorResourceIds{
    public static int colorId1 = 2131099895;
    public static int colorId2 = 2131099896;
}
