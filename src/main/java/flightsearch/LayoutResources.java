package flightsearch;

/**
 * Layouts of the flight status search screens.
 */
public final class LayoutResources {
    private LayoutResources() {
    }

    public static final int flightStatusSearch = R.layout.fragment_flight_status_search;
}
