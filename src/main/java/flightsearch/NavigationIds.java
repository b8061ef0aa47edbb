package flightsearch;

/**
 * Navigation destinations of the flight status search screens.
 */
public final class NavigationIds {
    private NavigationIds() {
    }

    public static final int flightStatusDestination = R.id.flightStatusDestination;
}
