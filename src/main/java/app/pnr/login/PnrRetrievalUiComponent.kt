/*
 * Connects the PNR login screen's views, the host's view model and the PnrLoginPresenter in both
 * directions. After onAttached registers the component with the presenter, onViewAttached stores
 * the host, builds the toolbar, subscribes to the view model's streams and wires the fields, so
 * every method that reads host depends on that call. Values from the view model reach the
 * presenter through small adapter classes, each forwarding one value to one presenter method.
 * Field edits flow back into the view model through TextWatchers. The public show and clear
 * methods toggle field error flags, hint colors and the loading overlay.
 */
package app.pnr.login

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.banner.BannerUiModel
import app.common.normalizeToAscii
import app.config5.FeatureConfig
import app.config5.GeneralConfig
import app.events.PublishEvent
import app.flavor.FlavorFormatter
import app.inputfilter.PnrLoginInputFilters
import app.res.ColorResources
import app.res.StringResources
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.extension.attachComposeView
import app.ui.extension.hide
import app.ui.extension.setVisibleOrGone
import app.ui.extension.show
import app.ui.extension.toColorStateList
import app.ui.lifecycle.UiComponent
import app.ui.textfield.setErrorEnabled
import app.viewbinding.ext.getStringValue
import com.google.android.material.textfield.TextInputLayout

/**
 * Only uiController and bannerUiComponent are used after setup; the other dependencies are read
 * only during setupToolbar and initViews.
 */
class PnrRetrievalUiComponent(
    protected val uiController: PnrLoginPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val bannerUiComponent: BannerUiComponent,
    private val pnrLoginInputFilters: PnrLoginInputFilters,
    private val featureConfig: FeatureConfig,
    private val alternativeCheckInDescriptionProvider: FlavorFormatter,
    private val generalConfig: GeneralConfig,
) : UiComponent<PnrRetrievalView>() {

    override fun onAttached() {
        // Registers this component with the presenter without touching host, which this class sets
        // only in onViewAttached.
        uiController.attachView(this)
    }

    fun onViewAttached(host: PnrRetrievalView) {
        // attachHost must run first because the three setup calls below all read host; the
        // presenter is notified only after the toolbar, observers and field listeners are in
        // place.
        attachHost(host)
        setupToolbar()
        observeViewModel()
        initViews()
        uiController.onSuccessfulLogin()
    }

    /**
     * Every stream is observed with host.lifecycleOwner(), so delivery is tied to the host's
     * lifecycle and not to this component.
     */
    private fun observeViewModel() {
        with(host.viewModel) {
            // Each stream goes to its own adapter: loading to updateLoadingState, login result to
            // onPnrResponse, number and first-name errors both to updateErrorState, last-name
            // error to updateMissingFields, and passenger-data error to updateMissingLastName.
            loading().observe(host.lifecycleOwner(), LoadingFunction(uiController)::apply)
            getLoginResult().observe(host.lifecycleOwner(), PnrResponseFunction(uiController)::apply)
            // Action events pass through ModelResultObserver, which forwards a ContactOption only
            // when getContentIfNotHandled returns one.
            getActionEvent().observe(host.lifecycleOwner(), ModelResultObserver(uiController)::onModelResult)
            getNumberError().observe(host.lifecycleOwner(), BookingFieldErrorFunction(uiController)::apply)
            getFirstNameError().observe(host.lifecycleOwner(), BookingFieldErrorEventFunction(uiController)::apply)
            getLastNameError().observe(host.lifecycleOwner(), FirstNameMissingFunction(uiController)::apply)
            getPassengerDataError().observe(host.lifecycleOwner(), LastNameMissingFunction(uiController)::apply)
            getUiModel().observe(host.lifecycleOwner()) { uiModel ->
                showBannerMessage(uiModel)
            }
            getBackEvent().observe(host.lifecycleOwner()) { checkInSource ->
                onCheckInEvent(checkInSource)
            }
            getAldeLixUserChanged().observe(host.lifecycleOwner(), BetaUserSwitchFunction(uiController)::apply)
        }
    }

    private fun showBannerMessage(bannerUiModel: BannerUiModel) {
        // Each banner gets a new HideBannerFunction; invoking it resets the view model's UI model
        // flags.
        bannerUiComponent.displayBanner(bannerUiModel, HideBannerFunction(host.viewModel))
    }

    /**
     * The PublishEvent argument is ignored and getContentIfNotHandled is never called, so every
     * delivered back event calls onRetry.
     */
    private fun onCheckInEvent(checkInSourceEvent: PublishEvent<Unit>) {
        uiController.onRetry()
    }

    /**
     * The clicked view is ignored; every click on the alternative check-in button calls
     * onLoginSuccess.
     */
    private fun onAlternativeCheckInClick(view: View) {
        uiController.onLoginSuccess()
    }

    private fun bindFocusListener(view: TextInputLayout, viewModel: PnrLoginViewModel) {
        // The previous listener is captured and called inside the replacement, so its behaviour
        // still runs; assigning the new listener without capturing it would drop that behaviour.
        val internalFocusListener = view.editText?.onFocusChangeListener // remember current listener
        view.editText?.onFocusChangeListener = View.OnFocusChangeListener { field, isFocused ->
            internalFocusListener?.onFocusChange(field, isFocused) // call internal first
            if (isFocused) {
                // Gaining focus on any of the three fields emits a back event on the view model;
                // losing focus does not.
                viewModel.emitBackEvent()
            }
            // Comparing with false counts a missing text as non-empty: focused with "AB" gives
            // true, focused with empty text gives false, and unfocused always gives false.
            val showClearButton = isFocused && view.editText?.text?.isNotEmpty() != false
            view.setEndIconVisible(showClearButton)
        }
    }

    /**
     * Normal and error hint colors differ only in the color resource; each show method sets the
     * error color and its matching clear method restores this one.
     */
    private fun setNormalHintColor(view: TextInputLayout) {
        view.setDefaultHintTextColor(ContextCompat.getColor(view.context, ColorResources.hintDefault).toColorStateList())
    }

    private fun setErrorHintColor(view: TextInputLayout) {
        view.setDefaultHintTextColor(ContextCompat.getColor(view.context, ColorResources.hintError).toColorStateList())
    }

    private fun isAlternativeCheckInVisible(): Boolean {
        // Read once per call; initViews calls it three times, so all three alternative check-in
        // views follow the flag as read during setup.
        return featureConfig.isTravelDocumentSwitchActive
    }

    private fun setupToolbar() = with(host.binding) {
        // The toolbar back button calls onToolbarNavigate, which forwards to the presenter's
        // onLoginScreenReady.
        val config = ToolbarConfiguration(
            hasBackButton = true,
            title = getStringValue(StringResources.v2_pnrlogin_header_title),
            backButtonAction = { onToolbarNavigate() },
            scrollOutlineNestedScrollView = scrollView,
        )

        toolbarConfigurator.bindCollapsingToolbar(componentCollapsingToolbar, config)
    }

    private fun onToolbarNavigate() {
        uiController.onLoginScreenReady()
    }


    private fun initViews() = with(host.binding) {
        // Filters are assigned before the fields are prefilled below, and TextView.setText applies
        // input filters, so stored credentials are filtered the same way as typed text.
        etBookingNumber.filters = pnrLoginInputFilters.bookingNumberFilters()
        etFirstname.filters = pnrLoginInputFilters.firstNameFilters()
        etLastname.filters = pnrLoginInputFilters.lastNameFilters()
        appBarLayout.attachComposeView(bannerUiComponent)

        composeView.setContent {
            AppTheme {
                // The proceed button of this content ends in onLoginPrompt, the same presenter
                // call as the keyboard action on the last-name field.
                PnrRetrievalContent(uiController).renderContent()
            }
        }

        // The last-name field's IME action submits the form through onEditorAction.
        etLastname.setOnEditorActionListener(::onEditorAction)

        textViewAlternativeCheckInTitle.setVisibleOrGone(isAlternativeCheckInVisible())
        fullcheckinLoginAlternativeCheckinSubheading.setVisibleOrGone(isAlternativeCheckInVisible())
        // The description is set even when the flag hides these views.
        fullcheckinLoginAlternativeCheckinSubheading.text =
            alternativeCheckInDescriptionProvider.formatFlavor(generalConfig.locale)
        buttonAlternativeCheckIn.setVisibleOrGone(isAlternativeCheckInVisible())
        buttonAlternativeCheckIn.setOnClickListener(::onAlternativeCheckInClick)
        val viewModel = host.viewModel
        bindFocusListener(loginPnrInputFirstName, viewModel)
        bindFocusListener(loginPnrInputLastName, viewModel)
        bindFocusListener(loginPnrInputBookingNumber, viewModel)
        loginPnrInputFirstName.setErrorEnabled()
        loginPnrInputLastName.setErrorEnabled()
        loginPnrInputBookingNumber.setErrorEnabled()
        // The field is prefilled before its TextWatcher is added, so the stored number is not
        // echoed to updateNumber; reversing the order would push it into the view model once
        // during setup.
        etBookingNumber.setText(host.viewModel.getCurrentCredentials().number)
        etBookingNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the full current text, not just the change.
                host.viewModel.updateNumber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etBookingNumber.setErrorEnabled()
        // Stored names are shown normalized to ASCII; because the watcher is added afterwards, the
        // view model receives the normalized form only on a later text change.
        etFirstname.setText(host.viewModel.getCurrentCredentials().firstName.normalizeToAscii())
        etFirstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                host.viewModel.updateFirstName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etFirstname.setErrorEnabled()
        // Same order as the first name: the normalized text is shown without calling
        // updateLastName.
        etLastname.setText(host.viewModel.getCurrentCredentials().lastName.normalizeToAscii())
        etLastname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                host.viewModel.updateLastName(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        etLastname.setErrorEnabled()
    }

    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Every action id and key event is handled the same way, and returning true reports the
        // action as consumed.
        uiController.onLoginPrompt()
        return true
    }

    /**
     * These three action entry points each forward to one presenter method and touch no views.
     */
    fun onLoginActionTriggered() {
        uiController.refreshPnrDataIfNeeded()
    }

    fun onRegisterActionTriggered() {
        uiController.onNavigateToLogin()
    }

    fun onHelpActionTriggered() {
        uiController.onLoginComplete()
    }

    /**
     * Displays the loading overlay
     */
    fun showLoadingOverlay() {
        host.binding.layoutLoading.root.show()
        // The close button stays disabled while the overlay is shown; hideLoadingOverlay is the
        // only method here that re-enables it.
        host.binding.componentCollapsingToolbar.closeButton.isEnabled = false
    }

    /**
     * Shows booking number error
     */
    fun showBookingNumberError() {
        // Sets the field's error flag and switches its layout hint to the error color;
        // clearBookingNumberError reverses both.
        host.binding.etBookingNumber.setError(true)
        setErrorHintColor(host.binding.loginPnrInputBookingNumber)
    }

    /**
     * Shows first name error
     */
    fun showFirstNameError() {
        host.binding.etFirstname.setError(true)
        setErrorHintColor(host.binding.loginPnrInputFirstName)
    }

    /**
     * Shows last name error
     */
    fun showLastNameError() {
        host.binding.etLastname.setError(true)
        setErrorHintColor(host.binding.loginPnrInputLastName)
    }

    /**
     * Hides the loading overlay
     */
    fun hideLoadingOverlay() {
        host.binding.layoutLoading.root.hide()
        host.binding.componentCollapsingToolbar.closeButton.isEnabled = true
    }

    /**
     * Clears booking number error
     */
    fun clearBookingNumberError() {
        host.binding.etBookingNumber.setError(false)
        setNormalHintColor(host.binding.loginPnrInputBookingNumber)
    }

    /**
     * Clears all field errors
     */
    fun clearAllErrors() {
        // Resets hint colors and error flags on all three fields in one call.
        setNormalHintColor(host.binding.loginPnrInputFirstName)
        setNormalHintColor(host.binding.loginPnrInputLastName)
        setNormalHintColor(host.binding.loginPnrInputBookingNumber)
        host.binding.etLastname.setError(false)
        host.binding.etFirstname.setError(false)
        host.binding.etBookingNumber.setError(false)
    }

    /**
     * Clears first name error
     */
    fun clearFirstNameError() {
        host.binding.etFirstname.setError(false)
        // Only this clear method also calls setErrorEnabled(false) on its layout; clearAllErrors
        // and the other clear methods leave that setting untouched.
        host.binding.loginPnrInputFirstName.setErrorEnabled(false)
        setNormalHintColor(host.binding.loginPnrInputFirstName)
    }

    /**
     * Clears last name error
     */
    fun clearLastNameError() {
        host.binding.etLastname.setError(false)
        setNormalHintColor(host.binding.loginPnrInputLastName)
    }
}
