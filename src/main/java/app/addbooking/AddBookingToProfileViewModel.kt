/*
 * Holds the state of a form for adding a booking (PNR) to a profile, sends it to the PNR adder and
 * shows the outcome as a banner. The credentials start with the first and last name of the last
 * known profile and are changed field by field through the setters. addBookingToProfile turns
 * loading on, then runs the adder's stream on the main thread. Success requests a background sync
 * and then publishes OK. Each failure path turns loading off and posts its own banner into the one
 * banner LiveData, which loadInitialUiModel and clearUiModel also write.
 */
package app.addbooking

import logging.Logger2
import viewmodel.BaseViewModel
import account.profile.ProfileData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.aldelix.AldeLixBannerMapper
import app.livedata.mutableLiveDataOf
import app.membership.LastProfileProvider
import app.profile.pnr.PnrProfileAdder
import app.status.ResultStatus
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import flight.activation.ActivationStateResolver
import app.refresh.RefreshSource
import sync.TriggerSynchronizationInBackground

class AddBookingToProfileViewModel(
    private val coreSchedulers: DispatcherProvider,
    private val bannerUiModelFactory: BannerUiModelProvider,
    private val errorTypeMapper: ErrorTypeMapper,
    private val addBookingToProfileInteractor: PnrProfileAdder,
    private val triggerSynchronizationInBackground: TriggerSynchronizationInBackground,
    private val getLastProfileDataInteractor: LastProfileProvider,
    private val aldeLixUserStateInteractor: ActivationStateResolver,
    private val aldeLixUserStateMapper: AldeLixBannerMapper,
    private val trackingManager: AnalyticsTracker,
) : BaseViewModel() {
    private val mutableAddBookingResult = MutableLiveData<ResultStatus>()
    private val mutableUiModel = MutableLiveData(BannerUiModel.empty)
    private val mutableUpdateEvent = MutableLiveData<PublishEvent<UpdateAction>>()

    // credentials filled by user
    private val mutableCredentials = mutableLiveDataOf(getProfileCredentials())
    private val mutableFinishEvent = MutableLiveData<PublishEvent<Unit>>()

    val addBookingResult: LiveData<ResultStatus>
        get() = mutableAddBookingResult

    val uiModel: LiveData<BannerUiModel>
        get() = mutableUiModel

    val finishEvent: LiveData<PublishEvent<Unit>>
        get() = mutableFinishEvent

    val updateEvent: MutableLiveData<PublishEvent<UpdateAction>>
        get() = mutableUpdateEvent

    /**
     * Falls back to an empty PNRCredentials when the LiveData holds null, so the setters below
     * always have a value to copy from.
     */
    val credentials: PNRCredentials
        get() = credentialsLiveData.value ?: PNRCredentials()

    val credentialsLiveData: LiveData<PNRCredentials>
        get() = mutableCredentials

    fun setFirstName(firstName: String) {
        // Each setter copies the current credentials and changes one field, so setFirstName("A")
        // followed by setLastName("B") keeps both names.
        mutableCredentials.setValue(credentials.copy(firstName = firstName))
    }

    fun setLastName(lastName: String) {
        mutableCredentials.setValue(credentials.copy(lastName = lastName))
    }

    fun setPnrNumber(number: String) {
        mutableCredentials.setValue(credentials.copy(number = number))
    }

    private fun onBookingAdded() {
        Logger2.log("On booking added triggerRefresh")
        // The sync is requested before OK is published, so observers of addBookingResult only see
        // OK after the refresh has been started.
        triggerSynchronizationInBackground.trigger(RefreshSource.ADD_BOOKING_TO_PROFILE)
        mutableAddBookingResult.setValue(ResultStatus.OK)
    }

    private fun handleEndpointGone(throwable: EndpointGoneException) {
        // Loading is switched off here and in every other error path because addBookingToProfile
        // switched it on before subscribing.
        loading().setValue(false)
        postUiModel(
            bannerUiModelFactory.networkErrorBanner(
                throwableMessage = throwable.localizedMessage ?: "",
            ) {
                // The banner's action does not retry the request itself; it publishes GET_UPDATE
                // for whoever observes updateEvent.
                emitUpdateAction()
            },
        )
    }

    private fun showFallbackBanner() {
        loading().setValue(false)
        postUiModel(
            bannerUiModelFactory.noInternetBanner(),
        )
    }

    private fun showErrorBanner(throwable: Throwable) {
        loading().setValue(false)
        postUiModel(bannerUiModelFactory.errorBanner(throwableMessage = throwable.localizedMessage ?: ""))
    }

    private fun handleError(throwable: Throwable) {
        Logger2.log("Error when adding booking to profile: ${throwable.localizedMessage}")
        // The mapped type is checked first: AkamaiFailure shows the Akamai banner and tracks it,
        // and Failure shows the no-internet banner. Any other type falls through to a class check
        // on the throwable, which picks the network-error banner for EndpointGoneException and the
        // generic error banner otherwise.
        when (errorTypeMapper.map(throwable)) {
            is ErrorType.AkamaiFailure ->
                showErrorAndTrack()

            is ErrorType.Failure ->
                showFallbackBanner()

            else ->
                if (throwable is EndpointGoneException) {
                    handleEndpointGone(throwable)
                } else {
                    showErrorBanner(throwable)
                }
        }
    }

    private fun emitUpdateAction() {
        mutableUpdateEvent.setValue(PublishEvent(UpdateAction.GET_UPDATE))
    }

    /**
     * Only the names come from the last profile, so the booking number keeps the PNRCredentials
     * default.
     */
    private fun getProfileCredentials() = getLastProfileDataInteractor.getLastProfile().toCredentials()

    private fun ProfileData.toCredentials() =
        PNRCredentials(firstName = firstName, lastName = lastName)

    fun postUiModel(uiModel: BannerUiModel) {
        mutableUiModel.setValue(uiModel)
    }

    fun loadInitialUiModel() {
        val model = aldeLixUserStateMapper.toBannerUiModel(
            aldeLixUserStateInteractor.resolveState(),
        )
        // An empty mapping result is not posted, so the banner already held (BannerUiModel.empty
        // at start) stays as it is.
        if (model != BannerUiModel.empty) {
            postUiModel(model)
        }
    }

    fun addBookingToProfile(pnrCredentials: PNRCredentials) {
        loading().setValue(true)
        Logger2.log("Add booking to profile")
        addDisposable(
            addBookingToProfileInteractor
                .addPnrToProfile(pnrCredentials)
                .observeOn(coreSchedulers.mainThread())
                .subscribe(
                    { onBookingAdded() },
                    { handleError(it) },
                ),
        )
    }

    fun updateCredentials(pnrCredentials: PNRCredentials) {
        // Incoming credentials replace the form only while it still holds the unedited profile
        // prefill and the incoming value is not empty. For example, once the user has typed a PNR
        // number, the stored value no longer equals the prefill and the call is ignored.
        if (mutableCredentials.value == getProfileCredentials() && !pnrCredentials.isEmpty()) {
            mutableCredentials.setValue(pnrCredentials)
        }
    }

    fun finish() {
        mutableFinishEvent.setValue(PublishEvent(Unit))
    }

    private fun showErrorAndTrack() {
        loading().setValue(false)
        postUiModel(bannerUiModelFactory.akamaiBanner())
        trackingManager.trackScreen(AppScreen.AkamaiErrorBanner)
    }

    // Guess: "not now" only hides the banner; nothing else reads the dismissal.
    fun setNotNowDismissed(wasDismissed: Boolean) = clearUiModel()

    fun clearUiModel() {
        // Hides the current banner by copying it with isVisible = false. When no banner value is
        // held, null is set again.
        mutableUiModel.setValue(
            mutableUiModel.value?.copy(isVisible = false),
        )
    }
}
