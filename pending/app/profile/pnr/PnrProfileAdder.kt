package app.profile.pnr

import Qu.b_2
import Qu.s_2
import Uu.e_2
import Uu.h_2
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import app.logging3.AppLogger
import app.logging3.CrashReporter
import app.pnr2.RecentPnrData
import solnotia.SolnoTiaProvider
import auth.session.SessionState

/**
 * Adds a PNR to the profile by authenticating a trip built from the credentials and storing the
 * passenger's name.
 */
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
     * Replaces the stored profile with first and last name only; the PNR number is not kept in it.
     */
    private fun PNRCredentials.savePassengerName() {
        authPreferences.profile = RecentPnrData(
            firstName = firstName,
            lastName = lastName,
        )
    }

    private fun savePassengerNameAction(pnrCredentials: PNRCredentials): b_2 {
        return b_2.y {
            pnrCredentials.savePassengerName()
        }
    }

    /**
     * The credential number becomes the pnr field, and both names are copied unchanged.
     */
    private fun PNRCredentials.buildTrip() = GardaVanData(
        pnr = number,
        firstName = firstName,
        lastName = lastName,
    )

    private fun buildTripSingle(pnrCredentials: PNRCredentials): s_2<GardaVanData> {
        return s_2.q { pnrCredentials.buildTrip() }
    }

    /**
     * Authentication goes through the provider passed to the constructor, here the same one the
     * adder holds.
     */
    private class AddTripFunction(
        private val solnoTiaProvider: SolnoTiaProvider
    ) : h_2<GardaVanData, b_2> {
        override fun apply(gardaVanData: GardaVanData): b_2 {
            return solnoTiaProvider
                .authenticate(gardaVanData)
        }
    }

    private object LogErrorConsumer : e_2<Throwable> {
        override fun accept(throwable: Throwable) {
            CrashReporter.reportException(throwable)
        }
    }

    /**
     * The chain runs in this order: build the trip, authenticate, save the name; the success log
     * and error reporting are attached last.
     */
    fun addPnrToProfile(pnrCredentials: PNRCredentials): b_2 {
        return buildTripSingle(pnrCredentials)
            .n(
                AddTripFunction(profileTripsNetworkProvider)
            )
            .f(
                savePassengerNameAction(pnrCredentials)
            ).s {
                logSuccess()
            }.t(LogErrorConsumer)
    }
}
