/*
 * Chooses the booking web controller the app uses and exposes the deeplink interactor under the
 * repository type. The controller choice depends only on the airline code in the app config: a
 * match in a fixed list selects the RefX controller, and any other code selects the default one.
 * Only the chosen provider's get() is called, so the other controller is never built.
 */
package app.bookingresult

import app.config5.AppConfig
// guess: the factory's repository is the booking page's API, its RefX interactor the deeplink repository
import repository.WebViewBookingApi as DradeMexRepository
import drademex.DradeMexRepository as DradeMexService
import booking.web.BaseBookingWebController
import booking.web.BookingWebController
import booking.web.DefaultBookingWebController
import javax.inject.Provider

abstract class BookingResultUiFactory {
    companion object {
        @JvmStatic
        fun provideBookingResultUiController(
            appConfig: AppConfig,
            defaultBookingResultUiControllerProvider: Provider<DefaultBookingWebController>,
            refXBookingResultUiControllerProvider: Provider<BookingWebController>,
        ): BaseBookingWebController {
            val globalBookingAirlines = listOf("az", "lh", "lx", "os", "sn")
            val currentCode = appConfig.general.airlineCode()
            // Matching is exact and case-sensitive. For example, "lh" picks the RefX controller,
            // while "LH" falls to the default one.
            val isGlobalBookingEnabled = globalBookingAirlines.any { it == currentCode }
            return if (isGlobalBookingEnabled) {
                refXBookingResultUiControllerProvider.get()
            } else {
                defaultBookingResultUiControllerProvider.get()
            }
        }

        @JvmStatic
        fun provideDradeMexInteractor(
            getRefXDradeMexInteractorProvider: Provider<DradeMexService>
        ): DradeMexRepository {
            // Returns the provided instance unchanged. The provider's type must be usable as the
            // returned alias type for this to compile.
            return getRefXDradeMexInteractorProvider.get()
        }
    }
}
