/*
 * Binds the add-booking screen's views to its view model and presenter. attachHost configures the
 * toolbar, registers view-model observers, then wires the fields. onAttached attaches this
 * component to the presenter, which then calls back into the loading and error methods here. Text
 * watchers copy every edit into the view model, where the presenter later reads it as credentials.
 * Error display sets each field's error flag and hint colour, and clearErrors resets both for all
 * three fields.
 */
package app.addbooking

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.common.normalizeToAscii
import app.config5.FeatureConfig
import app.config5.GeneralConfig
import app.flavor.FlavorFormatter
import app.callback2.VoidAction
import app.aldelix.AldeLixToastNotifier
import app.inputfilter.PnrLoginInputFilters
import app.res.ColorResources
import app.res.ResourceIds
import app.theme2.groupAppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.extension.*
import app.ui.textfield.setErrorEnabled as setEnabledState
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue
import com.google.android.material.textfield.TextInputLayout
import brinenor.BrineNorUiComponent

class AddBookingToProfileUiComponent(
    private val uiController: AddBookingToProfilePresenter,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val bannerUiComponent: BannerUiComponent,
    private val pnrLoginInputFilters: PnrLoginInputFilters,
    private val featureConfig: FeatureConfig,
    private val alternativeCheckInDescriptionProvider: FlavorFormatter,
    private val generalConfig: GeneralConfig,
    private val aldeLixUserToastPresenter: AldeLixToastNotifier,
    private val aldeLixUserTracker: VoidAction,
) : UiComponent<AddBookingToProfileUi>() {

    val presenter: AddBookingToProfilePresenter
        get() = uiController

    /**
     * Each setup step reads host, so they follow super.attachHost.
     */
    override fun attachHost(host: AddBookingToProfileUi) {
        super.attachHost(host)
        setupToolbar()
        observeViewModel()
        bindViews()
    }

    /**
     * Attaching the presenter also reports the home screen as opened to the in-app message
     * trigger.
     */
    override fun onAttached() {
        presenter.attachView(this@AddBookingToProfileUiComponent)
    }

    /**
     * The brineNor component is attached to the host before its compose view is added as an
     * app-bar header.
     */
    private fun setupToolbar() = with(host.binding) {
        val toolbarSettings = ToolbarConfiguration(
            hasExitButton = true,
            hasFeedbackButton = true,
            title = getStringValue(ResourceIds.addBookingTitle),
            withParallaxView = true,
            scrollOutlineNestedScrollView = scrollView
        )
        toolbarConfigurator.bindCollapsingToolbar(
            binding = componentCollapsingToolbar,
            configuration = toolbarSettings
        )
        brineNorUiComponent.attach(host = host)
        appBarLayout.addHeaderView(brineNorUiComponent.composeView)
    }

    /**
     * Both the Compose proceed button and the keyboard action on the last-name field call
     * onAddBookingProceed.
     */
    private fun bindViews() = with(host.binding) {
        bookingNumberField.filters = pnrLoginInputFilters.bookingNumberFilters()
        firstNameField.filters = pnrLoginInputFilters.firstNameFilters()
        lastNameField.filters = pnrLoginInputFilters.lastNameFilters()
        appBarLayout.attachComposeView(bannerUiComponent)
        composeView.setContent {
            groupAppTheme {
                AddBookingToProfileComposable(onProceedButtonClick = presenter::onAddBookingProceed)
            }
        }
        with(lastNameField) {
            // Returning true marks every editor action on the last-name field as handled.
            setOnEditorActionListener { _, _, _ ->
                presenter.onAddBookingProceed()
                true
            }
        }
        // One feature flag shows or hides all three alternative check-in views; the description
        // text is still formatted for the configured locale either way.
        textViewAlternativeCheckInTitle.setVisibleOrGone(isFeatureEnabled())
        alternativeCheckInDescription.apply {
            setVisibleOrGone(isFeatureEnabled())
            text = alternativeCheckInDescriptionProvider.formatFlavor(generalConfig.locale)
        }
        buttonAlternativeCheckIn.apply {
            setVisibleOrGone(isFeatureEnabled())
            setOnClickListener { presenter.onAlternativeCheckIn() }
        }

        with(host.viewModel) {
            addBookingInputBookingNumber.chainFocusListener(this)
            addBookingInputFirstName.chainFocusListener(this)
            addBookingInputLastName.chainFocusListener(this)

            addBookingInputBookingNumber.setEnabledState()
            addBookingInputFirstName.setEnabledState()
            addBookingInputLastName.setEnabledState()
            bookingNumberField.apply {
                // The prefill runs before the watcher is added, so setting it does not write back
                // into the view model.
                setText(credentials.number)
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(editable: Editable?) = host.viewModel.setPnrNumber(editable.toString())
                    }
                )
            }
            bookingNumberField.setEnabledState()
            firstNameField.apply {
                // Names are shown ASCII-normalized; once the user edits a field, the watcher
                // stores the normalized text in the view model.
                setText(credentials.firstName.normalizeToAscii())
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(editable: Editable?) = host.viewModel.setFirstName(editable.toString())
                    }
                )
            }
            firstNameField.setEnabledState()
            lastNameField.apply {
                setText(credentials.lastName.normalizeToAscii())
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                        override fun afterTextChanged(editable: Editable?) = host.viewModel.setLastName(editable.toString())
                    }
                )
            }
            lastNameField.setEnabledState()
        }
    }

    // Keeps an existing focus listener; the end icon shows only while the focused field is not empty
    private fun TextInputLayout.chainFocusListener(viewModel: AddBookingToProfileViewModel) {
        val originalListener = editText?.onFocusChangeListener
        editText?.setOnFocusChangeListener { v, hasFocus ->
            originalListener?.onFocusChange(v, hasFocus)

            // Every focus gain calls viewModel.finish(); losing focus does not.
            if (hasFocus) {
                viewModel.finish()
            }

            // The != true check also covers a missing editText or text: a focused field with a
            // null text shows the icon, as "AB" does, while an empty text hides it.
            isEndIconVisible = hasFocus && editText?.text?.isEmpty() != true
        }
    }

    /**
     * Loading and booking results go to the presenter. Update events are consumed once each.
     * Banner models are shown with a dismiss callback that clears the model. finishEvent clears
     * field errors.
     */
    private fun observeViewModel() = with(host.viewModel) {
        observe(loading(), presenter::onLoading)
        observe(addBookingResult, presenter::onBookingAdded)
        val actionPresenter = presenter
        observe(updateEvent) { it.getContentIfNotHandled()?.let(actionPresenter::onAction) }
        observe(uiModel) { errorUiModel ->
            bannerUiComponent.displayBanner(errorUiModel) { host.viewModel.clearUiModel() }
        }
        observe(finishEvent) {
            presenter.clearErrors()
        }
    }

    /**
     * Delegates to the presenter, which reports the home screen as closed to the in-app message
     * trigger.
     */
    fun onStartSession() {
        presenter.suspendInAppMessages()
    }

    /**
     * The presenter always passes a non-null Boolean here; the tracker runs before the toast.
     */
    fun onAldeLixUserChanged(isAldeLixUserChanged: Boolean?) {
        aldeLixUserTracker.invoke()
        aldeLixUserToastPresenter.onAldeLixUserChanged(isAldeLixUserChanged)
    }

    fun onNotNowClicked() {
        presenter.onNotNowClicked()
    }

    /**
     * The share button is disabled while loading and re-enabled by hideLoading.
     */
    fun showLoading() = with(host.binding) {
        this.loadingBinding.root.show()
        componentCollapsingToolbar.shareButton.isEnabled = false
    }

    fun hideLoading() = with(host.binding) {
        this.loadingBinding.root.hide()
        componentCollapsingToolbar.shareButton.isEnabled = true
    }

    /**
     * Counterpart of the show*Error methods: it resets the hint colour of all three layouts and
     * the error flag of all three fields.
     */
    fun clearErrors() = with(host.binding) {
        this.addBookingInputBookingNumber.applyNormalHint()
        this.addBookingInputFirstName.applyNormalHint()
        this.addBookingInputLastName.applyNormalHint()
        this.bookingNumberField.setError(false)
        this.firstNameField.setError(false)
        this.lastNameField.setError(false)
    }

    private fun TextInputLayout.applyNormalHint() {
        defaultHintTextColor = ContextCompat.getColor(context, ColorResources.hintDefault).toColorStateList()
    }
    /**
     * Used for both MissingPnr and InvalidPnr; it sets the field error and the error-coloured hint
     * together.
     */
    fun showBookingNumberError() {

        with(host.binding) {
            this.bookingNumberField.setError(true)
            this.addBookingInputBookingNumber.applyErrorHint()
        }
    }

    fun showFirstNameError() {
        with(host.binding) {
            this.firstNameField.setError(true)
            this.addBookingInputFirstName.applyErrorHint()
        }
    }

    fun showLastNameError() {

        with(host.binding) {
            this.lastNameField.setError(true)
            this.addBookingInputLastName.applyErrorHint()
        }
    }

    private fun TextInputLayout.applyErrorHint() {
        defaultHintTextColor = ContextCompat.getColor(context, ColorResources.hintError).toColorStateList()
    }

    /**
     * This single flag decides whether the alternative check-in title, description and button are
     * shown.
     */
    private fun isFeatureEnabled(): Boolean = featureConfig.isFeatureEMiFlow
}
