/*
 * Drives the check-in screen: it resolves a check-in URL from a stored bound or from a PNR and
 * name search, then tells the screen through LiveData events whether to load that URL in the web
 * view or hand it off and finish. Lookup failures are mapped by type to an error model from the
 * factory and to an analytics call, whose tracking data is looked up by boundId. Capability and
 * scan results are encoded and posted to the page as SendWebMessage actions, and scanned documents
 * are uploaded against the base of the last applied checkInUrlData. The load methods set boundId,
 * pnr and operatingAirlineIata, and error handling, tracking and onCancelProcess read them later,
 * so a load is expected to run first. Rx subscriptions are kept through addDisposable, and the
 * cancel check runs as a coroutine in viewModelScope.
 */
package app.checkin5

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth.AuthStateProvider
import app.bounds.BoundByIdInteractor
import app.checkin.once.OnceCheckInMessageEncoder
import app.checkin.once.OnceCheckInWebBridge
import app.checkin.once.OnceDocumentUploader
import app.checkin2.CheckInUrlData
import app.coroutines.DispatcherProvider
import app.enums.TransferStatus
import app.errorreporting.ErrorReporter
import app.events.PublishEvent
import http.HttpRequest
import app.navigation4.HttpRequestViewModel
import http.PrepareHttpRequestInteractor
import app.pnr2.PnrExistsInteractor
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.scan.ScanTypeProvider
import app.schedulers.SchedulerProvider
import app.session.OnceSessionSaver
import app.tracking7.AlviTraData
import app.tracking7.AlviTraDataFetcher
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import auth.cookie.CookieRefresher
import com.ixlelia.lhgroupapp.checkin.data.CheckInError
import idscan.ScanResult
import idscan.converter.ScannedDocumentRequestConverter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import url.check.BaseUrlResolver
import ui.base.BasePresenter
import java.net.URL

class CheckInViewModel internal constructor(
  private val triggerRefreshInteractor: TriggerRefreshInteractor,
  private val getBoundByIdInteractor: BoundByIdInteractor,
  private val retrieveCheckInUrlInteractor: CheckInInformationSource,
  private val schedulers: SchedulerProvider,
  private val trackingManager: AnalyticsTracker,
  private val getAlviTraDataInteractor: AlviTraDataFetcher,
  private val errorUiModelFactory: CheckInErrorFactory,
  prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
  private val baseUrlConverter: BaseUrlResolver,
  private val onceCheckInWebMessageCreator: OnceCheckInMessageEncoder,
  private val uploadDocumentInteractor: OnceDocumentUploader,
  private val storeOnceSessionIdInteractor: OnceSessionSaver,
  private val getCapabilitiesInteractor: ScanTypeProvider,
  private val scannedDocumentRequestBodyMapper: ScannedDocumentRequestConverter,
  private val onceCheckInWebMessageUiController: OnceCheckInWebBridge,
  private val errorReportLogger: ErrorReporter,
  private val refreshProfileCookiesIfNeededInteractor: CookieRefresher,
  private val pnrExistsInteractor: PnrExistsInteractor,
  private val authStateProvider: AuthStateProvider,
  private val dispatcherProvider: DispatcherProvider
) : HttpRequestViewModel(prepareHttpRequestInteractor, schedulers) {

  /**
   * Null until loadCheckInForBound runs; while it is null, getAlviTraData substitutes
   * AlviTraData.empty, so tracking still happens.
   */
  private var boundId: String? = null
  private var flightId: String? = null
  /**
   * Only loadCheckInForBound sets this, from the matched flight's operating carrier. A PNR search
   * leaves it unchanged, so that search's error models and tracking use whatever code an earlier
   * bound load stored, or the empty initial value.
   */
  private var operatingAirlineIata: String = ""

  /**
   * Reads and writes are synchronized because onCancelProcess reads pnr from a background coroutine.
   */
  @get:Synchronized
  @set:Synchronized
  var pnr: String = ""
    private set

  /**
   * Written last in applyCheckInUrlData and read by fetchCheckInBaseUrl when an upload starts, so
   * uploads go to the base of the most recently applied URL.
   */
  var checkInUrlData: CheckInUrlData? = null
    private set

  private val _checkInState = MutableLiveData<BasePresenter>()
  val checkInState: LiveData<BasePresenter> = _checkInState

  private val _navigationEvent = MutableLiveData<PublishEvent<WebViewAction>>()
  val navigationEvent: LiveData<PublishEvent<WebViewAction>> = _navigationEvent

  private val _checkInUrl = MutableLiveData<PublishEvent<String>>()
  val checkInUrl: LiveData<PublishEvent<String>> = _checkInUrl

  private val _checkInCompleted = MutableLiveData<PublishEvent<Unit>>()
  val checkInCompleted: LiveData<PublishEvent<Unit>> = _checkInCompleted

  private val _authState = MutableLiveData<PublishEvent<Boolean>>()
  val authState: LiveData<PublishEvent<Boolean>> = _authState

  var fileChooserCallback: ValueCallback<Array<Uri>>? = null

  /** The names the check-in screen's components read these by: the web-view actions, loading and error overlays. */
  val webViewEvents: LiveData<PublishEvent<WebViewAction>> get() = navigationEvent
  val loadingOverlayVisibility: MutableLiveData<Boolean> get() = isLoading
  val errorOverlayVisibility: LiveData<Boolean> get() = dialogVisible

  /** The controller the web view's messages go to; null once the screen dismisses it. */
  fun updateCheckInState(state: BasePresenter?) {
    _checkInState.value = state
  }

  /**
   * Fire-and-forget: completion is ignored, and only failures are reported.
   */
  fun refreshCheckInOut() {
    addDisposable(
      triggerRefreshInteractor.prepareForTrigger(RefreshSource.CHECK_IN_OUT)
        .subscribe(
          {},
          { errorReportLogger.reportException(it) }
        )
    )
  }

  /**
   * Runs the PNR check on the default dispatcher, so both outcomes post their LiveData instead of
   * setting it. If the check throws, the handler still emits checkInCompleted so the screen can
   * close.
   */
  fun onCancelProcess() {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
      errorReportLogger.reportException(throwable)
      emitCheckInCompleted()
    }
    viewModelScope.launch(exceptionHandler + dispatcherProvider.defaultDispatcher()) {
      // A true result for the current pnr ends the flow; otherwise the screen receives whether a
      // profile is logged in, as reported by authStateProvider.isProfile.
      val isUserTyping = pnrExistsInteractor.exists(pnr)
      if (isUserTyping) {
        emitCheckInCompleted()
      } else {
        emitAuthState()
      }
    }
  }

  /**
   * Encodes the enabled scan types into a capabilities message and posts it to the web view. An
   * error at any stage goes to reportNonFatal instead.
   */
  fun fetchCapabilities() {
    addDisposable(
      getCapabilitiesInteractor.enabledScanTypes()
        .flatMap {
          onceCheckInWebMessageCreator.encodeCapabilitiesResponse(it)
        }
        .flatMapCompletable { sendWebMessage(it) }
        .observeOn(schedulers.mainThread())
        .subscribeBy(errorReportLogger::reportNonFatal)
    )
  }

  fun handleAkamaiError() {
    showUiModel(errorUiModelFactory.akamaiError())
    trackAkamaiIssue()
  }

  /**
   * Shows the web-view error model with the given message and records a network-issue event, the
   * same handling a NoInternetConnection error gets.
   */
  fun handleProcessingError(errorMessage: String) {
    showUiModel(errorUiModelFactory.webViewError(errorMessage))
    trackNetworkIssue()
  }

  /**
   * Requests a refresh of the check-in/out source and, without waiting for it, signals completion.
   */
  fun restartCheckIn() {
    refreshCheckInOut()
    emitCheckInCompleted()
  }

  fun storeSessionId(sessionId: String) {
    storeOnceSessionIdInteractor.saveSanitizedSessionId(sessionId)
  }

  /**
   * The scan result message is sent before any upload starts; if encoding or sending it fails, the
   * upload is skipped and the error is reported. Upload failures become a FAILURE status message,
   * so reportNonFatal sees them only if that message fails too.
   */
  fun onScanResult(result: ScanResult, sessionId: String) {
    addDisposable(
      onceCheckInWebMessageCreator.encodeScanDocumentResponse(result)
        .flatMapCompletable { sendWebMessage(it) }
        .andThen(uploadScannedDocument(result, sessionId))
        .observeOn(schedulers.mainThread())
        .subscribeBy(errorReportLogger::reportNonFatal)
    )
  }

  /**
   * The URL is always opened internally. onErrorComplete turns a failed cookie refresh into
   * completion, so applyCheckInUrlData runs once the refresh ends, whether or not it succeeded.
   */
  fun submitCheckInUrl(url: String) {
    val data = CheckInUrlData(url = url, openInternally = true)
    addDisposable(
      refreshProfileCookiesIfNeededInteractor.refresh()
        .onErrorComplete()
        .toSingleDefault(Unit)
        .observeOn(schedulers.mainThread())
        .subscribe({ applyCheckInUrlData(data) }, { handleCheckInError(it) })
    )
  }

  /**
   * Stores the ids first so later error tracking can look up data for this bound, then sets the
   * overlay and loading state before the lookup.
   */
  fun loadCheckInForBound(boundId: String, flightId: String) {
    this.boundId = boundId
    this.flightId = flightId
    hideDialog()
    dialogVisible.setValue(true)
    isLoading.f()
    // firstOrError takes only the first emission of the bound stream and fails if the stream is
    // empty. findFlightByAirline throws if no booking has this flightId. Both errors fall through
    // to handleGenericError.
    addDisposable(
      getBoundByIdInteractor.getBoundById(boundId)
        .firstOrError()
        .map { bound ->
          val booking = findFlightByAirline(bound, flightId)
          // pnr and the airline code are stored before the URL request, so if that request fails,
          // the error handlers already use this booking's carrier.
          pnr = booking.tripPnr
          operatingAirlineIata = booking.flight.operatingCarrier.iataCode
          booking
        }
        .flatMap { booking ->
          // The profile cookies are refreshed alongside; only the URL data is kept
          Singles.zip(
            retrieveCheckInUrlInteractor.getCheckInInformation(booking),
            refreshProfileCookiesIfNeededInteractor.refresh().onErrorComplete().toSingleDefault(Unit)
          )
        }
        .map { it.first }
        .observeOn(schedulers.mainThread())
        .subscribe({ applyCheckInUrlData(it) }, { handleCheckInError(it) })
    )
  }

  /**
   * Same flow as loadCheckInForBound but keyed by PNR and names. zip waits for both the URL lookup
   * and the cookie refresh, and a refresh failure cannot fail the zip because it completes with
   * Unit.
   */
  fun searchCheckInByPnr(pnr: String, firstName: String, lastName: String) {
    hideDialog()
    dialogVisible.setValue(true)
    isLoading.f()
    this.pnr = pnr
    addDisposable(
      Singles.zip(
        retrieveCheckInUrlInteractor.getCheckInInformationByPnr(pnr, firstName, lastName),
        refreshProfileCookiesIfNeededInteractor.refresh().onErrorComplete().toSingleDefault(Unit)
      )
        .map { it.first }
        .observeOn(schedulers.mainThread())
        .subscribe({ applyCheckInUrlData(it) }, { handleCheckInError(it) })
    )
  }

  fun onCheckInUrlDataReceived(checkInUrlData: CheckInUrlData) {
    applyCheckInUrlData(checkInUrlData)
  }

  /**
   * Both base URL resolution and the upload feed into one chain. A READY status follows a finished
   * upload, and the onErrorResumeNext handler sends FAILURE for the same docId and sessionId.
   */
  private fun uploadDocument(
    requestBody: RequestBody,
    docId: String,
    sessionId: String
  ): Completable =
    fetchCheckInBaseUrl()
      .flatMapCompletable { checkInBaseUrl ->
        uploadDocumentInteractor.upload(requestBody, checkInBaseUrl, sessionId)
          .andThen(sendDocumentWebMessage(docId = docId, sessionId = sessionId, transferStatus = TransferStatus.READY))
      }
      .onErrorResumeNext { sendDocumentWebMessage(docId = docId, sessionId = sessionId, transferStatus = TransferStatus.FAILURE) }

  /**
   * Only a Completed scan carries a document to upload, and its id becomes the docId in the status
   * messages. Any other result completes at once and sends no status message.
   */
  private fun uploadScannedDocument(result: ScanResult, sessionId: String): Completable =
    when (result) {
      is ScanResult.Completed -> with(result.document) {
        uploadDocument(scannedDocumentRequestBodyMapper.toRequestBody(this), id, sessionId)
      }

      else                    -> Completable.complete()
    }

  /**
   * Each item the tracking Flowable emits runs the action again for as long as the subscription is
   * held; errors are reported, not tracked.
   */
  private fun runTracking(trackingAction: (AlviTraData) -> Unit) {
    val disposable = getAlviTraData(boundId)
      .subscribe(trackingAction, { errorReportLogger.reportException(it) })
    addDisposable(disposable)
  }

  private fun runTrackingWithAirline(operatingAirlineIata: String, trackingAction: (String, AlviTraData) -> Unit) {
    val disposable = getAlviTraData(boundId)
      .subscribe({ bound -> trackingAction(operatingAirlineIata, bound) }, { errorReportLogger.reportException(it) })
    addDisposable(disposable)
  }

  /**
   * Maps each known CheckInError subtype to its own error model and tracking call. Any other
   * throwable, including a missing flight or an empty bound stream, takes the generic branch. A
   * NoInternetConnection with a null message passes an empty string.
   */
  private fun handleCheckInError(error: Throwable) {
    when (error) {
      is CheckInError.CheckInNotPossible      -> handleCheckInNotPossible()
      is CheckInError.CheckInDataMismatch     -> handleDataMismatch()
      is CheckInError.CheckInInvalidUrl       -> handleInvalidUrl()
      is CheckInError.CheckInEmptyUrl         -> handleEmptyUrl()
      is CheckInError.CheckInWindowClosed     -> handleWindowClosed()
      is CheckInError.NoInternetConnection    -> handleNoInternet(error.message ?: "")
      is CheckInError.CheckInAkamaiError      -> handleAkamaiError()
      else -> handleGenericError()
    }
  }

  /**
   * fromCallable defers resolution to subscription time, and any exception from the resolver
   * becomes the Single's error, which uploadDocument turns into a FAILURE message. Without
   * checkInUrlData an empty string is passed.
   */
  private fun fetchCheckInBaseUrl(): Single<URL> = Single.fromCallable { baseUrlConverter.toBaseUrl(checkInUrlData?.url ?: "") }

  /**
   * Throws NoSuchElementException when no booking matches flightId; inside loadCheckInForBound's
   * map this becomes an Rx error.
   */
  private fun findFlightByAirline(quabeVel: QuabeVel, flightId: String): FlightBooking {
    return quabeVel.flightBookings.first { it.flight.flightId == flightId }
  }

  /**
   * Uses setValue, so it must run on the main thread, and every caller observes on the main
   * scheduler first. The web bridge is installed as the state before the load request is emitted.
   * An external URL is published instead, and the flow completes immediately.
   */
  private fun applyCheckInUrlData(checkInUrlData: CheckInUrlData) {
    _checkInState.setValue(onceCheckInWebMessageUiController)
    if (checkInUrlData.openInternally) {
      emitNavigationEvent(
        WebViewAction.LoadRequest(
          request = HttpRequest.Get(checkInUrlData.url)
        )
      )
    } else {
      _checkInUrl.setValue(PublishEvent(checkInUrlData.url))
      emitCheckInCompleted()
    }
    this.checkInUrlData = checkInUrlData
  }

  /**
   * postValue makes this callable from the coroutine in onCancelProcess. Several values posted
   * before the main thread runs collapse to the latest one.
   */
  private fun emitCheckInCompleted() {
    _checkInCompleted.postValue(PublishEvent(Unit))
  }

  private fun emitAuthState() {
    _authState.postValue(PublishEvent(authStateProvider.isProfile()))
  }

  private fun handleDataMismatch() {
    showUiModel(errorUiModelFactory.dataMismatchError(operatingAirlineIata))
    runTrackingWithAirline(operatingAirlineIata, trackingManager::trackErrorCheckInDataMismatch)
  }

  private fun handleEmptyUrl() {
    showUiModel(errorUiModelFactory.emptyUrlError(operatingAirlineIata))
    runTrackingWithAirline(operatingAirlineIata, trackingManager::trackErrorCheckInEmptyUrl)
  }

  private fun handleInvalidUrl() {
    showUiModel(errorUiModelFactory.operatingAirlineError(operatingAirlineIata))
    runTrackingWithAirline(operatingAirlineIata, trackingManager::trackErrorCheckInInvalidUrl)
  }

  private fun handleCheckInNotPossible() {
    showUiModel(errorUiModelFactory.notPossibleError(operatingAirlineIata))
    runTrackingWithAirline(operatingAirlineIata, trackingManager::trackErrorCheckInNotPossible)
  }

  private fun handleNoInternet(errorMessage: String) {
    showUiModel(errorUiModelFactory.webViewError(errorMessage))
    trackNetworkIssue()
  }

  private fun handleGenericError() {
    showUiModel(errorUiModelFactory.operatingAirlineError(operatingAirlineIata))
    // Reuses the operating-airline error model and tracks the event as not-possible.
    runTrackingWithAirline(operatingAirlineIata, trackingManager::trackErrorCheckInNotPossible)
  }

  /**
   * The only error handler here that does not depend on the operating airline code.
   */
  private fun handleWindowClosed() {
    showUiModel(errorUiModelFactory.windowClosedError())
    runTracking(trackingManager::trackErrorCheckInWindowClosed)
  }

  private fun emitNavigationEvent(event: WebViewAction) {
    _navigationEvent.setValue(PublishEvent(event))
  }

  /**
   * Encodes the document's transfer status for its docId and sessionId and forwards it to the web
   * view.
   */
  private fun sendDocumentWebMessage(docId: String, transferStatus: TransferStatus, sessionId: String): Completable =
    onceCheckInWebMessageCreator.encodeDocumentRequestStatus(docId, sessionId, transferStatus)
      .flatMapCompletable { sendWebMessage(it) }

  /**
   * fromAction defers the post until subscription, so messages go out in chain order, and
   * postValue lets this run on any scheduler.
   */
  private fun sendWebMessage(message: String): Completable =
    Completable.fromAction {
      _navigationEvent.postValue(PublishEvent(WebViewAction.SendWebMessage(message)))
    }

  /**
   * A null boundId and a null result from the interactor both fall back to
   * AlviTraData.empty, so the tracking action always runs.
   */
  private fun getAlviTraData(boundId: String?): Flowable<AlviTraData> {
    return if (boundId == null) {
      Flowable.just(AlviTraData.empty)
    } else {
      getAlviTraDataInteractor.observeTrackingData(boundId)
        ?: Flowable.just(AlviTraData.empty)
    }
  }

  private fun trackProcessingError() {
    runTracking(trackingManager::trackErrorCheckInProcessingError)
  }

  private fun trackNetworkIssue() {
    runTracking(trackingManager::trackErrorCheckInNetworkIssue)
  }

  private fun trackAkamaiIssue() {
    runTracking(trackingManager::trackErrorCheckInAkamaiIssue)
  }
}
