package app.webauth

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.MutableLiveData
import app.events.PublishEvent
import app.navigation4.HttpRequestViewModel
import app.coroutines2.DispatcherProvider
import http.PrepareHttpRequestInteractor

/**
 * The sub page's view model: prepares the page's request (HttpRequestViewModel), holds the
 * pending camera request and file chooser callback across view recreation, and prepares the
 * page's last request again once OneId sign-in completes.
 */
class OneIdAuthorizationUrlViewModel(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    dispatchers: DispatcherProvider,
) : HttpRequestViewModel(prepareHttpRequestInteractor, dispatchers) {

    val events = MutableLiveData<PublishEvent<OneIdUrlResult>?>()

    val isError = MutableLiveData(false)

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun onOneIdSignedIn() {
        httpRequestResults.value?.peekContent()?.let(::prepareHttpRequest)
    }

    fun clearState() {
        permissionRequest = null
        filePathCallback = null
    }
}
