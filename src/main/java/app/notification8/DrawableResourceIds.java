package app.notification8;

/**
 * Not final, so values are read at run time. The gaps in numbering rule out index arithmetic.
 */
public final class DrawableResourceIds{
    public static int drawableId1 = 2131231002;
    public static int drawableId2 = 2131231003;
    public static int drawableId3 = 2131231306;
    public static int drawableId4 = 2131231385;
    public static int drawableId5 = 2131231386;
    public static int drawableId6 = 2131231387;
    public static int drawableId7 = 2131231703;
}
