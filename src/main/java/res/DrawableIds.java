/*
 * Drawable ids the flight-radar SDK reads, copied from the app's R class into public static fields
 * when the class is initialised: four airport icon variants and five flight status icons.
 */
package res;

import com.ixlelia.lhgroupapp.R;

/** Drawables of the flight-radar SDK. */
public final class DrawableIds {
    public static int airportIcon = R.drawable.fr24_airport_icon;
    public static int airportIconAlt = R.drawable.fr24_airport_icon_alt;
    public static int airportIconBig = R.drawable.fr24_airport_icon_big;
    public static int airportIconSmall = R.drawable.fr24_airport_icon_small;
    public static int statusClimbing = R.drawable.fr24_status_climbing;
    public static int statusDescending = R.drawable.fr24_status_descending;
    public static int statusDiverted = R.drawable.fr24_status_diverted;
    public static int statusEnRoute = R.drawable.fr24_status_en_route;
    public static int statusOnGround = R.drawable.fr24_status_on_ground;
}
