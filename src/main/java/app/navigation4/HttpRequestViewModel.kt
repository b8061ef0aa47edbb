/*
 * View model behind a web view screen that turns the page's requests into prepared HttpRequest
 * events and drives a loading flag and an error dialog through LiveData. prepareHttpRequest runs
 * the interactor's stream, switches to the main thread, and publishes the prepared request, or the
 * original one on error, so observers get a request either way. showUiModel stops loading, shows
 * the dialog and posts the model; resetState returns to loading with the dialog hidden. Each
 * subscription is passed to the base class's addDisposable.
 */
package app.navigation4

import app.webview.error.WebViewErrorUiModel
import android.webkit.PermissionRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.PublishEvent
import http.HttpRequest
import http.PrepareHttpRequestInteractor
import app.livedata.mutableLiveDataOf
import logging.Logger2
import app.coroutines2.DispatcherProvider
import viewmodel.BaseViewModel
import webstate.WebViewStateHolder

open class HttpRequestViewModel(
    private val prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val coreSchedulers: DispatcherProvider,
) : BaseViewModel() {
    /**
     * Held for whoever answers a page's permission prompt; nothing in this class reads or clears
     * it.
     */
    var permissionRequest: PermissionRequest? = null

    /**
     * Starts true, so the screen shows loading until showUiModel posts false.
     */
    val isLoading: MutableLiveData<Boolean> = mutableLiveDataOf(true)
    override fun loading(): MutableLiveData<Boolean> = isLoading

    private var uiModelLiveData: MutableLiveData<WebViewErrorUiModel> = MutableLiveData<WebViewErrorUiModel>()
    var dialogVisible: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    /**
     * Private mutable source; observers only get the read-only httpRequestResults view of it.
     */
    private val httpRequestLiveData = MutableLiveData<PublishEvent<HttpRequest>>()
    val httpRequestResults: LiveData<PublishEvent<HttpRequest>> = httpRequestLiveData

    fun getDialogVisible(): LiveData<Boolean> = dialogVisible

    fun getUiModel(): LiveData<WebViewErrorUiModel> = uiModelLiveData

    fun hideDialog() {
        // A direct assignment, unlike the postValue calls elsewhere, so this must run on the main
        // thread.
        dialogVisible.value = false
    }

    open fun resetState() {
        // postValue applies later, while hideDialog applies at once, so off the main thread the
        // dialog hides before loading turns back on.
        loading().postValue(true)
        hideDialog()
    }

    fun prepareHttpRequest(httpRequest: HttpRequest) {
        addDisposable(
            prepareHttpRequestInteractor.prepare(httpRequest)
                .observeOn(coreSchedulers.mainThread())
                .subscribe(
                    { preparedHttpRequest: HttpRequest ->
                        httpRequestLiveData.value = PublishEvent(preparedHttpRequest)
                    },
                    { e: Throwable ->
                        Logger2.error("Error when preparing HttpRequest: ${e.localizedMessage}", e)
                        // if there was an error when preparing http request fallback to original
                        httpRequestLiveData.value = PublishEvent(httpRequest)
                    },
                ),
        )
    }

    fun showUiModel(uiModel: WebViewErrorUiModel) {
        // All three updates use postValue, so this can be called from any thread; they take effect
        // later on the main thread.
        dialogVisible.postValue(true)
        loading().postValue(false)
        uiModelLiveData.postValue(uiModel)
    }

    /* The calls of the web view component (app.navigation4.WebViewPresenter) on its host's view model. */
    val webViewState = WebViewStateHolder()

    /** A request the page made: prepared, then delivered through [httpRequestResults]. */
    fun onHttpRequest(httpRequest: HttpRequest) = prepareHttpRequest(httpRequest)

    fun showError(errorUiModel: WebViewErrorUiModel) = showUiModel(errorUiModel)

    /** The error overlay's retry: the screen shows loading again. */
    open fun onRetry() = resetState()
}
