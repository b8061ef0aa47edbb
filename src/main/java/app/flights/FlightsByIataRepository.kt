package app.flights

import io.reactivex.rxjava3.core.Single
import terminal.checkpoint.Terminal
import terminal.checkpoint.TerminalRepository

class FlightsByIataRepository(
  private val provider: TerminalRepository
) {

  /**
   * Passes the IATA code unchanged to the terminal repository; nothing is cached here.
   */
  fun loadFlightsByIata(
    iataCode: String
  ): Single<List<Terminal>> = provider.fetchTerminals(iataCode)
}

/** The name the waiting-times screen (JalleVoViewModel) injects this loader under. */
typealias GetFlightsByIataUseCase = FlightsByIataRepository
