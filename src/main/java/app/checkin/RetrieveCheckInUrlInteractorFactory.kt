/*
 * Chooses the check-in information source from the configured airline code: a listed code gets the
 * logging source, and any other code gets the empty source.
 */
package app.checkin

import app.checkin5.CheckInInformationSource
import app.checkin5.EmptyCheckInInformationSource
import app.checkin5.LoggingCheckInInformationSource
import app.config5.AppConfig
import javax.inject.Provider

abstract class RetrieveCheckInUrlInteractorFactory {

    companion object {

        @JvmStatic
        fun provideRetrieveCheckInUrlInteractor(
            appConfig: AppConfig,
            defaultRetrieveCheckInUrlInteractorProvider: Provider<LoggingCheckInInformationSource>,
            noOpRetrieveCheckInUrlInteractorProvider: Provider<EmptyCheckInInformationSource>
        ): CheckInInformationSource {
            // Only these airline codes use the default check-in URL lookup
            return when (appConfig.general.code) {
                "az",
                "lh",
                "lx",
                "os",
                "sn" -> {
                    // Only the chosen provider's get() runs, so the other source is not built; for
                    // example, code "lx" yields the logging source.
                    defaultRetrieveCheckInUrlInteractorProvider.get()
                }
                else -> {
                    // Matching is exact string equality, so any unlisted code, including a
                    // differently cased one such as "LH", falls back to the empty source.
                    noOpRetrieveCheckInUrlInteractorProvider.get()
                }
            }
        }
    }
}
