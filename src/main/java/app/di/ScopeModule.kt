/*
 * Provides a CoroutineScope on the default dispatcher with a SupervisorJob, so one failing child
 * does not cancel its siblings. The provider is unscoped, so each injection gets a separate scope.
 */
package app.di

import app.coroutines.DispatcherProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
abstract class ScopeModule {

    companion object {
        @Provides
        fun createCoroutineScope(dispatcherProvider: DispatcherProvider): CoroutineScope =
                CoroutineScope(
                        SupervisorJob() + dispatcherProvider.defaultDispatcher()
                )
    }
}
