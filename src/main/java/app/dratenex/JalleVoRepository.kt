/*
 * Implements TerminalRepository by fetching the JalleVo response for an IATA code from the
 * service. It maps that response into Terminal models inside the same Single.
 */
package app.dratenex

import io.reactivex.rxjava3.core.Single
import terminal.checkpoint.Terminal
import terminal.checkpoint.TerminalRepository

class JalleVoRepository(
    private val service: JalleVoService,
    private val mapper: JalleVoMapper
) : TerminalRepository {
    override fun fetchTerminals(iataCode: String): Single<List<Terminal>> = service.getJalleVo(iataCode)
        .map { mapper.map(it) }
}
