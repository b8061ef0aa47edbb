/*
 * Adds a booking to the user's profile from PNR credentials. addPnrToProfile builds a GardaVanData
 * from the credentials and authenticates it with the trips provider. Only after that succeeds does
 * it store the passenger's first and last name in the session state. Success is logged, and a
 * failure in any step is reported to the crash reporter and still reaches the caller.
 */
package app.profile.pnr

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import app.logging3.AppLogger
import app.logging3.CrashReporter
import app.pnr2.RecentPnrData
import solnotia.SolnoTiaProvider
import auth.session.SessionState

class PnrProfileAdder(
    private val profileTripsNetworkProvider: SolnoTiaProvider,
    private val authPreferences: SessionState
) {

    private fun logSuccess() {
        AppLogger.logInfo(
            "Successfully added PNR credentials to the profile"
        )
    }

    /**
     * Overwrites the stored profile with the name from these credentials.
     */
    private fun PNRCredentials.savePassengerName() {
        authPreferences.setProfile(RecentPnrData(
            firstName = firstName,
            lastName = lastName,
        ))
    }

    private fun savePassengerNameAction(pnrCredentials: PNRCredentials): Completable {
        return Completable.fromAction {
            pnrCredentials.savePassengerName()
        }
    }

    /**
     * The credentials' number becomes the bookingCode, and the names are copied unchanged.
     */
    private fun PNRCredentials.buildTrip() = GardaVanData(
        bookingCode = number,
        firstName = firstName,
        lastName = lastName,
    )

    private fun buildTripSingle(pnrCredentials: PNRCredentials): Single<GardaVanData> {
        return Single.fromCallable { pnrCredentials.buildTrip() }
    }

    /**
     * A class rather than an object because each instance holds the provider it authenticates
     * against.
     */
    private class AddTripFunction(
        private val solnoTiaProvider: SolnoTiaProvider
    ) : Function<GardaVanData, Completable> {
        override fun apply(gardaVanData: GardaVanData): Completable {
            return solnoTiaProvider
                .authenticate(gardaVanData)
        }
    }

    private object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            CrashReporter.reportException(throwable)
        }
    }

    /**
     * Because of andThen, a failed authentication skips the name save, so the stored name only
     * changes for a booking that was accepted.
     */
    fun addPnrToProfile(pnrCredentials: PNRCredentials): Completable {
        return buildTripSingle(pnrCredentials)
            .flatMapCompletable(
                AddTripFunction(profileTripsNetworkProvider)
            )
            .andThen(
                savePassengerNameAction(pnrCredentials)
            ).doOnComplete {
                // doOnError sits after every step, so it reports failures from building,
                // authenticating or saving, and then passes the error on.
                logSuccess()
            }.doOnError(LogErrorConsumer)
    }
}
