/*
 * Drives a form that collects feedback for several flights in turn. Bounds from boundComponent are
 * mapped into per-flight UI models. currentIndex walks through feedbackItems, while answers,
 * comment and buttonState hold the state of the current form. saveAndSendFeedbacks submits the
 * current flight's feedback on the IO dispatcher. On the last flight it also marks every planned
 * flight ready, publishes successEvent and cancels the send work request. Failures become a
 * network or server banner. The lateinit fields and feedbackItems must be assigned by the caller
 * before the methods that read them run.
 */
package feedback.afterflight

import app.R
import app.banner.BannerUiModel
import alvitra.AlviTraViewModel
import app.logging3.CrashReporter
import app.coroutines.DispatcherProvider
import app.events.PublishEvent
import app.feedback5.FeedbackErrorBanners
import app.feedback.mapping.FeedbackFlightMapper
import app.feedback.mapping.FlightDataForFeedbackUiModel
import feedback3.FlightKey
import app.feedback.model.FeedbackModel
import feedback.repository.FeedbackRepository
import app.flightstatus.support.SendFeedbackWorkRequestInteractor
import logging.Logger2
import app.util.unsafeLazy
import app.viewmodel.BaseViewModel
import com.ixlelia.lhgroupapp.feedback.form.FeedbackSendingError
import com.ixlelia.lhgroupapp.feedback.form.SendingErrorMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope

class FeedbackAfterFlightFormViewModel(
        private val boundComponent: AlviTraViewModel,
        private val feedbackAfterFlightItemUiModelMapper: FeedbackFlightMapper,
        private val feedbackRepository: FeedbackRepository,
        private val dispatcherProvider: DispatcherProvider,
        private val plannedFeedbackUiModelMapper: PlannedFeedbackUiModelMapper,
        private val feedbackErrorMapper: SendingErrorMapper,
        private val feedbackErrorBannerUiModelFactory: FeedbackErrorBanners,
        private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor
) : BaseViewModel() {

    /**
     * Used only by retrieveFeedbacksById, so a failed lookup is logged instead of crashing and
     * leaves feedbackLiveData unchanged.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        CrashReporter.logException(exception, "FeedbackAF ExceptionHandler")
    }

    private val _successEvent = MutableLiveData<PublishEvent<Unit>?>()
    val successEvent: LiveData<PublishEvent<Unit>?> = _successEvent

    /**
     * This is a zero-based position in the iteration order of feedbackItems; getFlightCounter
     * turns it into a one-based count.
     */
    var currentIndex = 0
    /**
     * Reading any of these lateinit fields before it is assigned throws. selectBound sets
     * currentBoundId, retrieveFeedbacksById needs flightFeedbackId, and saveAndSendFeedbacks needs
     * feedback.
     */
    lateinit var currentBoundId: String
    lateinit var flightFeedbackId: FlightKey
    lateinit var feedback: FeedbackModel
    /**
     * While this map is empty, getCurrentFeedbackItem throws and getFlightProgressText reads
     * "1/0".
     */
    var feedbackItems: Map<FlightKey, FlightDataForFeedbackUiModel> = emptyMap()

    private val _feedbackLiveData = MutableLiveData<FeedbackModel?>()
    val feedbackLiveData: LiveData<FeedbackModel?> = _feedbackLiveData

    /**
     * Starts from an empty banner. clearButtonLoading only hides it, and a send failure replaces
     * it with an error banner.
     */
    private val _buttonState = MutableLiveData<BannerUiModel?>(BannerUiModel.empty())
    val buttonState: LiveData<BannerUiModel?> = _buttonState

    /**
     * updateRating and changeRating always assign a fresh SnapshotStateList, so observers receive
     * a new value on every change.
     */
    private val _answers = MutableLiveData<SnapshotStateList<QuestionRating>?>(mutableStateListOf())
    val answers: LiveData<SnapshotStateList<QuestionRating>?> = _answers

    private val _comment = MutableLiveData<String>("")
    val comment: LiveData<String> = _comment

    /**
     * The stream is built the first time this property is read and then converted to LiveData.
     */
    val feedbackItemsLiveData: LiveData<Map<FlightKey, FlightDataForFeedbackUiModel>> by unsafeLazy {
        buildFeedbackItemsStream().toLiveData()
    }

    /**
     * The map is copied into a list of pairs on each call, and the pair at currentIndex is read.
     * For example, with 3 flights, index 2 gives the third flight and index 3 throws.
     */
    fun getCurrentFeedbackItem() =
        feedbackItems.toList()[currentIndex].second

    fun getFlightCounter() = currentIndex + 1

    /**
     * For example, currentIndex 1 with 3 flights gives "2/3".
     */
    fun getFlightProgressText() = "${getFlightCounter()}/${feedbackItems.size}"

    fun isFirstFlight() = currentIndex == 0

    /**
     * With an empty map this is false even at index 0, because 1 never equals 0.
     */
    fun isLastFlight() = currentIndex + 1 == feedbackItems.size

    fun getNextButtonText() = if (isLastFlight()) {
        R.string.feedback_after_flight_button_last
    } else {
        R.string.feedback_after_flight_button_next
    }

    /**
     * Each bound emission is remapped to feedback items for its flight bookings, keyed by its group
     * code.
     */
    private fun buildFeedbackItemsStream() =
        boundComponent
            .getBounds()
            .map { bound ->
                feedbackAfterFlightItemUiModelMapper.mapFlightBookings(
                    flightBookings = bound.flightBookings,
                    boundId = bound.groupCode
                )
            }

    fun clearButtonLoading() {
        // The copy keeps the banner's content and only hides it. A null value stays null.
        _buttonState.value = _buttonState.value?.copy(isVisible = false)
    }

    /**
     * Every planned flight is marked ready, not only the current one. publishSendSuccess then
     * clears loading and publishes the success event.
     */
    private suspend fun markAsReadyToSendAndShowLoading() {
        Logger2.debug("FeedbackAF markAsReadyToSend")
        // One key per entry of feedbackItems, formed with FlightKey.toString, so every planned
        // flight is covered and not only the current one.
        val plannedFeedbacksKeys = plannedFeedbackUiModelMapper.mapToFlightFeedbackIds(feedbackItems)
        feedbackRepository.markAsReadyToSend(plannedFeedbacksKeys)
        publishSendSuccess()
    }

    private fun onSendFeedbackFailed(throwable: Throwable) {
        val feedbackException = feedbackErrorMapper.toSendingError(throwable)
        // postValue is used because this runs from a coroutine exception handler, off the main
        // thread.
        loading.postValue(false)

        Logger2.error("Feedback sending failed: ${feedbackException.message}")

        _buttonState.postValue(
            when (feedbackException) {
                is FeedbackSendingError.NetworkError -> {
                    feedbackErrorBannerUiModelFactory.networkErrorBanner()
                }
                is FeedbackSendingError.ServiceError -> {
                    feedbackErrorBannerUiModelFactory.serverErrorBanner()
                }
            }
        )
    }

    private fun publishSendSuccess() {
        Logger2.debug("FeedbackAF publishSuccessEventAllMarkAsReadyToSend")
        loading.postValue(false)
        _successEvent.postValue(PublishEvent(Unit))
    }

    /**
     * Returns the Job. A null lookup result posts nothing, so observers keep the previous
     * feedback.
     */
    fun retrieveFeedbacksById() =
        viewModelScope.launch(dispatcherProvider.io() + coroutineExceptionHandler) {
            feedbackRepository.getFeedbackForFlight(flightFeedbackId)?.also { feedbackForFlight ->
                _feedbackLiveData.postValue(feedbackForFlight)
            }
        }

    fun saveAndSendFeedbacks(isLastFlight: Boolean) {
        // This handler is local to each call. An exception in submitFeedback or markAsReadyToSend
        // logs the error, shows the error banner and skips the remaining steps, including the
        // work-request cancel.
        val saveExceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashReporter.logException(exception, "FeedbackAF saveFeedbackAfterFlight")
            onSendFeedbackFailed(exception)
        }
        viewModelScope.launch(dispatcherProvider.io() + saveExceptionHandler) {
            Logger2.debug("FeedbackAF save current and process sand all feedbacks")

            // Flights without available feedback skip submission but still reach the last-flight
            // step.
            if (getCurrentFeedbackItem().feedbackAvailable) {
                feedbackRepository.submitFeedback(feedback)
            }

            // Loading is switched on before the batch. publishSendSuccess switches it off again,
            // and the work request is cancelled only after that success.
            if (isLastFlight) {
                loading.postValue(true)
                markAsReadyToSendAndShowLoading()
                sendFeedbackWorkRequestInteractor.cancel()
            }
        }
    }

    fun selectBound(boundId: String) {
        currentBoundId = boundId
        boundComponent.submitBoundId(boundId)
    }

    fun updateComment(answer: String) {
        _comment.postValue(answer)
    }

    fun updateRating(questionKey: String, rating: Int) {
        // A null list is treated as empty.
        val currentAnswers = answers.value.orEmpty()
        val rate = currentAnswers.firstOrNull { it.stringsKey == questionKey }
        // A rating is only added for a new key. For example, if "q1" is already rated 3, calling
        // updateRating("q1", 5) keeps 3; use changeRating to alter it.
        val updatedAnswers = if (rate == null) {
            currentAnswers + QuestionRating(
                stringsKey = questionKey,
                choosedValue = rating
            )
        } else {
            currentAnswers
        }
        // The value is set directly rather than posted, so this must run on the main thread.
        _answers.value = updatedAnswers.toMutableStateList()
    }

    fun changeRating(questionKey: String, rating: Int) {
        // first throws when the key is absent, so the key must have been added by updateRating
        // beforehand. The element is changed in place.
        answers.value?.first { it.stringsKey == questionKey }?.choosedValue = rating
        // Assigning a copy is what notifies observers of the in-place change.
        _answers.value = answers.value?.toMutableStateList()
    }
}
