/*
 * Declares Rx-based loading, saving and deletion of airport name translations, with deletion
 * selected by IATA code.
 */
package app.airport2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AirportNameStore {
    fun deleteAirportNames(iataCodes: List<String>): Completable

    fun loadAirportNames(): Single<List<AirportTranslation>>

    fun saveAirportNames(names: List<AirportTranslation>): Completable
}
