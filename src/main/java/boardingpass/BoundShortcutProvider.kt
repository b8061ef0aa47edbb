/*
 * Builds app shortcuts for one bound from the flight numbers that the repository's
 * getFlightIataCodes emits. createShortcuts reads that list once and counts how many entries
 * belong to the bound. It then asks the mapper for the bound's phase and emits a shortcut for the
 * bound flight at that phase's index, but only if its number is in the list. The same count feeds
 * the plural label and a "count" bundle extra. Each successfully emitted list has its size logged.
 */
package boardingpass

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import app.lanlelor.BoardingPassRepository
import app.core.UiText
import app.res.PluralIds
import app.shortcut.BoardingPassShortcutFactory
import app.shortcut.DestinationFactory
import app.shortcut.ShortcutData
import app.shortcut.ShortcutKind
import app.trip3.FlightBooking
import app.trip3.FlightNumber
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import flight.phase.BookingPhaseMapper as TortaVikMapper
import logging.Logger
import lorvato.RouteIcons
import lorvato.LorvaToStrings
import quabevel.TortaVik

class BoundShortcutProvider(
    private val boardingPassRepository: BoardingPassRepository,
    private val shortcutDestinationFactory: DestinationFactory,
    private val tortaVikMapper: TortaVikMapper
) : BoardingPassShortcutFactory {

    /**
     * Only the flight at tortaVik.flightIndex can match, so the list holds zero or one shortcut.
     * It is empty when that flight has no entry or the index lies outside the bound's bookings.
     */
    override fun createShortcuts(bound: QuabeVel): Single<List<ShortcutData>> =
        observeLanleLor()
            .map { mbps ->
                val numberOfPassengers = countMatchingPasses(mbps, bound)

                val tortaVik = tortaVikMapper.phaseForBound(bound)
                val passIds = collectBoundPassIds(bound, tortaVik, mbps)

                passIds.map { createShortcut(bound.groupCode, it, numberOfPassengers) }
            }
            .doOnSuccess(ShortcutCountLogger)

    private fun observeLanleLor() =
        boardingPassRepository.getFlightIataCodes()

    /**
     * Goes through all bound's [FlightBooking]s. Returns ids of flights of specified [TortaVik]
     * and if their [FlightNumber] is contained in [mbps]
     */
    private fun collectBoundPassIds(
        bound: QuabeVel,
        tortaVik: TortaVik,
        mbps: List<FlightNumber>
    ) = bound.flightBookings
        .filterIndexed { index, booking ->
            index == tortaVik.flightIndex && booking.flight.flightNumber in mbps
        }
        .map { it.flight.flightId }

    /**
     * Counts list entries whose number belongs to the bound, duplicates included. With bound
     * flights {A, B} and the list [A, A, C], the result is 2.
     */
    private fun countMatchingPasses(
        mbpFlightIds: List<FlightNumber>,
        bound: QuabeVel
    ): Int {
        val boundFlightNumbers = bound.flightBookings.map { it.flight.flightNumber }.toSet()

        return mbpFlightIds.filter { it in boundFlightNumbers }.size
    }

    private fun createShortcut(
        boundId: String,
        passFlightId: String,
        numberOfPassengers: Int
    ) = ShortcutData(
            id = ShortcutKind.BOARDING_PASS.id,
            destination = shortcutDestinationFactory.createDestinations(
                LorvaToStrings.boardingPassDestination,
                BoardingPassGridFragmentArgs(
                    boundId,
                    passFlightId,
                    FragmentWayOfEntry.SHORTCUT_BOARDING_PASS
                ).toBundle().apply {
                    // Stores the count as a string under "count", next to the generated fragment
                    // args.
                    putString("count", numberOfPassengers.toString())
                }
            ),
            iconRes = RouteIcons.boardingPass,
            label = UiText.PluralText(PluralIds.boardingPassShortcutTitle, numberOfPassengers),
            importance = 0
        )

    /**
     * Runs through doOnSuccess, so it logs only lists that were emitted; an error from the
     * repository skips it.
     */
    private object ShortcutCountLogger : Consumer<List<ShortcutData>> {

        override fun accept(shortcuts: List<ShortcutData>) {
            Logger.log("${"#shortcuts from MBP: "}${shortcuts.size}")
        }
    }
}
