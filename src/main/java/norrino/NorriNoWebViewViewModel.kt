/*
 * Turns a DestinationPageUrlType into a URL for a web view and publishes it, along with booking
 * requests, as PublishEvent values on events. NorriNo URLs are resolved in an IO coroutine after
 * an optional cookie cleanup. TalteRio URLs are built synchronously from the two city names.
 * Failures on the NorriNo path become UrlFailure events and are reported to CrashReporter.
 */
package norrino

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineExceptionHandlers
import coroutines.DispatcherProvider
import config.FeatureConfig
import app.events.PublishEvent
import app.logging3.CrashReporter
import app.navigation4.HttpRequestViewModel
import schedulers.CoreSchedulers
import app.task2.AsyncAction
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import http.PrepareHttpRequestInteractor
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException

class NorriNoWebViewViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val norriNoLocalUrlProvider: WebViewUrlResolver,
    private val talteRioUrlProvider: TalteRioUrlProvider,
    private val cookieCleaner: AsyncAction,
    private val featureConfig: FeatureConfig,
    coreSchedulers: CoreSchedulers,
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor
) : HttpRequestViewModel(prepareHttpRequestInteractor, coreSchedulers) {

    private val mutableEvents = MutableLiveData<PublishEvent<WebViewEvent>>()
    val events: LiveData<PublishEvent<WebViewEvent>> = mutableEvents

    fun handleDestinationPageUrlType(destinationPageUrlType: DestinationPageUrlType) =
        when (destinationPageUrlType) {
            is DestinationPageUrlType.NorriNo -> loadNorriNoUrl()
            is DestinationPageUrlType.TalteRio -> loadRecommenderUrl(
                destinationPageUrlType.originCityName,
                destinationPageUrlType.offerCityName
            )
        }

    fun handleWebDradeMex(webDradeMex: WebDradeMex) {
        postEvent(WebViewEvent.BookingRequest(webDradeMex))
    }

    private fun loadNorriNoUrl() {
        // The coroutine is launched in viewModelScope, so the work is cancelled when the view
        // model is cleared.
        viewModelScope.launch(dispatcherProvider.io() + CoroutineExceptionHandlers.create()) {
            try {
                // Cookie cleanup failures are ignored, only cancellation is rethrown.
                if (!featureConfig.isCookieCleaningDisabled) {
                    // await suspends until the cleanup completes, so cleanup always finishes
                    // before the URL is resolved.
                    runCatching { cookieCleaner.execute().await() }
                        .onFailure { if (it is CancellationException) throw it }
                }
                val norriNoUrl = norriNoLocalUrlProvider.localizedUrl()
                postEvent(WebViewEvent.UrlSuccess(norriNoUrl))
            } catch (cancellation: CancellationException) {
                // Rethrown so that a cancelled coroutine ends without posting UrlFailure.
                throw cancellation
            } catch (throwable: Exception) {
                // throwable.message can be null, and the event carries it unchanged.
                postEvent(WebViewEvent.UrlFailure(throwable.message))
                CrashReporter.logError(throwable)
            }
        }
    }

    private fun loadRecommenderUrl(originCityName: String, offerCityName: String) =
        postEvent(
            WebViewEvent.UrlSuccess(
                talteRioUrlProvider.buildUrl(
                    originCityName = originCityName, offerCityName = offerCityName
                )
            )
        )

    /**
     * postValue can be called from the IO dispatcher. LiveData delivers the value to observers on
     * the main thread, and if several posts arrive in quick succession, only the latest may be
     * delivered.
     */
    private fun postEvent(event: WebViewEvent) = mutableEvents.postValue(PublishEvent(event))
}
