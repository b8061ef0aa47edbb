/*
 * Dagger module that binds the check-in information repository to CheckInRepositoryImpl and
 * provides URL parts built from WebviewUrlParts.
 */
package app.checkin

import app.checkin6.CheckInRepositoryImpl
import app.checkin9.CheckInInformationRepository
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import webview.url.WebviewUrlParts

@Module
abstract class CommonCheckInInformationRepositoryFactory {

    companion object {

        @Provides
        @JvmStatic
        fun provideCommonCheckInInformationRepository(
            commonCheckInInformationRepositoryImplProvider: Provider<CheckInRepositoryImpl>
        ): CheckInInformationRepository {
            // Taking a Provider means the implementation is only resolved when this binding is
            // requested.
            return commonCheckInInformationRepositoryImplProvider.get()
        }

        /**
         * The return type is inferred from toUrlParts().
         */
        @Provides
        fun createCheckInUrl(checkInUrlFactory: WebviewUrlParts) =
            checkInUrlFactory.toUrlParts()
    }
}
