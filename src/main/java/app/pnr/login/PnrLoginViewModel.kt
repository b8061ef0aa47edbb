/*
 * Drives the booking-number login screen: it holds editable credentials in LiveData, validates
 * them on submit, and then saves them through GardaVanPersisterPort or switches a flag-based user
 * state instead. The submit path runs submitCredentials, findAldeLixUser, validateCredentials and
 * loginWithCredentials in that order, and ends in onAppStateCleaned on success or handleLoginError
 * on failure. Results reach observers through LiveData: loginResult, per-field error flags, a
 * banner model and PublishEvent streams for back and contact actions. Login subscriptions are
 * collected in a CompositeDisposable that onCleared disposes.
 */
package app.pnr.login

import base.BaseViewModel
import logging.Logger2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.auth.AuthStateProvider
import app.auth3.CredentialVerifier
import app.banner.BannerUiModel
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.aldelix.AldeLixBannerMapper
import app.pnr6.PnrValidator
import app.pnr6.ValidationError
import app.pnr6.ValidationResult
import app.reset.Clearable
import app.status.ResultStatus
import app.livedata.mutableLiveDataOf
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import auth.pnr.ContactOption
import auth.pnr2.GardaVanPersisterPort
import auth.pnr2.AuthStateReader
import gardavan.GardaVanData
import flight.activation.ActivationStateResolver
import auth.session.LoginType
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.login.pnr.PnrCancelledException
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import auth.pnr2.AlreadyLoggedInException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class PnrLoginViewModel(
    private val authStateProvider: AuthStateProvider,
    private val pnrAuthenticator: GardaVanPersisterPort,
    private val trackingManager: AnalyticsTracker,
    private val coreSchedulers: DispatcherProvider,
    private val pnrCredentialsValidator: PnrValidator,
    private val getRecentPnrDataInteractor: AuthStateReader,
    private val bannerUiModelFactory: ErrorBannerUiModelProvider,
    private val taskInBackgroundCleaner: Clearable,
    private val errorTypeMapper: ErrorTypeMapper,
    private val aldeLixUserStateInteractor: ActivationStateResolver,
    private val aldeLixUserStateMapper: AldeLixBannerMapper,
    private val switchAldeLixUserInteractor: CredentialVerifier
) : BaseViewModel() {
    private val disposables = CompositeDisposable()

    private val loginResult = MutableLiveData<ResultStatus>()
    /**
     * Holds the latest save subscription so a new submit can cancel the previous one before
     * starting.
     */
    private var loginDisposable: Disposable? = null

    /**
     * Seeded once at construction from the most recent auth state; only the names are taken from
     * it, and the number keeps its PNRCredentials default.
     */
    private val credentials = mutableLiveDataOf(createDefaultCredentials())

    private val numberError = MutableLiveData<Boolean>()
    private val firstNameError = MutableLiveData<Boolean>()
    private val lastNameError = MutableLiveData<Boolean>()
    private val passengerDataError = MutableLiveData<Boolean>()
    private val aldeLixUserChanged = MutableLiveData<Boolean>()

    private val backEvent = MutableLiveData<PublishEvent<Unit>>()
    /**
     * Starts as BannerUiModel.empty rather than null, so resetUiModelFlags has a model to copy
     * before any banner has been shown.
     */
    private val uiModel = MutableLiveData<BannerUiModel>(BannerUiModel.empty)

    private val actionEvent = MutableLiveData<PublishEvent<ContactOption>>()

    /**
     * showFieldErrors checks this before hasNameErrors, so a list holding both a number error and
     * a name error shows only the number banner.
     */
    private fun hasNumberErrors(errors: List<ValidationError>): Boolean =
        errors.contains(ValidationError.MissingPnr) ||
            errors.contains(ValidationError.InvalidPnr)

    private fun hasNameErrors(errors: List<ValidationError>): Boolean =
        errors.contains(ValidationError.InvalidFirstName) ||
            errors.contains(ValidationError.InvalidLastName)

    fun getLoginResult(): LiveData<ResultStatus> = loginResult

    private fun loginWithCredentials(pnrCredentials: PNRCredentials) {
        loading().postValue(true)
        Logger2.debug("loginWithPNRCredentials")
        // Background work is cleared and any earlier save is disposed first, so repeated submits
        // cannot deliver two results.
        taskInBackgroundCleaner.clear()
        loginDisposable?.dispose()
        val gardaVan = GardaVanData(pnrCredentials.number, pnrCredentials.firstName, pnrCredentials.lastName)
        loginDisposable = pnrAuthenticator
            .saveOne(gardaVan)
            .observeOn(coreSchedulers.mainThread())
            .subscribe({
                onAppStateCleaned()
            }, {
                    throwable -> handleLoginError(throwable)
            })
        // Also added to the composite so that onCleared cancels a save that is still running.
        loginDisposable?.let { disposables.add(it) }
    }

    private fun onAppStateCleaned() {
        Logger2.debug("App state successfully cleaned")
        // Loading is turned off before OK is published, so observers that react to the result
        // already see the overlay state cleared.
        loading().setValue(false)
        loginResult.setValue(ResultStatus.OK)
    }

    fun handleLoginError(throwable: Throwable) {
        Logger2.error("Error when authenticate with pnr : ${throwable.localizedMessage}")
        val errorType = errorTypeMapper.map(throwable)
        // The mapped error type is checked before the exception class. For example, an
        // AlreadyLoggedInException that the mapper classifies as ErrorType.Failure goes to
        // handleInvalidCredentials, not handleTimeout.
        when {
            errorType is ErrorType.AkamaiFailure -> handleNetworkError()
            errorType is ErrorType.Failure -> handleInvalidCredentials()
            throwable is AlreadyLoggedInException -> handleTimeout()
            throwable is EntryNotFoundException -> handleEntryNotFound(throwable)
            throwable is EndpointGoneException -> handleEndpointGone(throwable)
            throwable is PnrCancelledException -> handleCancelled()
            else -> handleUnknownError(throwable)
        }
    }

    private fun handleNetworkError() {
        loading().setValue(false)
        showAkamaiBanner()

        trackingManager.trackScreen(
            AppScreen.AkamaiErrorBanner
        )
    }

    private fun handleInvalidCredentials() {
        loading().setValue(false)
        showInvalidCredentialsBanner()
    }

    private fun handleTimeout() {
        loading().setValue(false)
        showTimeoutBanner()

        trackingManager.trackScreenLoad()
    }

    private fun handleEntryNotFound(throwable: Throwable) {
        loading().setValue(false)
        // A null localized message becomes an empty string, so the banner factory always receives
        // a non-null text.
        showEntryNotFoundBanner(throwable.localizedMessage ?: "")

        trackingManager.trackBannerTapped()
    }

    private fun handleEndpointGone(throwable: EndpointGoneException) {
        loading().setValue(false)
        showEndpointGoneBanner(throwable.localizedMessage ?: "")

        trackingManager.trackOptionChosen()
    }

    private fun handleCancelled() {
        loading().setValue(false)
        showContactUsBanner()

        trackingManager.trackDrawerOpened()
    }

    private fun handleUnknownError(throwable: Throwable) {
        loading().setValue(false)
        showGenericErrorBanner(throwable.localizedMessage ?: "")

        trackingManager.trackBoundCleared()
    }

    fun requestGetUpdateAction() {
        actionEvent.setValue(PublishEvent(ContactOption.GET_UPDATE))
    }

    fun getActionEvent(): MutableLiveData<PublishEvent<ContactOption>> = actionEvent

    private fun showAkamaiBanner() {
        updateUiModel(bannerUiModelFactory.akamaiBanner())
    }

    private fun showTimeoutBanner() {
        updateUiModel(bannerUiModelFactory.genericErrorBanner())
    }

    private fun showContactUsBanner() {
        // Tapping the banner action emits CONTACT_US, which PnrLoginPresenter.handleAction routes
        // to host.onRefresh.
        updateUiModel(bannerUiModelFactory.errorBannerWithAction {
            actionEvent.setValue(PublishEvent(ContactOption.CONTACT_US))
        })
    }

    private fun showNameErrorBanner() {
        updateUiModel(bannerUiModelFactory.serverErrorBanner())
    }

    private fun showNumberErrorBanner() {
        updateUiModel(bannerUiModelFactory.timeoutBanner())
    }

    private fun showEntryNotFoundBanner(message: String) {
        updateUiModel(bannerUiModelFactory.errorBannerForMessage(message))
    }

    private fun showInvalidCredentialsBanner() {
        updateUiModel(bannerUiModelFactory.noInternetBanner())
    }

    private fun showGenericErrorBanner(message: String) {
        updateUiModel(bannerUiModelFactory.errorBannerForCodeMessage(message))
    }

    private fun showEndpointGoneBanner(message: String) {
        // The banner action goes through requestGetUpdateAction, emitting GET_UPDATE, which
        // PnrLoginPresenter.handleAction turns into host.navigateBack.
        updateUiModel(bannerUiModelFactory.networkErrorBanner(message) {
            requestGetUpdateAction()
        })
    }

    private fun showFieldErrors(errorList: List<ValidationError>) {
        // At most one banner is shown. When the list has neither kind of error, the banner stays
        // as resetUiModelFlags left it.
        if (hasNumberErrors(errorList)) {
            showNumberErrorBanner()
        } else if (hasNameErrors(errorList)) {
            showNameErrorBanner()
        }
    }

    private fun updateUiModel(model: BannerUiModel) {
        this.uiModel.setValue(model)
    }

    fun getUiModel(): LiveData<BannerUiModel> = uiModel

    fun resetUiModelFlags() {
        // Keeps the current banner content but marks it hidden; if the value is null, null is
        // written back.
        uiModel.setValue(uiModel.value?.copy(isVisible = false))
    }

    fun refreshUiModel() {
        val userState = aldeLixUserStateInteractor.resolveState()
        val bannerUiModel = aldeLixUserStateMapper.toBannerUiModel(userState)
        // An empty mapping leaves whatever banner is already shown instead of blanking it.
        if (bannerUiModel != BannerUiModel.empty) {
            updateUiModel(bannerUiModel)
        }
    }

    private fun findAldeLixUser(pnrCredentials: PNRCredentials) =
        switchAldeLixUserInteractor.verifyCredentials(
            number = pnrCredentials.number,
            firstName = pnrCredentials.firstName,
            lastName = pnrCredentials.lastName
        )

    private fun handleAldeLixUserResult(isAldeLixUser: Boolean) {
        // The second tracking argument is always false here.
        trackingManager.trackFeatureToggle(isAldeLixUser, false)
        aldeLixUserChanged.setValue(isAldeLixUser)
        refreshUiModel()
    }

    private fun validateCredentials(pnrCredentials: PNRCredentials?) {
        // Null credentials skip everything, including hiding the previous banner.
        if (pnrCredentials == null) {
            return
        }
        // Hides any earlier banner before validating, so a stale error does not stay on screen
        // next to new results.
        resetUiModelFlags()
        val result = pnrCredentialsValidator.validate(pnrCredentials.toGardaVanData())
        when (result) {
            is ValidationResult.Success -> {
                loginWithCredentials(pnrCredentials)
            }
            is ValidationResult.Errors -> {
                // Each error in the list sets its own flag to true. This class never resets these
                // flags, but the getters expose MutableLiveData, so callers can reset them.
                result.errorList.forEach { error ->
                    when (error) {
                        is ValidationError.MissingPnr -> {
                            numberError.setValue(true)
                            trackingManager.trackSettingsOpened()
                        }
                        is ValidationError.InvalidPnr -> {
                            firstNameError.setValue(true)
                            trackingManager.trackTabSelected()
                        }
                        is ValidationError.InvalidFirstName -> {
                            lastNameError.setValue(true)
                            trackingManager.trackRetryClick()
                        }
                        is ValidationError.InvalidLastName -> {
                            passengerDataError.setValue(true)
                            trackingManager.trackFilterCleared()
                        }
                    }
                }
                showFieldErrors(result.errorList)
            }
        }
    }

    private fun createDefaultCredentials(): PNRCredentials {
        // The auth state is read once per name; a null state or a null name gives an empty string.
        return PNRCredentials(
            firstName = getRecentPnrDataInteractor.getAuthState()?.firstName.orEmpty(),
            lastName = getRecentPnrDataInteractor.getAuthState()?.lastName.orEmpty()
        )
    }

    fun getCredentials(): LiveData<PNRCredentials> = credentials

    /**
     * Falls back to a fresh PNRCredentials when the LiveData holds null, so the update methods
     * always have a value to copy.
     */
    fun getCurrentCredentials(): PNRCredentials = credentials.value ?: PNRCredentials()

    fun updateFirstName(firstName: String) {
        // Copying the current value changes only the first name and keeps the other fields as
        // entered; the two methods below do the same for their own field.
        val current = getCurrentCredentials()
        credentials.setValue(current.copy(firstName = firstName))
    }

    fun updateLastName(lastName: String) {
        val current = getCurrentCredentials()
        credentials.setValue(current.copy(lastName = lastName))
    }

    fun updateNumber(number: String) {
        val current = getCurrentCredentials()
        credentials.setValue(current.copy(
            number = number
        ))
    }

    fun prefillCredentials(pnrCredentials: PNRCredentials) {
        // Prefills only while the value still equals the defaults, which are rebuilt from the
        // current auth state, and only when the incoming credentials are not empty. For example,
        // once the user has typed a number, the value no longer equals the defaults and the
        // prefill is ignored.
        if (credentials.value != createDefaultCredentials() || pnrCredentials.isEmpty()) {
            return
        }
        credentials.setValue(pnrCredentials)
    }

    fun getNumberError(): MutableLiveData<Boolean> = numberError

    fun getFirstNameError(): MutableLiveData<Boolean> = firstNameError

    fun getLastNameError(): MutableLiveData<Boolean> = lastNameError

    fun getAldeLixUserChanged(): MutableLiveData<Boolean> = aldeLixUserChanged

    fun getPassengerDataError(): MutableLiveData<Boolean> = passengerDataError

    fun getBackEvent(): LiveData<PublishEvent<Unit>> = backEvent

    fun emitBackEvent() {
        backEvent.setValue(PublishEvent(Unit))
    }

    fun submitCredentials() {
        // A PROFILE login state makes submit do nothing, and null credentials are also skipped.
        if (authStateProvider.getAuthState() != LoginType.PROFILE) {
            getCredentials().value?.let {
                // A non-null result means these credentials switch the internal beta user state instead of logging in
                val aldeLixUserResult = findAldeLixUser(it)
                if (aldeLixUserResult == null) {
                    // A null result takes the normal validation and login path.
                    validateCredentials(it)
                } else {
                    handleAldeLixUserResult(aldeLixUserResult)
                }
            }
        }
    }

    override fun onCleared() {
        // Disposing the composite cancels any save still running, so its callbacks do not touch
        // LiveData after the view model is cleared.
        disposables.dispose()
    }
}
