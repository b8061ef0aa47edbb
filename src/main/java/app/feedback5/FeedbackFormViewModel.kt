/*
 * Backs the feedback form screen by exposing one-shot UI events, a banner model and a restored
 * draft through LiveData, and by running save, send, discard and restore work in coroutines on
 * viewModelScope. Sending checks for user input, adds the current page parameter and enqueues
 * work, while saving writes straight to the repository, and both turn the inherited loading flag
 * on and off. A picked file is size-checked through an RxJava Single whose disposable goes to the
 * base class, and only a file under the limit gets its URI permission persisted and is opened.
 * Failures end up either as mapped network or server banners or with coroutine exception handlers
 * that report to the crash reporter.
 */
package app.feedback5

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banner.BannerUiModel
import app.base.BaseViewModel
import app.config5.FeatureConfig
import app.coroutines.DispatcherProvider
import app.events.PublishEvent
import app.feedback.model.FeedbackModel
import app.feedback.params.FeedbackOptionalParametersProvider
import app.feedback.params.FeedbackParameterKey
import app.flightstatus.support.SendFeedbackWorkRequestInteractor
import app.logging.Logger
import app.logging3.CrashReporter
import app.schedulers.CoreSchedulers
import com.ixlelia.lhgroupapp.feedback.form.FeedbackSendingError
import com.ixlelia.lhgroupapp.feedback.form.SendingErrorMapper
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import feedback.repository.FeedbackRepository
import feedback.storage.UriPermissionManager
import feedback3.FeedbackGroup
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FeedbackFormViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val isContentSizeWithinLimitInteractor: ContentSizeLimitInteractor,
    private val feedbackErrorMapper: SendingErrorMapper,
    private val coreSchedulers: CoreSchedulers,
    private val dispatcherProvider: DispatcherProvider,
    private val feedbackOptionalParametersProvider: FeedbackOptionalParametersProvider,
    private val feedbackErrorBannerUiModelFactory: FeedbackErrorBanners,
    private val feedbackPageParameterCreator: FeedbackPageParameterCreator,
    private val feedbackContentValidator: FeedbackContentChecker,
    private val featureConfig: FeatureConfig,
    private val persistentUriProvider: UriPermissionManager
) : BaseViewModel() {

    /**
     * Carries the open-link, retry, submit and dismiss events, set directly only in onFileChecked
     * and posted from background coroutines everywhere else.
     */
    private val _uiState = MutableLiveData<PublishEvent<FeedbackFormEvent>>()
    val uiState: LiveData<PublishEvent<FeedbackFormEvent>> = _uiState

    /**
     * Starts as BannerUiModel.empty, so clearBannerError has a value to copy even before any
     * banner was shown.
     */
    private val _bannerState: MutableLiveData<BannerUiModel> = MutableLiveData(BannerUiModel.empty)
    val bannerState: LiveData<BannerUiModel> = _bannerState

    /**
     * Filled only by fetchNonCompletedFeedbackIfExist, and discardNonCompletedFeedback reads it to
     * find the draft id to delete.
     */
    val _feedbackData: MutableLiveData<FeedbackModel> = MutableLiveData()
    val feedbackData: LiveData<FeedbackModel>
        get() = _feedbackData

    /**
     * Optional parameters for the app type, passed along to the Feedback Form
     * */
    var optionalParameters: FeedbackOptionalParameters? = null
        private set

    /**
     * Written by callers, and hasSelectedUri only reports whether it is non-null.
     */
    var selectedUri: Uri? = null

    /**
     * Shared by sendFeedback, discardNonCompletedFeedback and fetchNonCompletedFeedbackIfExist,
     * and it only reports the exception, leaving loading as it was.
     */
    private val exceptionHandler = FeedbackExceptionHandler()

    /**
     * The mapper turns the throwable into a network or service error, and showError then hides the
     * spinner and posts the matching banner.
     */
    private fun handleError(throwable: Throwable) {
        val errorBanner = feedbackErrorMapper.toSendingError(throwable)
        showError(errorBanner)
    }

    /**
     * Called on the main thread because of observeOn in validateFileSize, which is why uiState is
     * set through value, and an oversized file gets only the validation banner with no permission
     * persisted.
     */
    private fun onFileChecked(uri: Uri, withinLimit: Boolean) {
        if (withinLimit) {
            persistentUriProvider.persistUriPermission(uri)
            _uiState.value = PublishEvent(FeedbackFormEvent.OpenLink(uri))
            clearBannerError()
        } else {
            _bannerState.postValue(feedbackErrorBannerUiModelFactory.validationErrorBanner())
        }
    }

    private fun resetUiState() {
        loading.postValue(false)
        _uiState.postValue(PublishEvent(FeedbackFormEvent.Retry))
    }

    /**
     * The when has no else branch, so it compiles only while these two subtypes cover every
     * FeedbackSendingError.
     */
    private fun showError(error: FeedbackSendingError) {
        loading.postValue(false)
        Logger.debug("Feedback sending failed: ${error.message}")
        _bannerState.postValue(
            when (error) {
                is FeedbackSendingError.NetworkError -> feedbackErrorBannerUiModelFactory.networkErrorBanner()
                is FeedbackSendingError.ServiceError -> feedbackErrorBannerUiModelFactory.serverErrorBanner()
            }
        )
    }

    fun clearBannerError() {
        // Hides the banner but keeps its content, and because it assigns value it must run on the
        // main thread.
        _bannerState.apply { value = value?.copy(isVisible = false) }
    }

    fun loadOptionalParameters() {
        optionalParameters = feedbackOptionalParametersProvider.getOptionalParameters()
    }

    fun hasSelectedUri(): Boolean {
        return selectedUri != null
    }

    fun saveFeedback(feedback: FeedbackModel) {
        val exceptionHandler = SaveFeedbackExceptionHandler(this)
        // The page parameter is attached before launching, so it names the screen current at call
        // time.
        val feedbackWithPage = feedbackPageParameterCreator.withPageParameter(feedback)
        loading.postValue(true)
        // No dispatcher is added here, so the block runs on viewModelScope's main dispatcher, and
        // on failure SaveFeedbackExceptionHandler reports it and clears loading while no Submit
        // event is posted.
        viewModelScope.launch(exceptionHandler) {
            feedbackRepository.submitFeedback(feedbackWithPage)
            _uiState.postValue(PublishEvent(FeedbackFormEvent.Submit))
            loading.postValue(false)
        }
    }

    fun sendFeedback(feedback: FeedbackModel) = viewModelScope.launch(
        dispatcherProvider.defaultDispatcher() + exceptionHandler
    ) {
        // Without user input this returns early with a banner, before loading is ever switched on.
        if (!feedbackContentValidator.hasUserInput(feedback)) {
            _bannerState.postValue(feedbackErrorBannerUiModelFactory.networkErrorBanner())
            return@launch
        }
        val feedbackWithPage = feedbackPageParameterCreator.withPageParameter(feedback)
        loading.postValue(true)
        // An enqueue failure is mapped to a banner here, and success goes through resetUiState,
        // which posts Retry and hides the spinner.
        runCatching {
            sendFeedbackWorkRequestInteractor.enqueueFeedback(feedbackWithPage)
            resetUiState()
        }.onFailure { error ->
            handleError(error)
        }
    }

    fun validateFileSize(uri: Uri) {
        // The disposable goes to the base class through addDisposable, and a failed check is only
        // logged, leaving banner and uiState unchanged.
        val disposable = isContentSizeWithinLimitInteractor.checkWithinLimit(uri)
            .observeOn(coreSchedulers.mainThread())
            .subscribe({ withinLimit -> onFileChecked(uri, withinLimit) }, ImageSizeErrorHandler)
        addDisposable(disposable)
    }

    fun discardNonCompletedFeedback() = viewModelScope.launch(
        dispatcherProvider.defaultDispatcher() + exceptionHandler
    ) {
        // With no restored draft nothing is deleted, but Dismiss is still posted.
        feedbackData.value?.let {
            feedbackRepository.deleteFeedback(it.id)
        }
        _uiState.postValue(PublishEvent(FeedbackFormEvent.Dismiss))
    }

    fun fetchNonCompletedFeedbackIfExist() = viewModelScope.launch(
        dispatcherProvider.defaultDispatcher() + exceptionHandler
    ) {
        // Only a non-null draft is posted, so feedbackData keeps its earlier value when none is
        // stored.
        feedbackRepository.getFeedbackForGroup(FeedbackGroup.FEEDBACK_APP)?.let { feedback ->
            _feedbackData.postValue(feedback)
        }
    }

    /**
     * Filters out only the supported optional key-value params.
     * */
    fun getFilteredOptionalParameters(): FeedbackOptionalParameters? =
        optionalParameters?.parameters?.filter {
            FeedbackParameterKey.containsKey(it.key)
        }?.let {
            // If both loaded parameters have keys unknown to FeedbackParameterKey, the filtered
            // map is empty and the result is null rather than an empty FeedbackOptionalParameters.
            if (it.isNotEmpty()) FeedbackOptionalParameters(it)
            else null
        }

    /**
     * A stateless singleton used as the onError consumer in validateFileSize that only logs at
     * debug level.
     */
    private object ImageSizeErrorHandler : Consumer<Throwable> {
        private fun logImageSizeError(it: Throwable) {
            Logger.debug("Could not validate image size: ${it.message}")
        }

        override fun accept(it: Throwable) {
            logImageSizeError(it)
        }
    }

    /**
     * Holds the view model so it can clear its loading flag, and a new instance is made for each
     * saveFeedback call.
     */
    private class SaveFeedbackExceptionHandler(private val viewModel: FeedbackFormViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.reportException(exception)
            viewModel.loading.postValue(false)
        }
    }

    private class FeedbackExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            throwable: Throwable
        ) {
            CrashReporter.reportExceptionWithMessage(throwable, "[Feedback] CoroutineExceptionHandler caught exception.")
        }
    }

}
