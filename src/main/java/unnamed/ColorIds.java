/*
 * Eight int fields set at class load; each value is its name's hexadecimal suffix in decimal, so
 * 0x7f060024 gives 2131099684. The suffixes form two runs, 24–25 and 32–37, so the values jump
 * from 2131099685 to 2131099698.
 */
package unnamed;

public final class ColorIds
{
    public static int color_7f060024;
    public static int color_7f060025;
    public static int color_7f060032;
    public static int color_7f060033;
    public static int color_7f060034;
    public static int color_7f060035;
    public static int color_7f060036;
    public static int color_7f060037;

    static
    {
        ColorIds.color_7f060024 = 2131099684;
        ColorIds.color_7f060025 = 2131099685;
        ColorIds.color_7f060032 = 2131099698;
        ColorIds.color_7f060033 = 2131099699;
        ColorIds.color_7f060034 = 2131099700;
        ColorIds.color_7f060035 = 2131099701;
        ColorIds.color_7f060036 = 2131099702;
        ColorIds.color_7f060037 = 2131099703;
    }
}
