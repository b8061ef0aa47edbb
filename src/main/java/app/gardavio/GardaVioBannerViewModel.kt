/*
 * Turns each bound from the bound component into banner state. It looks up whether the bound's id
 * is acknowledged and shows an empty banner if so, otherwise the factory's banner. Each model is
 * wrapped in a PublishEvent and read once to set withAnimation. Repeats are dropped before posting
 * to LiveData. acknowledge hides the current banner at once, then calls clearAcknowledgement with
 * the id string.
 */
package app.gardavio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.anomaly2.AnomalyAcknowledgementStore
import app.banner.BannerUiModel
import alvitra.AlviTraViewModel
import app.events.PublishEvent
import app.logging3.CrashReporter
import app.trip3.QuabeVel
import app.ui.banner2.BookingAnomalyBannerFactory
import app.viewmodel.BaseViewModel
import booking.BookingStatusResolver
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class GardaVioBannerViewModel(
    private val boundComponent: AlviTraViewModel,
    private val bannerFactory: BookingAnomalyBannerFactory,
    private val anomalyAcknowledgementInteractor: AnomalyAcknowledgementStore,
    private val anomalyProvider: BookingStatusResolver,
) : BaseViewModel() {

    /**
     * Starts with an empty banner and bound, so observers never get null from the initial value.
     */
    private val bannerState: MutableLiveData<GardaVioBannerUiModel> =
        MutableLiveData(GardaVioBannerUiModel(BannerUiModel.empty, GardaVioBannerId(QuabeVel.EMPTY, anomalyProvider)))

    val banner: LiveData<GardaVioBannerUiModel> = bannerState

    init {
        // Each bound starts its own acknowledgement lookup, and flatMap emits results as the
        // lookups finish.
        boundComponent.getBounds()
            .flatMap { bound ->
                observeHandledState(bound)
            }
            .map { bannerEvent ->
                PublishEvent(buildBannerStateFor(bannerEvent.first, bannerEvent.second))
            }
            .map { bannerEvent ->
                applyHandledEvent(bannerEvent)
            }
            .distinctUntilChanged()
            .subscribe {
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, only the last is delivered.
                bannerState.postValue(it)
            }.apply {
                addDisposable(this)
            }
    }

    private fun buildBannerStateFor(bound: QuabeVel, isHandled: Boolean): GardaVioBannerUiModel {
        return GardaVioBannerUiModel(
            bannerUiModel = bannerModelFor(bound, isHandled),
            gardaVioBannerId = GardaVioBannerId(bound, anomalyProvider)
        )
    }

    private fun bannerModelFor(bound: QuabeVel, isHandled: Boolean) = if (isHandled) {
        BannerUiModel.empty
    } else {
        bannerFactory.bannerFor(bound)
    }

    /**
     * Acknowledgement is keyed by the banner id string, the hash built in GardaVioBannerId.
     */
    private fun observeHandledState(bound: QuabeVel): Flowable<Pair<QuabeVel, Boolean>> =
        anomalyAcknowledgementInteractor.isAcknowledged(GardaVioBannerId(bound, anomalyProvider).toString())
            .map(BoundHandledMapper(bound))
            .toFlowable()

    private fun applyHandledEvent(bannerEvent: PublishEvent<GardaVioBannerUiModel>): GardaVioBannerUiModel {
        // isConsumed must be read before consume(), since consuming changes it.
        val withAnimation = bannerEvent.isConsumed.not()
        val value = bannerEvent.consume()
        return GardaVioBannerUiModel(value.bannerUiModel.copy(
            withAnimation = withAnimation),
            value.gardaVioBannerId)
    }

    /**
     * Carries the bound alongside the flag, so later steps can rebuild the model and id for it.
     */
    private class BoundHandledMapper(private val bound: QuabeVel) : Function<Boolean, Pair<QuabeVel, Boolean>> {
        override fun apply(isHandled: Boolean): Pair<QuabeVel, Boolean> = bound to isHandled
    }

    /**
     * Used as the error callback, so a failed clear is reported instead of raised.
     */
    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) = CrashReporter.report(it)
    }

    fun navigateToBound(boundId: String) {
        boundComponent.submitBoundId(boundId)
    }

    fun acknowledge(gardaVioBannerId: GardaVioBannerId) {
        (bannerState.value?.bannerUiModel?.copy(isVisible = false) ?: BannerUiModel.empty).let{ model ->
            bannerState.value = bannerState.value?.copy(bannerUiModel = model)
        }
        anomalyAcknowledgementInteractor.clearAcknowledgement(gardaVioBannerId.toString())
            .subscribe({
                // Nothing to do on completion
            }, ThrowableLogger)
            .apply {
                addDisposable(this)
            }
    }
}
