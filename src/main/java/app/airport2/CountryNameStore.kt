/*
 * Declares Rx-based loading, saving and deletion of country name records, with deletion selected
 * by country code.
 */
package app.airport2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CountryNameStore {
    fun loadCountryNames(): Single<List<AirportCountryName>>

    fun deleteCountryNames(countryCodes: List<String>): Completable

    fun saveCountryNames(names: List<AirportCountryName>): Completable
}
