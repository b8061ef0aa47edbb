package app.airport2

import Qu.Completable
import Qu.Single

interface AirportNameStore {
    /**
     * Removes the entries whose IATA code is in the list.
     */
    fun deleteAirportNames(iataCodes: List<String>): Completable

    fun loadAirportNames(): Single<List<AirportTranslation>>

    fun saveAirportNames(names: List<AirportTranslation>): Completable
}
