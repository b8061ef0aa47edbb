/*
 * Holds plural resource ids as public static int fields: a literal series lowerA to lowerO, then
 * named fields copied from R's plurals when the class initialises.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

public final class PluralIds {

    /**
     * lowerA to lowerF are consecutive values. The series then skips values (lowerG is 2131886087,
     * lowerK is 2131886118) and ends at lowerO.
     */
    public static int lowerA = 2131886080;

    public static int lowerB = 2131886081;

    public static int lowerC = 2131886082;

    public static int lowerD = 2131886083;

    public static int lowerE = 2131886084;

    public static int lowerF = 2131886085;

    public static int lowerG = 2131886087;

    public static int lowerH = 2131886090;

    public static int lowerI = 2131886091;

    public static int lowerJ = 2131886092;

    public static int lowerK = 2131886118;

    public static int lowerL = 2131886119;

    public static int lowerM = 2131886120;

    public static int lowerN = 2131886121;

    public static int lowerO = 2131886122;

  /**
   * Each field here reads its own R plural. It is meant to be passed with a count, so that the
   * resource picks the form matching that count, as Android quantity strings do.
   */
  public static int ADULT_PLURAL = R.plurals.ADULT_PLURAL;
  public static int CHILD_PLURAL = R.plurals.CHILD_PLURAL;
  public static int FLIGHT_COUNT = R.plurals.FLIGHT_COUNT;
  public static int INFANT_PLURAL = R.plurals.INFANT_PLURAL;
  public static int boardingPassButtonText = R.plurals.boardingPassButtonText;
  public static int passengers = R.plurals.passengers;
  public static int service_count = R.plurals.service_count;
  public static int uniquePassengers = R.plurals.uniquePassengers;

  public static int TRANSFER_PNR_GROUP_NAME = R.plurals.TRANSFER_PNR_GROUP_NAME;
  public static int boardingPassShortcutTitle = R.plurals.boardingPassShortcutTitle;
  public static int boarding_passes = R.plurals.boarding_passes;
  public static int stops = R.plurals.stops;
  public static int stopsContentDescription = R.plurals.stopsContentDescription;
  public static int upcomingTrips = R.plurals.upcomingTrips;
  public static int l = R.plurals.boardingPassTitle; // TitleResolver's boarding pass title (lowerL is no plural of this build)
}
