/*
 * Holds string resource ids: a literal series lowerA to lowerS, plus one named field read from R.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class StringResources {

    public static int lowerA = 2132082692;

    public static int lowerB = 2132083085;

    public static int lowerC = 2132083090;

    public static int lowerD = 2132083091;

    /**
     * lowerE holds a larger value than lowerF through lowerP, so in this series letter order does
     * not follow value order.
     */
    public static int lowerE = 2132083462;

    public static int lowerF = 2132083303;

    public static int lowerG = 2132083314;

    public static int lowerH = 2132083316;

    public static int lowerI = 2132083318;

    public static int lowerJ = 2132083321;

    public static int lowerK = 2132083324;

    public static int lowerL = 2132083325;

    public static int lowerM = 2132083327;

    public static int lowerN = 2132083328;

    public static int lowerO = 2132083329;

    public static int lowerP = 2132083332;

    public static int lowerQ = 2132083712;

    public static int lowerR = 2132083713;

    public static int lowerS = 2132083714;

  public static int v2_pnrlogin_header_title = R.string.v2_pnrlogin_header_title;
}
