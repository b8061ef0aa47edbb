package searchres;

import flightsearch.R;

/**
 * Ids of the flight status search type segments.
 */
public final class SearchResourceIds {
    private SearchResourceIds() {
    }

    public static final int searchByNumber = R.id.searchByNumber;
    public static final int searchByRoute = R.id.searchByRoute;
    public static final int searchByAirport = R.id.searchByAirport;
}
