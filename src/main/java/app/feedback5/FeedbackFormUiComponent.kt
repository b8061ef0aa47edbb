/*
 * Binds the feedback form screen and turns its rating, topic checkboxes, issue text and screenshot
 * into a FeedbackModel and back. attachHost wires the toolbar, banner, buttons, link texts and
 * observers, then asks the view model for unfinished feedback. That feedback arrives through the
 * feedbackData observer and fills the inputs. onAttached hands this component to the presenter,
 * which then calls back into setScreenshot and the label methods. viewModel.selectedUri is the
 * shared record of the attached screenshot, and drafts and sends both go through buildFeedback.
 */
package app.feedback5

import android.net.Uri
import feedback3.FeedbackGroup
import feedback3.HelpTopic
import app.feedback.model.FeedbackModel
import app.feedback.model.FeedbackParameter
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.res.ResourceIds
import app.text.TextCleaner
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.binding4.FlightFormBinding
import app.ui.extension.attachComposeView
import app.ui.extension.copyTextToClipboard
import app.ui.extension.refreshState
import app.ui.extension.show
import app.ui.extension.showIf
import app.ui.html.HtmlTextBinder
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import datetime.DateProvider
import java.util.UUID

class FeedbackFormUiComponent(
    val uiController: FeedbackFormPresenter,
    private val bannerUiComponent: BannerUiComponent,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val textWithLinkUiComponent: HtmlTextBinder,
    private val currentDateTimeProvider: DateProvider,
) : UiComponent<FeedbackFormView>() {

    val binding: FlightFormBinding get() = host.binding

    val viewModel: FeedbackFormViewModel get() = host.viewModel

    /**
     * binding and viewModel are read through host, so super.attachHost must run first.
     * observeState runs before fetchNonCompletedFeedbackIfExist, so feedbackData is already
     * observed when the fetch result is posted.
     */
    override fun attachHost(host: FeedbackFormView) {
        super.attachHost(host)
        setupToolbar()
        binding.appBar.attachComposeView(bannerUiComponent)
        setupButtons()
        setupWontBeAnsweredLink()
        observeState()
        setupIssueTextWatcher()
        resetIssueInput()
        setupScreenshotDescriptionLink()
        viewModel.fetchNonCompletedFeedbackIfExist()
    }

    fun onAnalyticsRequested() = uiController.trackScreenView()

    override fun onAttached() = uiController.setUiComponent(uiComponent = this)

    /**
     * The draft is built from current inputs with readyToSend false. The send button uses true
     * instead.
     */
    fun saveDraft() {
        viewModel.saveFeedback(buildFeedback(readyToSend = false))
    }

    /**
     * Makes the debug label visible and lets a tap copy its text to the clipboard, with "Copied"
     * as the label.
     */
    fun showDebugParameters(debugParameters: String) {
        binding.labelNine.show()
        binding.labelNine.text = debugParameters
        val debugParametersView = binding.labelNine
        debugParametersView.setOnClickListener { debugParametersView.copyTextToClipboard("Copied") }
    }

    fun onScreenshotSelected(uri: Uri) = uiController.onImagePicked(uri)

    fun onScreenshotCaptured(it: Uri) = uiController.onImageCaptured(it)

    fun showSubmitted() {
        binding.titleText.text = getStr(ResourceIds.screenshotAttachedButtonLabel)
    }

    fun showSubmitError() {
        binding.titleText.text = getStr(ResourceIds.noScreenshotButtonLabel)
    }

    /**
     * Any exception from setting the image, refreshing it or assigning selectedUri goes to
     * CrashReporter and is not rethrown. If the failure happens before the assignment, selectedUri
     * keeps its old value.
     */
    fun setScreenshot(imgUri: Uri?) = runCatching {
        binding.imageView.setImageURI(imgUri)
        binding.imageView.refreshState()
        viewModel.selectedUri = imgUri
    }.onFailure(CrashReporter::recordException)

    /**
     * True as soon as any single input is filled. For example, rating 0, no topics and empty text
     * but a selected screenshot still returns true.
     */
    fun hasContent(): Boolean {
        val ratingSet = binding.ratingBar.rating != 0F
        val categoriesSet = selectedTopics().isNotEmpty()
        val issueSet = !binding.inputLayout.editText?.text.isNullOrEmpty()
        val screenshotSet = viewModel.hasSelectedUri()
        return ratingSet || categoriesSet || issueSet || screenshotSet
    }

    /**
     * Rating and image are applied only when non-null, but content is always written. Categories
     * only check boxes and never uncheck them.
     */
    private fun populateFeedback(feedback: FeedbackModel) {
        feedback.rating?.let { binding.ratingBar.rating = it.toFloat() }
        feedback.img?.let { setScreenshot(Uri.parse(it)) }
        binding.flightNumberInput.setText(feedback.content)
        binding.flightNumberInput.refreshState()
        feedback.category.checkCategories()
    }

    private fun resetIssueInput() {
        binding.flightNumberInput.refreshState()
    }

    /**
     * Strings are compared with HelpTopic enum names, and unknown strings are ignored.
     * buildFeedback stores topics with toString(), so a topic round-trips only where that equals
     * its name. This checkbox mapping must stay identical to the one in selectedTopics.
     */
    private fun List<String>.checkCategories() {
        for (topic in this) {
            when (topic) {
                HelpTopic.FLIGHT_SEARCH_BOOKING.name -> binding.checkBoxTuesday.isChecked = true
                HelpTopic.CHECK_IN_BOARDING_PASS.name -> binding.checkBoxMonday.isChecked = true
                HelpTopic.FLIGHT_STATUS.name -> binding.checkBoxWednesday.isChecked = true
                HelpTopic.MANAGE_MY_BOOKING.name -> binding.checkBoxSaturday.isChecked = true
                HelpTopic.LANGUAGE.name -> binding.checkBoxFriday.isChecked = true
                HelpTopic.GENERAL_SUGGESTION_APP.name -> binding.checkBoxThursday.isChecked = true
            }
        }
    }

    private fun getStr(id: Int) = binding.getStringValue(id)

    private fun setupWontBeAnsweredLink() {
        textWithLinkUiComponent.bind(binding.labelSeven, htmlStringRes = ResourceIds.feedbackWontBeAnsweredLink) {
            uiController.onUrlClicked(it)
        }
    }

    private fun setupScreenshotDescriptionLink() {
        textWithLinkUiComponent.bind(binding.labelEight, htmlStringRes = ResourceIds.screenshotDescriptionLink) {
            uiController.onUrlClicked(it)
        }
    }

    private fun observeState() {
        // getContentIfNotHandled hands each uiState event to the presenter once, so a redelivered
        // value is not processed again. A banner dismiss clears the banner error.
        viewModel.uiState.toNonNullLiveData().observe {
            it.getContentIfNotHandled()?.let { event -> uiController.onEvent(event) }
        }
        viewModel.bannerState.observe {
            bannerUiComponent.displayBanner(it) { viewModel.clearBannerError() }
        }
        viewModel.loading.observe(binding.includeFooter.loadingOverlay::showIf)
        viewModel.feedbackData.observe(::populateFeedback)
    }

    private fun setupButtons() {
        binding.titleText.setOnClickListener { uiController.onSubmitClicked() }
        // The compose send button sends with readyToSend true. The titleText click is routed to
        // the presenter's submit check instead.
        binding.composeTop.setContent {
            AppTheme.groupAppTheme {
                FeedbackFormComposable(onSendButtonClick = {
                    viewModel.sendFeedback(buildFeedback(readyToSend = true))
                })
            }
        }
    }

    private fun setupIssueTextWatcher() {
        binding.flightNumberInput.addTextChangedListener(TextCleaner.createWatcher())
    }

    private fun setupToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            binding = binding.includeToolbar,
            configuration = ToolbarConfiguration(
                hasBackButton = true,
                title = getStr(ResourceIds.feedbackFormTitle),
                backButtonAction = { host.onBackPressed() }
            )
        )
    }

    /**
     * The id comes from the loaded feedback when there is one. Otherwise each call creates a new
     * random UUID, so two drafts saved without loaded feedback get different ids. The float rating
     * is truncated, for example 3.5 becomes 3.
     */
    private fun buildFeedback(readyToSend: Boolean) = FeedbackModel(
        id = viewModel.feedbackData.value?.id ?: UUID.randomUUID().toString(),
        name = FeedbackGroup.FEEDBACK_APP.value,
        boundId = "",
        date = currentDateTimeProvider.now,
        rating = binding.ratingBar.rating.toInt(),
        category = selectedTopics().map { it.toString() },
        content = binding.flightNumberInput.text.toString(),
        params = viewModel.optionalParameters.toServiceParameters(),
        img = viewModel.selectedUri?.toString(),
        readyToSend = readyToSend
    )

    /**
     * The result follows the map's insertion order. For example, checkBoxMonday and checkBoxFriday
     * checked gives [CHECK_IN_BOARDING_PASS, LANGUAGE].
     */
    private fun selectedTopics(): List<HelpTopic> = with(binding) {
        mapOf(
            HelpTopic.FLIGHT_SEARCH_BOOKING to checkBoxTuesday.isChecked,
            HelpTopic.CHECK_IN_BOARDING_PASS to checkBoxMonday.isChecked,
            HelpTopic.FLIGHT_STATUS to checkBoxWednesday.isChecked,
            HelpTopic.MANAGE_MY_BOOKING to checkBoxSaturday.isChecked,
            HelpTopic.LANGUAGE to checkBoxFriday.isChecked,
            HelpTopic.GENERAL_SUGGESTION_APP to checkBoxThursday.isChecked
        ).filterValues { it }.keys.toList()
    }

    /**
     * A null receiver or null parameters gives an empty list. Otherwise each key-value pair
     * becomes one StringParameter.
     */
    private fun FeedbackOptionalParameters?.toServiceParameters():
            List<FeedbackParameter.StringParameter> =
        this?.parameters?.map { (key, value) ->
            FeedbackParameter.StringParameter(key, value)
        } ?: emptyList()
}
