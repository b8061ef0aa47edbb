/*
 * Turns booking lookups and cookie refreshes into one-shot WebUrlEvent values, posted on the main
 * thread for the fragment to act on. Loads share a single disposable slot, so starting a new load
 * cancels the previous one and only the latest result is posted. Cookie reloads are tracked by the
 * base class's disposables instead.
 */
package com.ixlelia.lhgroupapp.booking.managebooking

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking4.BookingSearchService
import auth.cookie.CookieRefresher
import app.events.PublishEvent
import http.HttpRequest
import app.managebooking.ManageBookingFragmentArgs
import http.PrepareHttpRequestInteractor
import app.coroutines2.DispatcherProvider
import factory.ViewModelFactory
import app.navigation4.HttpRequestViewModel

class ManageBookingViewModel(
    private val args: ManageBookingFragmentArgs,
    private val getManageBookingRequestInteractor: BookingSearchService,
    private val schedulers: DispatcherProvider,
    private val refreshProfileCookiesIfNeeded: CookieRefresher,
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor
) : HttpRequestViewModel(prepareHttpRequestInteractor, schedulers) {

    private val mutableEvents = MutableLiveData<PublishEvent<WebUrlEvent>>()

    val events: LiveData<PublishEvent<WebUrlEvent>> = mutableEvents

    private var disposable: Disposable? = null

    private fun postEvent(event: WebUrlEvent) {
        mutableEvents.value = PublishEvent(event)
    }

    private fun refreshCookiesFor(httpRequest: HttpRequest): Single<HttpRequest> {
        // The request is emitted only after the cookie refresh completes; a refresh error skips
        // the request and goes to the subscriber's error branch.
        return refreshProfileCookiesIfNeeded.refresh().andThen(Single.just(httpRequest))
    }

    fun loadUrlWithPost(url: String, postData: String?) {
        // Nothing happens when postData is null; the body is sent as UTF-8 bytes.
        postData?.let {
            val payload = HttpRequest.Post(url, postData.toByteArray(Charsets.UTF_8))
            isLoading.value = true
            // Disposing the previous subscription drops a pending load, so its result is never
            // posted.
            disposable?.dispose()
            // observeOn(mainThread) is required because postEvent sets LiveData.value, which must
            // be called on the main thread.
            disposable = refreshProfileCookiesIfNeeded.refresh()
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { postEvent(WebUrlEvent.UrlSuccess(payload)) },
                    { postEvent(WebUrlEvent.UrlFailure(it.message.orEmpty())) }
                )
        }
    }

    fun refreshCookiesAndReload() {
        refreshProfileCookiesIfNeeded.refresh()
            .observeOn(schedulers.mainThread())
            .subscribe(
                { postEvent(WebUrlEvent.ReloadWebView) },
                { postEvent(WebUrlEvent.UrlFailure(it.message.orEmpty())) }
            ).also {
                // This reload is tracked by the base class rather than the single slot, so it does
                // not cancel a pending load.
                addDisposable(it)
            }
    }

    fun loadManageBooking(pnr: String) {
        isLoading.value = true
        disposable?.dispose()
        disposable = getManageBookingRequestInteractor.searchBooking(
            pnr = pnr,
            lastName = args.lastName
        )
            .flatMap {
                // The found request is held back until the cookies are refreshed; a null error
                // message becomes an empty failure string.
                refreshCookiesFor(it)
            }
            .observeOn(schedulers.mainThread())
            .subscribe(
                {
                    postEvent(WebUrlEvent.UrlSuccess(it))
                },
                {
                    postEvent(WebUrlEvent.UrlFailure(it.message.orEmpty()))
                }
            )
    }

    override fun onCleared() {
        disposable?.dispose()
    }

    interface Factory : ViewModelFactory<ManageBookingViewModel, ManageBookingFragmentArgs>
}
