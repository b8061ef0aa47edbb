/*
 * Resolves a booking search into a DeeplinkTarget through the booking API and publishes the
 * outcome as a one-shot BookingState on bookingState. The search comes either from criteria or
 * from a web deeplink. loadingState is raised around the lookup, and the lookup is kept so reload
 * can run it again. Alongside this, it holds the deeplink URL and any PNR credentials its callers
 * set, and the session checks are derived from them. The emit helpers let callers push further
 * states such as Reset or UrlSuccess.
 */
package app.booking.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.navigation4.HttpRequestViewModel
import app.refresh.RefreshSource
import auth.session.SessionState
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import deeplink3.BookingParameters
import deeplink3.DeeplinkTarget
import http.PrepareHttpRequestInteractor
import io.reactivex.rxjava3.core.Single
import repository.WebViewBookingApi
import synchronization.TriggerSynchronizationInBackground

/**
 * The booking web page's session (written from its callers: the booking web controllers, the
 * page's presenter and web view controller): it resolves the page's booking link (search
 * criteria or a web deeplink) to the page to load and tells the page what to do next.
 */
class BookingViewModel(
    private val bookingApi: WebViewBookingApi,
    private val bookingParameters: (BookingCriteria) -> BookingParameters,
    private val sessionState: SessionState,
    private val synchronization: TriggerSynchronizationInBackground,
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val dispatchers: DispatcherProvider,
) : HttpRequestViewModel(prepareHttpRequestInteractor, dispatchers) {
    /**
     * Each state is wrapped in a PublishEvent so the page can consume it once.
     */
    private val state = MutableLiveData<PublishEvent<BookingState>>()
    val bookingState: LiveData<PublishEvent<BookingState>> = state
    /**
     * Set true on the main thread when a lookup starts and posted false by every emit, including
     * the ones callers trigger directly.
     */
    val loadingState = MutableLiveData(false)
    val errorState = MutableLiveData(false)
    private val dialog = MutableLiveData<PublishEvent<Int>>()
    val dialogs: LiveData<PublishEvent<Int>> = dialog

    /**
     * Empty until setDeeplinkUrl is called; emitUrlSuccess sends whatever is held, so an unset URL
     * gives UrlSuccess with an empty string.
     */
    private var url = ""
    val deeplinkUrl: String get() = url
    fun setDeeplinkUrl(url: String) { this.url = url }

    private var pnrCredentials: PNRCredentials? = null
    /**
     * The last lookup as a closure; it stays null until the first search, so reload before any
     * search does nothing.
     */
    private var search: (() -> Unit)? = null

    fun searchBooking(criteria: BookingCriteria) =
        resolve { bookingApi.bookingTarget(bookingParameters(criteria)) }

    fun searchWebBooking(webDradeMex: WebDradeMex) =
        resolve { bookingApi.deeplinkTarget(webDradeMex.url, webDradeMex.openInternal, webDradeMex.postBody) }

    /**
     * Stores the lookup before running it, so reload repeats the same criteria or deeplink request
     * and builds a fresh Single each time.
     */
    private fun resolve(target: () -> Single<DeeplinkTarget>) {
        search = { load(target) }
        search?.invoke()
    }

    private fun load(target: () -> Single<DeeplinkTarget>) {
        loadingState.value = true
        errorState.value = false
        // Results are observed on the main thread. An error becomes DeeplinkRetrievalFailure with
        // the throwable's message, or an empty string when it has none.
        addDisposable(target().observeOn(dispatchers.mainThread()).subscribe({
            emit(when (it) {
                is DeeplinkTarget.Link -> BookingState.DeeplinkRetrievalSuccess(it)
                DeeplinkTarget.Empty -> BookingState.DeeplinkEmptyUrlError
                DeeplinkTarget.Unavailable -> BookingState.DeeplinkInvalidUrlError
            })
        }, { emit(BookingState.DeeplinkRetrievalFailure(it.message.orEmpty())) }))
    }

    /**
     * postValue lets emit run from any thread; loading is cleared before the state goes out.
     */
    private fun emit(next: BookingState) {
        loadingState.postValue(false)
        state.postValue(PublishEvent(next))
    }

    fun isLoggedIn(): Boolean = sessionState.isLoggedIn()

    /**
     * For example, after setPnrCredentials a logged-out user is no longer a guest, and hasSession
     * is true.
     */
    fun isGuest(): Boolean = !isLoggedIn() && pnrCredentials == null

    fun hasPnr(): Boolean = pnrCredentials != null

    fun hasSession(): Boolean = isLoggedIn() || hasPnr()

    fun setPnrCredentials(pnrCredentials: PNRCredentials) { this.pnrCredentials = pnrCredentials }

    fun triggerSynchronization() = synchronization.trigger(RefreshSource.ADD_BOOKING_TO_PROFILE)

    fun emitReset() = emit(BookingState.Reset)

    /**
     * Emits nothing when no credentials are set.
     */
    fun emitPnrState() = pnrCredentials?.let { emit(BookingState.LoginPnr(it, 0)) } ?: Unit

    fun emitLoading() = emit(BookingState.Searching)

    fun emitUrlSuccess() = emit(BookingState.UrlSuccess(url))

    /** Asks the page to show the dialog [id] (ColorRes.closeDialog: the close booking flow dialog). */
    fun openDialog(id: Int) { dialog.value = PublishEvent(id) }

    /**
     * Clears the URL and the credentials but keeps the stored search, so reload still repeats the
     * last lookup.
     */
    fun reset() {
        url = ""
        pnrCredentials = null
    }

    fun refresh() {
        errorState.value = false
    }

    fun reload() = search?.invoke() ?: Unit
}
