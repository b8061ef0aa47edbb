/*
 * Runs the cookie refresh and reports its completion as a single-use event on LiveData that the UI
 * observes.
 */
package app.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.navigation4.HttpRequestViewModel
import app.request.PrepareHttpRequestInteractor
import auth.cookie.CookieRefresher

class HelpViewModel(
	private val coreSchedulers: DispatcherProvider,
	private val refreshProfileCookiesIfNeededInteractor: CookieRefresher,
	prepareHttpRequestInteractor: PrepareHttpRequestInteractor
) : HttpRequestViewModel(
	prepareHttpRequestInteractor, coreSchedulers
) {

	private val mutableEvents = MutableLiveData<PublishEvent<HelpEvent>>()
	val events: LiveData<PublishEvent<HelpEvent>> = mutableEvents

	private fun postEvent(value: HelpEvent) {
		// Setting value directly requires the main thread, which is why refresh results are
		// observed on it.
		mutableEvents.value = PublishEvent(value)
	}

	/**
	 * The subscription is kept through addDisposable, and an event is posted each time the refresh
	 * emits.
	 */
	fun refreshProfileCookies() {
		refreshProfileCookiesIfNeededInteractor.refresh()
			.observeOn(coreSchedulers.mainThread())
			.subscribe { postEvent(HelpEvent.CookiesRefreshed) }
			.let { addDisposable(it) }
	}

}
