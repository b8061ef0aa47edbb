package app.notification8;

/**
 * Non-final statics, read at run time. The numbering is not contiguous.
 */
public final class LayoutResourceIds{
    public static int layoutId1 = 2131558572;
    public static int layoutId2 = 2131558574;
    public static int layoutId3 = 2131558575;
}
