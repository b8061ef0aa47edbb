/*
 * Builds at most one check-in shortcut for a bound. Bookings are kept only when their calculated
 * check-in deadline has passed and their check-in state is not ALL. The first one left becomes a
 * ShortcutData, whose launch intents come from the injected DestinationFactory using a bundle from
 * the args factory. The work runs lazily inside a Single, and the resulting count is logged on
 * success.
 */
package app.shortcut

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import android.content.Intent
import app.checkin5.CheckInIds
import app.logging.Logger2
import app.core.UiText
import com.ixlelia.lhgroupapp.R
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import checkin.CheckInDeadlineCalculator
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import datetime.DateProvider
import lorvato.LorvaToArgsFactory

class CheckInShortcutFactoryImpl(
    private val shortcutDestinationFactory: DestinationFactory,
    private val now: DateProvider,
    private val checkInOpenDateLogic: CheckInDeadlineCalculator,
    private val lorvaToArgsFactory: LorvaToArgsFactory,
) : CheckInShortcutFactory {
    /**
     * fromCallable defers building until subscription, so the clock is read at that moment; an
     * exception from the calculator or either factory becomes an error of the Single and skips the
     * count log.
     */
    override fun createShortcuts(bound: QuabeVel): Single<List<ShortcutData>> =
        Single
            .fromCallable { buildShortcuts(bound) }
            .doOnSuccess(CheckInCountLogger)

    // Only the first eligible booking of the bound gets a shortcut
    private fun buildShortcuts(bound: QuabeVel): List<ShortcutData> =
        bound.flightBookings
            .filter(::isEligible)
            .filterIndexed { index, _ -> index == 0 }
            .map { buildShortcut(it, bound) }

    /**
     * importance 1 becomes the launcher rank in ShortcutInfoMapper, and the id is fixed, so every
     * check-in shortcut carries the same id.
     */
    private fun buildShortcut(
        booking: FlightBooking,
        bound: QuabeVel,
    ) = ShortcutData(
        id = ShortcutKind.CHECK_IN.id,
        iconRes = R.drawable.ic_fl_checkin_white_24,
        label = UiText.StringText(app.res.R.string.short_check_in),
        destination = buildDestinations(bound, booking),
        importance = 1,
    )

    private fun buildDestinations(
        bound: QuabeVel,
        booking: FlightBooking,
    ): List<Intent> =
        shortcutDestinationFactory.createDestinations(
            CheckInIds.checkInId,
            buildArguments(bound, booking),
        )

    private fun buildArguments(
        bound: QuabeVel,
        flightBooking: FlightBooking,
    ) = lorvaToArgsFactory.createArgs(
        bound.groupCode,
        flightBooking.flight.id,
        FragmentWayOfEntry.SHORTCUT_CHECKIN,
    )

    private fun isEligible(booking: FlightBooking): Boolean =
        isCheckInOpen(booking) && isRestricted(booking)

    /**
     * Open means the calculated deadline lies strictly before now: a deadline of 10:00 with now at
     * 10:05 counts, but a deadline equal to now does not.
     */
    private fun isCheckInOpen(booking: FlightBooking): Boolean =
        checkInOpenDateLogic
            .calculateDeadline(booking.flight)
            .isBefore(now.now)

    private fun isRestricted(booking: FlightBooking): Boolean {
        return booking.checkInState != FlightBooking.CheckInState.ALL
    }

    private object CheckInCountLogger : Consumer<List<ShortcutData>> {
        override fun accept(shortcuts: List<ShortcutData>) {
            Logger2.log("#shortcuts from CKI: ${shortcuts.size}")
        }
    }
}
