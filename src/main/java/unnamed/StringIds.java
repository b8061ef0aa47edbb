/*
 * Thirteen int fields set at class load, each to its name's hexadecimal suffix in decimal:
 * 0x7f1400d3 is 2132017363. The fields are not final, so they are read at run time.
 */
package unnamed;

public final class StringIds
{
    public static int string_7f1400d3;
    /**
     * Suffixes d4–d7 have no field; from d8 to e3 the values run without a gap, 2132017368 through
     * 2132017379.
     */
    public static int string_7f1400d8;
    public static int string_7f1400d9;
    public static int string_7f1400da;
    public static int string_7f1400db;
    public static int string_7f1400dc;
    public static int string_7f1400dd;
    public static int string_7f1400de;
    public static int string_7f1400df;
    public static int string_7f1400e0;
    public static int string_7f1400e1;
    public static int string_7f1400e2;
    public static int string_7f1400e3;

    static
    {
        StringIds.string_7f1400d3 = 2132017363;
        StringIds.string_7f1400d8 = 2132017368;
        StringIds.string_7f1400d9 = 2132017369;
        StringIds.string_7f1400da = 2132017370;
        StringIds.string_7f1400db = 2132017371;
        StringIds.string_7f1400dc = 2132017372;
        StringIds.string_7f1400dd = 2132017373;
        StringIds.string_7f1400de = 2132017374;
        StringIds.string_7f1400df = 2132017375;
        StringIds.string_7f1400e0 = 2132017376;
        StringIds.string_7f1400e1 = 2132017377;
        StringIds.string_7f1400e2 = 2132017378;
        StringIds.string_7f1400e3 = 2132017379;
    }
}
