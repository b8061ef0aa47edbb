/*
 * String ids the flight-radar SDK reads: format strings for arrival, departure time and operating
 * carrier, plus texts for an unavailable value and an empty code.
 */
package res;

import com.ixlelia.lhgroupapp.R;

/** Strings of the flight-radar SDK. */
public final class StringIds {
    public static int arrivalInFormat = R.string.fr24_arrival_in_format;
    public static int arrivalPassedFormat = R.string.fr24_arrival_passed_format;
    public static int departureTimeFormat = R.string.fr24_departure_time_format;
    public static int notAvailable = R.string.fr24_not_available;
    public static int emptyCode = R.string.fr24_empty_code;
    public static int operatedByFormat = R.string.fr24_operated_by_format;
}
