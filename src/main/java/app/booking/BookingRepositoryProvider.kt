/*
 * Selects the remote source that serves boarding pass data according to the airline code in the
 * app configuration. The code is read again on every call, and only the provider for the chosen
 * branch has get() called, so the other implementation is never created here.
 */
package app.booking

import app.config5.AppConfig
import app.booking2.DefaultManageBookingSource
import app.booking2.ManageBookingLinkSource
import boardingpass.remote.BoardingPassRemoteSource

abstract class BookingRepositoryProvider {

    /**
     * Chooses the RefX manage booking repository for the listed codes
     * and the generic one for every other code.
     */
    companion object Factory {

        fun createRepository(
            appConfig: AppConfig,
            getGenericManageBookingRequestRepository: javax.inject.Provider<DefaultManageBookingSource>,
            getRefXManageBookingRequestRepository: javax.inject.Provider<ManageBookingLinkSource>
        ): BoardingPassRemoteSource {

            // Matching is exact and case-sensitive, so a code such as "LH" does not match "lh" and
            // gets the generic source.
            val airportCode = appConfig.general.airlineCode()
            return when (airportCode) {
                "lh", "lx", "sn", "os", "az" ->
                    getRefXManageBookingRequestRepository.get()
                else ->
                    getGenericManageBookingRequestRepository.get()
            }
        }
    }

}
