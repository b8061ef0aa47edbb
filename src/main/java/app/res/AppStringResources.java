package app.res;

import com.ixlelia.lhgroupapp.R;

/** String ids under the names the flight-info composable (app.flights2.MellaRixInfo) reads. */
public final class AppStringResources {

  public static int accessibility_part1 = R.string.accessibility_part1;

  public static int accessibility_part3 = R.string.accessibility_part3;

  public static int accessibility_part5 = R.string.accessibility_part5;
}
