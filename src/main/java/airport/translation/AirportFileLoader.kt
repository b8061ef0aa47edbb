/*
 * Loads the bundled airport list from the asset init/airports.json, parses it into an
 * AirportResponse, maps it with AirportMapper and logs how many airports resulted. Reading,
 * parsing and mapping all run on the disk scheduler.
 */
package airport.translation

import app.airport3.AirportMapped
import app.airport3.AirportMapper
import app.coroutines2.DispatcherProvider
import app.core.FileStorage
import app.logging.Logger2
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import io.reactivex.rxjava3.core.Single

internal class AirportFileLoader(
    private val airportMapper: AirportMapper,
    private val coreSchedulers: DispatcherProvider,
    private val fileUtil: FileStorage
) {

    fun loadAirportsFromFile() = Single.fromCallable(::readAirportsFile)
        .subscribeOn(coreSchedulers.diskIO())
        .map(airportMapper::map)
        .doOnSuccess(FileLoadLogger::logLoadedAirports)

    private fun readAirportsFile(): AirportResponse {
        val json = fileUtil.readAsset("init/airports.json")

        // A null asset makes !! throw, and fromCallable delivers that as an error of the Single.
        return fileUtil.jsonAdapter.fromJson2(json!!, AirportResponse::class.java)
    }

    private object FileLoadLogger {
        fun logLoadedAirports(it: AirportMapped) {
            Logger2.log("Airports loaded from file: ${it.airports.size}")
        }
    }
}
