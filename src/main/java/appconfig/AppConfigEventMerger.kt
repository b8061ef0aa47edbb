/*
 * Merges two streams of AppUpdateState into one. The provider's state wins unless it is
 * ErrorState; in that case the latest state posted to the holder is used. combineLatest re-runs
 * pickEvent each time either stream emits, so the choice is re-evaluated whenever either side
 * changes.
 */
package appconfig

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import appversion.AppUpdateState
import appversion.AppUpdateStateHolder
import appversion.AppUpdateStateProvider

class AppConfigEventMerger(
    private val getAppConfigurationInteractor: AppUpdateStateProvider,
    private val appConfigEventBus: AppUpdateStateHolder
) {

    private fun pickEvent(
        eventFromRepository: AppUpdateState,
        eventFromEventBus: AppUpdateState
    ) = when {
        // Example: the provider emits ErrorState and the holder last posted Ready, so Ready is
        // emitted.
        eventFromRepository != AppUpdateState.ErrorState -> eventFromRepository
        else -> eventFromEventBus
    }

    fun observeConfig(): Flowable<AppUpdateState> =
        Flowable
            .combineLatest(
                getAppConfigurationInteractor.observeState(),
                // The bus starts from ErrorState (nothing posted), so combineLatest emits the
                // repository state before the first posted event.
                appConfigEventBus.observe().startWithItem(AppUpdateState.ErrorState),
                BiFunction(::pickEvent)
            )
}
