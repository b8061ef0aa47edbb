/*
 * Builds asset paths for aircraft icons from a flight's group and heading, rounding the heading
 * down to a multiple of ten and writing it as three digits.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

public final class IconPathResolver {
    public static String getPlaneIconPath(FlightData flight) {
        // With an integer heading, 87 gives 80, padded below to 080, and 355 gives 350.
        String heading = String.valueOf((flight.heading / 10) * 10);
        String prefix;

        for (int i = heading.length(); i < 3; ++i) {
            prefix = "0";
            heading = prefix + heading;
        }

        // 360 points the same way as 0 and shares its asset.
        if (heading.contentEquals("360")) {
            heading = "000";
        }

        // BALL and LOON both map to one fixed balloon icon; EC uses the EC2 folder; every other
        // group, GRND included, gives GROUP/GROUP_heading, such as GRND/GRND_080.
        return !flight.aircraftGroup.contentEquals("BALL") && !flight.aircraftGroup.contentEquals("LOON") ? (flight.aircraftGroup.contentEquals("EC") ? "EC2/EC_" + heading : (
                flight.aircraftGroup.contentEquals("GRND") ?
                        flight.aircraftGroup + "/" + flight.aircraftGroup + "_" + heading
                        : flight.aircraftGroup + "/" + flight.aircraftGroup + "_" + heading
        )) : "Balloon/BALL_000";
    }

    public static String getEcIconPath(FlightData flight) {
        String heading = String.valueOf(flight.heading / 10 * 10);
        String prefix;

        for (int i = heading.length(); i < 3; ++i) {
            prefix = "0";
            heading = prefix + heading;
        }

        if (heading.contentEquals("360")) {
            heading = "000";
        }

        // No underscore before the heading: 80 gives EC2/EC_F2080.
        return "EC2/EC_F2" + heading;
    }
}
