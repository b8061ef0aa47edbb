/*
 * Drives the add-booking screen. On proceed it reads credentials from the host's view model and
 * asks the credential verifier for a switch result. Any Boolean result takes the switch path and
 * skips validation. A null result leads to field validation, which either hands the credentials to
 * the view model to add the booking, or marks the failing fields and posts a single error banner.
 * Loading, booking-result and update events reach it through observers set up by the UI component.
 * Every path goes through uiComponent and its host, so attachView must run before any other call.
 */
package app.addbooking

import app.analytics.AnalyticsTracker
import app.auth3.CredentialVerifier
import app.flavor.AlternativeCheckInUrlProvider
import app.inappmessage.screen.ScreenMessageTrigger
import app.inappmessage.screen.Screen
import app.pnr6.PnrValidator
import app.pnr6.ValidationError
import app.pnr6.ValidationResult
import app.ui.banner2.ErrorBannerWithActionFactory
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.domain.common.LoginResult
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import uicomponent.UiComponentHolder

class AddBookingToProfilePresenter(
    private val firebaseInAppMessagesSuspendConfigurator: ScreenMessageTrigger,
    private val pnrCredentialsValidator: PnrValidator,
    private val errorBannerUiModelFactory: ErrorBannerWithActionFactory,
    private val trackingManager: AnalyticsTracker,
    private val alternativeCheckInUrlProvider: AlternativeCheckInUrlProvider,
    private val switchAldeLixUserInteractor: CredentialVerifier,
) : UiComponentHolder<AddBookingToProfileUiComponent>() {

    fun clearErrors() {
        uiComponent.clearErrors()
    }

    /**
     * Fed by the view model's loading() observer; the overlay and the share button's enabled state
     * follow this flag.
     */
    fun onLoading(loading: Boolean) {
        if (loading) {
            uiComponent.showLoading()
        } else {
            uiComponent.hideLoading()
        }
    }

    /**
     * Only LoginResult.OK closes the flow; any other result keeps the screen open and shows
     * nothing from here.
     */
    fun onBookingAdded(loginResult: LoginResult) {
        return when (loginResult) {
            LoginResult.OK -> uiComponent.host.finishAddBooking()
            else -> Unit
        }
    }

    /**
     * GET_UPDATE is the only UpdateAction handled; it arrives once per event because the observer
     * unwraps it with getContentIfNotHandled.
     */
    fun onAction(action: UpdateAction) {
        when (action) {
            UpdateAction.GET_UPDATE -> uiComponent.host.openAppUpdate()
        }
    }

    /**
     * Records an analytics event, then stores in the view model that the prompt was dismissed.
     */
    fun onNotNowClicked() {
        trackingManager.trackErrorShown()
        uiComponent.host.viewModel.setNotNowDismissed(wasDismissed = true)
    }

    /**
     * Reports the home screen as opened to the in-app message trigger right after attaching;
     * suspendInAppMessages reports the same screen closed.
     */
    override fun attachView(uiComponent: AddBookingToProfileUiComponent) {
        super.attachView(uiComponent)
        firebaseInAppMessagesSuspendConfigurator.onScreenOpened(Screen.HomeScreen)
    }

    fun suspendInAppMessages() {
        firebaseInAppMessagesSuspendConfigurator.onScreenClosed(Screen.HomeScreen)
    }

    /**
     * Host errors are cleared before the check, so a new attempt starts without stale error state.
     * A null verifier result means normal validation; true or false goes to onAldeLixUserResult
     * and nothing is validated.
     */
    fun onAddBookingProceed() {
        trackingManager.trackBackPress()
        uiComponent.host.clearErrors()
        val credentials = uiComponent.host.viewModel.credentials
        val aldeLixSwitchResult = checkAldeLixUser(credentials)
        when (aldeLixSwitchResult) {
            null -> validateAndLogin(credentials)
            else -> onAldeLixUserResult(aldeLixSwitchResult)
        }
    }

    fun onAlternativeCheckIn() {
        trackingManager.trackTimerStop()
        uiComponent.host.openUrl(alternativeCheckInUrlProvider.url)
    }

    /**
     * The same flag goes to analytics and the UI toast, and then the view model reloads its
     * initial UI model.
     */
    private fun onAldeLixUserResult(aldeLixUserResult: Boolean) {
        trackingManager.trackFeatureToggle(switch = aldeLixUserResult, internal = true)
        uiComponent.onAldeLixUserChanged(aldeLixUserResult)
        uiComponent.host.viewModel.loadInitialUiModel()
    }

    private fun validateAndLogin(credentials: PNRCredentials) {
        // A form equal to a default-constructed PNRCredentials returns silently, with no field
        // errors and no banner.
        if (credentials == PNRCredentials()) {
            return
        }
        // The current banner model is dropped before validating, so an old banner does not stay up
        // after a success.
        uiComponent.host.viewModel.clearUiModel()
        // On success the outcome returns later through the addBookingResult observer into
        // onBookingAdded.
        when (val result = pnrCredentialsValidator.validate(gardaVanData = credentials.toGardaVanData())) {
            is ValidationResult.Errors -> handleErrors(errorList = result.errorList)
            is ValidationResult.Success -> uiComponent.host.viewModel.addBookingToProfile(credentials)
        }
    }

    /**
     * The verifier sees only number, first name and last name; a null return is what lets
     * validateAndLogin run.
     */
    private fun checkAldeLixUser(credentials: PNRCredentials): Boolean? {
        return switchAldeLixUserInteractor.verifyCredentials(number = credentials.number, firstName = credentials.firstName, lastName = credentials.lastName)
    }

    /**
     * Each error flags its field and logs its own event. MissingPnr and InvalidPnr both flag the
     * booking number field, so errors may repeat a field. The banner is chosen once, after the
     * loop.
     */
    private fun handleErrors(errorList: List<ValidationError>) {
        errorList.forEach { error ->
            when (error) {
                is ValidationError.MissingPnr -> {
                    trackingManager.trackSessionReset()
                    uiComponent.showBookingNumberError()
                }

                is ValidationError.InvalidPnr -> {
                    trackingManager.trackPaste()
                    uiComponent.showBookingNumberError()
                }

                is ValidationError.InvalidFirstName -> {
                    trackingManager.trackRetryClick()
                    uiComponent.showFirstNameError()
                }

                is ValidationError.InvalidLastName -> {
                    trackingManager.trackFilterCleared()
                    uiComponent.showLastNameError()
                }
            }
        }
        showErrorBanners(errorList)
    }

    /**
     * At most one banner is shown, and booking-number errors win. For example, [InvalidPnr,
     * InvalidFirstName] gives the number banner, [InvalidLastName] gives the name banner, and an
     * empty list gives none.
     */
    private fun showErrorBanners(errorList: List<ValidationError>) {
        when {
            containsFieldError(errorList) -> showSecondErrorBanner()
            containsBlockingError(errorList) -> showFirstErrorBanner()
        }
    }

    private fun containsFieldError(errors: List<ValidationError>) = errors.contains(ValidationError.MissingPnr) || errors.contains(ValidationError.InvalidPnr)

    private fun containsBlockingError(errors: List<ValidationError>) = errors.contains(ValidationError.InvalidFirstName) || errors.contains(ValidationError.InvalidLastName)

    /**
     * The posted model reaches the UI component's uiModel observer, which displays it and clears
     * it on dismiss.
     */
    private fun showFirstErrorBanner() = uiComponent.host.viewModel.postUiModel(uiModel = errorBannerUiModelFactory.errorWithAction(textRes = ResourceIds.addBookingNameErrorBanner))

    private fun showSecondErrorBanner() = uiComponent.host.viewModel.postUiModel(uiModel = errorBannerUiModelFactory.errorWithAction(textRes = ResourceIds.addBookingNumberErrorBanner))

}
