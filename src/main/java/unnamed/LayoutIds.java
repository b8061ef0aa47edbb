/*
 * Seventeen int fields set in the static initializer; each value is the hexadecimal suffix of its
 * name in decimal, so 0x7f0d0001 is 2131558401. The values rise in field order.
 */
package unnamed;

public final class LayoutIds
{
    public static int layout_7f0d0001;
    public static int layout_7f0d0003;
    public static int layout_7f0d0004;
    public static int layout_7f0d0006;
    public static int layout_7f0d000c;
    public static int layout_7f0d000d;
    public static int layout_7f0d000e;
    public static int layout_7f0d000f;
    public static int layout_7f0d0010;
    public static int layout_7f0d0011;
    public static int layout_7f0d0012;
    public static int layout_7f0d0013;
    public static int layout_7f0d0014;
    public static int layout_7f0d0016;
    public static int layout_7f0d0017;
    public static int layout_7f0d0018;
    /**
     * The last suffix jumps to 0x15a: 2131558400 + 346 = 2131558746, far above the 2131558424
     * before it.
     */
    public static int layout_7f0d015a;

    static
    {
        LayoutIds.layout_7f0d0001 = 2131558401;
        LayoutIds.layout_7f0d0003 = 2131558403;
        LayoutIds.layout_7f0d0004 = 2131558404;
        LayoutIds.layout_7f0d0006 = 2131558406;
        LayoutIds.layout_7f0d000c = 2131558412;
        LayoutIds.layout_7f0d000d = 2131558413;
        LayoutIds.layout_7f0d000e = 2131558414;
        LayoutIds.layout_7f0d000f = 2131558415;
        LayoutIds.layout_7f0d0010 = 2131558416;
        LayoutIds.layout_7f0d0011 = 2131558417;
        LayoutIds.layout_7f0d0012 = 2131558418;
        LayoutIds.layout_7f0d0013 = 2131558419;
        LayoutIds.layout_7f0d0014 = 2131558420;
        LayoutIds.layout_7f0d0016 = 2131558422;
        LayoutIds.layout_7f0d0017 = 2131558423;
        LayoutIds.layout_7f0d0018 = 2131558424;
        LayoutIds.layout_7f0d015a = 2131558746;
    }
}
