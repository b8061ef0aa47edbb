/*
 * Four int fields set at class load, each the decimal form of its name's suffix, such as
 * 0x7f1502a6 = 2132083366.
 */
package unnamed;

public final class StyleIds
{
    public static int style_7f1502a6;
    public static int style_7f15030d;
    public static int style_7f150319;
    public static int style_7f15031a;

    static
    {
        StyleIds.style_7f1502a6 = 2132083366;
        StyleIds.style_7f15030d = 2132083469;
        StyleIds.style_7f150319 = 2132083481;
        StyleIds.style_7f15031a = 2132083482;
    }
}
