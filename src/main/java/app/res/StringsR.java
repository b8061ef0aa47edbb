/*
 * Static int holders of string resource ids, each field taking the R.string id of the same name
 * when the class initializes.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

/** String ids of the airport services page (veltetra.details.Details). */
public final class StringsR {
  public static int serviceTitleToolbar = R.string.serviceTitleToolbar;
  public static int serviceTips = R.string.serviceTips;
  public static int servicesNotAvailable = R.string.servicesNotAvailable;
  public static int arrivalServicesIntro = R.string.arrivalServicesIntro;
  public static int arrivalServiceTitle = R.string.arrivalServiceTitle;
  public static int arrivalServiceCts = R.string.arrivalServiceCts;
  public static int departureServiceTitle = R.string.departureServiceTitle;
  public static int departureServiceCts = R.string.departureServiceCts;
  /**
   * Not final, so these fields can be reassigned; each read returns whatever was last stored.
   */
  public static int genericErrorString = R.string.genericErrorString;
}
