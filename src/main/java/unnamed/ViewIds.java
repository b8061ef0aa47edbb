/*
 * Holds 32 int fields, set once in the static initializer when the class is first used. Each value
 * is the decimal form of the hexadecimal suffix in its field name, and the values rise in the same
 * order as the names. The fields are not final, so other classes read them at run time rather than
 * copying them in.
 */
package unnamed;

public final class ViewIds
{
    /**
     * Worked example: 0x7f0a0000 is 2131361792, and adding 0x42 (66) gives 2131361858.
     */
    public static int id_7f0a0042;
    public static int id_7f0a0043;
    public static int id_7f0a0044;
    public static int id_7f0a0047;
    public static int id_7f0a0048;
    public static int id_7f0a004c;
    public static int id_7f0a0075;
    public static int id_7f0a0078;
    public static int id_7f0a0079;
    public static int id_7f0a00b8;
    public static int id_7f0a012d;
    public static int id_7f0a01ad;
    public static int id_7f0a01ae;
    public static int id_7f0a01c7;
    public static int id_7f0a01c8;
    public static int id_7f0a01e1;
    public static int id_7f0a021a;
    public static int id_7f0a02d3;
    /**
     * The suffixes leap from 0x2d3 to 0x59e, so the values go from 2131362515 to 2131363230 with
     * no fields in between.
     */
    public static int id_7f0a059e;
    public static int id_7f0a061c;
    public static int id_7f0a061d;
    public static int id_7f0a061e;
    public static int id_7f0a0652;
    public static int id_7f0a066f;
    public static int id_7f0a0674;
    public static int id_7f0a0692;
    public static int id_7f0a06c2;
    public static int id_7f0a06c3;
    public static int id_7f0a070d;
    public static int id_7f0a070e;
    public static int id_7f0a0711;
    /**
     * The last suffix, 0x71f (1823), gives 2131363615, the largest value here.
     */
    public static int id_7f0a071f;

    static
    {
        ViewIds.id_7f0a0042 = 2131361858;
        ViewIds.id_7f0a0043 = 2131361859;
        ViewIds.id_7f0a0044 = 2131361860;
        ViewIds.id_7f0a0047 = 2131361863;
        ViewIds.id_7f0a0048 = 2131361864;
        ViewIds.id_7f0a004c = 2131361868;
        ViewIds.id_7f0a0075 = 2131361909;
        ViewIds.id_7f0a0078 = 2131361912;
        ViewIds.id_7f0a0079 = 2131361913;
        ViewIds.id_7f0a00b8 = 2131361976;
        ViewIds.id_7f0a012d = 2131362093;
        ViewIds.id_7f0a01ad = 2131362221;
        ViewIds.id_7f0a01ae = 2131362222;
        ViewIds.id_7f0a01c7 = 2131362247;
        ViewIds.id_7f0a01c8 = 2131362248;
        ViewIds.id_7f0a01e1 = 2131362273;
        ViewIds.id_7f0a021a = 2131362330;
        ViewIds.id_7f0a02d3 = 2131362515;
        ViewIds.id_7f0a059e = 2131363230;
        ViewIds.id_7f0a061c = 2131363356;
        ViewIds.id_7f0a061d = 2131363357;
        ViewIds.id_7f0a061e = 2131363358;
        ViewIds.id_7f0a0652 = 2131363410;
        ViewIds.id_7f0a066f = 2131363439;
        ViewIds.id_7f0a0674 = 2131363444;
        ViewIds.id_7f0a0692 = 2131363474;
        ViewIds.id_7f0a06c2 = 2131363522;
        ViewIds.id_7f0a06c3 = 2131363523;
        ViewIds.id_7f0a070d = 2131363597;
        ViewIds.id_7f0a070e = 2131363598;
        ViewIds.id_7f0a0711 = 2131363601;
        ViewIds.id_7f0a071f = 2131363615;
    }
}
