/*
 * Holds a series of literal integer ids, lowerA to lowerW, with no link to any R class, since none
 * is imported.
 */
package app.res;

public final class IdResources {

    public static int lowerA = 2131296256;

    public static int lowerB = 2131296257;

    public static int lowerC = 2131296258;

    public static int lowerD = 2131296259;

    public static int lowerE = 2131296260;

    public static int lowerF = 2131296261;

    public static int lowerG = 2131296262;

    /**
     * The values rise by one at each step except two: lowerG to lowerH skips one value, and lowerU
     * to lowerV skips four.
     */
    public static int lowerH = 2131296264;

    public static int lowerI = 2131296265;

    public static int lowerJ = 2131296266;

    public static int lowerK = 2131296267;

    public static int lowerL = 2131296268;

    public static int lowerM = 2131296269;

    public static int lowerN = 2131296270;

    public static int lowerO = 2131296271;

    public static int lowerP = 2131296272;

    public static int lowerQ = 2131296273;

    public static int lowerR = 2131296274;

    public static int lowerS = 2131296275;

    public static int lowerT = 2131296276;

    public static int lowerU = 2131296277;

    public static int lowerV = 2131296282;

    public static int lowerW = 2131296283;
}
