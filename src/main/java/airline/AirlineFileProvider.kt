/*
 * Reads the bundled airline JSON asset on the disk IO scheduler, parses it into a response and
 * maps it to AirlineMapped, the same mapper output the network path produces.
 */
package airline

import io.reactivex.rxjava3.core.Single
import airlineapi.AirlineResponseMapper
import mapping.AirlineMapped
import app.coroutines2.DispatcherProvider
import app.core.FileStorage
import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse

class AirlineFileProvider(
	private val airlineMapper: AirlineResponseMapper,
	private val coreSchedulers: DispatcherProvider,
	private val fileUtil: FileStorage
) {

	private fun loadAirlineResponse(): AirlineResponse {
		val json = fileUtil.readAsset("init/airlines.json")
		// A null asset read throws at the !!, but inside fromCallable this fails the Single rather
		// than the caller.
		return fileUtil.jsonAdapter.fromJson2(json!!, AirlineResponse::class.java)
	}

	fun getAirlines(): Single<AirlineMapped> {
		return Single.fromCallable { loadAirlineResponse() }
				.subscribeOn(coreSchedulers.diskIO())
				.map { airlineMapper.toMappedAirlines(it) }
	}
}
