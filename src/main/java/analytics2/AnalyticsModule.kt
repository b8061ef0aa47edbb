/*
 * Supplies analytics dependencies to the app-wide Hilt graph: a single Tealium instance taken from
 * TealiumSessionIdSync, its consent manager, a coroutine scope and the AnalyticsLogger. The
 * consent manager binding is read from the Tealium binding, so both come from the same wrapper.
 */
package analytics2

import com.tealium.core.Tealium as s_2
import com.tealium.core.consent.ConsentManager as d_2
import app.analytics.AnalyticsLogger
import app.coroutines.DispatcherProvider
import app.tealium.NoOpTealiumTracker
import app.tealium.TealiumAnalyticsTracker
import app.tealium.TealiumSessionIdSync
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider

@Module
@InstallIn(SingletonComponent::class)
abstract class AnalyticsModule {

    companion object {

        @Singleton
        @Provides
        fun provideTealiumDataStore(tealium: s_2): d_2 = tealium.consentManager

        /**
         * SupervisorJob stops one failed child from cancelling the others, and with the
         * parallelism cap the coroutines in this scope run one at a time.
         */
        @Reusable
        @Provides
        fun provideCoroutineScope(dispatcherProvider: DispatcherProvider): CoroutineScope =
            CoroutineScope(
                SupervisorJob().plus(
                    // single-threaded view of the default dispatcher
                    dispatcherProvider.defaultDispatcher.limitedParallelism(1)
                )
            )

        @Provides
        fun provideTealiumTracker(
            tealiumTrackerProvider: Provider<TealiumAnalyticsTracker>,
            fakeTealiumTracker: NoOpTealiumTracker
        ): AnalyticsLogger {
            // The Provider is resolved here, so the tracker is obtained only when an
            // AnalyticsLogger is requested.
            return tealiumTrackerProvider.get()
        }

        @Singleton
        @Provides
        fun provideTealiumInstance(tealiumInstanceWrapper: TealiumSessionIdSync): s_2 {
            return tealiumInstanceWrapper.getTealium()
        }
    }
}
