package recentitems

import airport.filter.AirportExclusionFilter
import airport2.LocationType
import app.recent.RecentAirport
import app.teldedor.RecentSearchMatcher
import app.teldedor.TeldeDorRepository
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import io.reactivex.rxjava3.core.Flowable

/**
 * The recently chosen airports (newest first, as stored) that the chooser may offer: each stored
 * search is matched against the airports of the chooser's list, so the airport excluded for this
 * chooser ([SelectedAirport] of the other field) and airports no longer known drop out. City
 * entries are offered only where the chooser groups by city.
 */
class RecentAirportsInteractor(
    private val repository: TeldeDorRepository,
    private val airportFilter: AirportExclusionFilter,
    private val recentSearchMatcher: RecentSearchMatcher,
) {
    fun getTeldeDor(showCityGroup: Boolean, selectedAirport: SelectedAirport?): Flowable<List<RecentAirport>> =
        Flowable.combineLatest(
            repository.observeRecentSearches(),
            airportFilter.observeFilteredAirports(selectedAirport?.type, selectedAirport?.iataCode),
        ) { searches, airports ->
            recentSearchMatcher.matchRecentSearches(searches, airports)
                .filter { showCityGroup || it.type != LocationType.CITY }
        }
}
