/*
 * Looks up terminals for an IATA code, delivered once as a Single.
 */
package terminal.checkpoint

import io.reactivex.rxjava3.core.Single

interface TerminalRepository {

    fun fetchTerminals(iataCode: String): Single<List<Terminal>>
}
