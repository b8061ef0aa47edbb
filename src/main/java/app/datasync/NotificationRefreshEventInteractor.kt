/*
 * Emits a Unit tick immediately and then every cacheTtl seconds on the computation scheduler,
 * never completing. It drives the periodic dismissal re-check.
 */
package app.datasync

import app.config5.TechConfig
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class NotificationRefreshEventInteractor(
    private val schedulers: DispatcherProvider,
    private val techConfig: TechConfig
) {

    fun observeRefreshTicks(): Flowable<Unit> {
        return Flowable.interval(0, techConfig.cacheTtl, TimeUnit.SECONDS, schedulers.computation())
            .map(ToUnitMapper)
    }

    private object ToUnitMapper : Function<Long, Unit> {

        /**
         * The Long tick index is discarded; the empty body returns Unit.
         */
        override fun apply(it: Long) {}

    }

}
