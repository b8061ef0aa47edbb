/*
 * Runs the after-flight feedback form for one flight out of a list of flights, binding the
 * toolbar, banner, loading overlay, rating questions, comment field, progress indicator, next
 * button and confirm dialog into the host screen and passing user actions to the presenter.
 * attachHost builds the fixed parts and zeroes the slider ratings, then waits for the flight
 * items; each emission picks the current flight by the view model's currentIndex, rebuilds the
 * flight-specific content and requests stored feedback, which applyFeedback replays into ratings
 * and the comment. buildFeedback later packs answers, comment and flight data into a FeedbackModel
 * kept on the view model. binding and viewModel read through the host, so both work only after
 * attachHost has run.
 */
package feedback.afterflight

import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.isGone
import app.analytics.TrackingManager
import app.common.CurrentDateTimeProvider
import app.common.ResourcesProvider
import app.dialog.DefaultDialog
import app.feedback.mapping.FlightDataForFeedbackUiModel
import app.feedback.model.FeedbackField
import app.feedback.model.FeedbackModel
import com.ixlelia.lhgroupapp.feedback.databinding.FragmentFeedbackAfterFlightFormBinding
import app.feedback.model.FeedbackParameter
import app.livedata.toNonNullLiveData
import app.res.R
import app.text.TextCleaner
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.compose.clearFocusOnKeyboardDismiss
import androidx.compose.runtime.livedata.observeAsState
import app.ui.extension.attachComposeView
import app.ui.extension.showIf
import app.ui.html.HtmlTextBinder
import app.ui.lifecycle.UiComponent
import app.ui.textarea.TextArea
import feedback.afterflight2.AfterFlightFeedbackSollaLia
import feedback.afterflight2.Questions
import feedback.afterflight.ui.AfterFlightFeedbackNext
import app.feedback5.FeedbackPageParameterCreator
import feedback3.FeedbackGroup
import feedback3.FlightKey
import routing.indicator.SollaLiaMapper

/**
 * Acts as the view side for FeedbackAfterFlightPresenter: onAttached hands this instance to the
 * presenter, and the presenter reaches the form through the public methods below.
 */
class FeedbackAfterFlightFormUiComponent(
    val uiController: FeedbackAfterFlightPresenter,
    private val bannerUiComponent: BannerUiComponent,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val currentDateTimeProvider: CurrentDateTimeProvider,
    private val trackingManager: TrackingManager,
    private val stringProvider: ResourcesProvider,
    private val textWithLinkUiComponent: HtmlTextBinder,
    private val feedbackPageParameterCreator: FeedbackPageParameterCreator,
    private val sollaLiaUiModelMapper: SollaLiaMapper
) : UiComponent<FeedbackAfterFlightScreen>() {

    companion object {}

    /**
     * Written only in prepareFormWithPrefilledData, from the string named
     * feedback_afterFlightForm_questionContent, and shown in textQuestionContent.
     */
    private var questionContent: String = ""

    // Sets a zero rating for every slider question that has its own text
    private fun resetSliderQuestions() {
        // until excludes 7, so the loop checks slider questions 1 to 6.
        for (i in 1 until 7) {
            val questionKey = "feedback_afterFlightForm_sliderQuestion$i"
            val questionText = stringProvider.getStringByName(questionKey)
            // A lookup that is blank or returns the key itself counts as having no text. For
            // example, if sliderQuestion6 resolves to "feedback_afterFlightForm_sliderQuestion6",
            // no rating is created for it.
            if (questionText.isNotBlank() && questionText != questionKey) {
                viewModel.updateRating(questionKey, 0)
            }
        }
        // The rating content is rebound after all zero ratings are set, and it then follows
        // viewModel.answers.
        setupStarRating()
    }

    private fun applyFeedback(feedback: FeedbackModel) {
        // Only ratings and the comment are restored
        feedback.params.forEach {
            // The values "null" and "not rated" are skipped. buildFeedback writes "not rated" for
            // unanswered questions, so a question left unanswered stays unrated after a round
            // trip.
            if (it.name.startsWith("feedback_afterFlightForm_sliderQuestion") &&
                it.value != "null" &&
                it.value != "not rated"
            ) {
                // Any other value must be an integer string, because toInt throws otherwise.
                viewModel.changeRating(it.name, it.value.toInt())
            }

            if (it.name == "feedback_afterFlightForm_questionContent") {
                // Rebuilds the comment field with the stored text. The remember key in
                // setupCommentField then starts a fresh text state.
                setupCommentField(it.value)
            }
        }
        // Rebinds the ratings after every stored parameter has been applied.
        setupStarRating()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // toNonNullLiveData wraps successEvent, so the observer only runs for emitted events.
            successEvent.toNonNullLiveData().observe {
                // The event is consumed once, so observing it again does not leave the screen a
                // second time.
                // Guess: success leads to the thanks page (the presenter's navigateToThanks).
                it?.getContentIfNotHandled()?.let {
                    uiController.navigateToThanks()
                }
            }
            buttonState.observe {
                // Each banner from buttonState is shown. Its dismiss callback clears the button's
                // loading state on the view model.
                it?.let { banner -> bannerUiComponent.displayBanner(banner) { viewModel.clearButtonLoading() } }
            }
            // Shows or hides the loading overlay to match each loading value.
            loading.observe(binding.layoutLoading.loadingOverlay::showIf)
        }
    }

    /**
     * Returns a callback bound to one question key. For example,
     * onSelectRatingChanged("feedback_afterFlightForm_sliderQuestion2")(4) calls changeRating with
     * that key and 4.
     */
    private fun onSelectRatingChanged(questionKey: String): (Int) -> Unit {
        return { rating ->
            viewModel.changeRating(questionKey, rating)
        }
    }

    private fun prepareFormWithPrefilledData(feedbackItems: Map<FlightKey, FlightDataForFeedbackUiModel>) {
        viewModel.feedbackItems = feedbackItems
        // Picks the flight key at currentIndex in the map's iteration order. With three flights
        // and currentIndex 1, the second key is used. An index at or above the size throws
        // IndexOutOfBoundsException.
        viewModel.flightFeedbackId = viewModel.feedbackItems.toList()[viewModel.currentIndex].first
        questionContent = stringProvider.getStringByName("feedback_afterFlightForm_questionContent")
        binding.textQuestionContent.text = questionContent
        // feedbackItems and flightFeedbackId must be set before these calls, because they read the
        // current item, the flight counter and isFirstFlight.
        updateVisibilityByState()
        setupSollaLia()
        setupNextButton()
        setupLinkText()
        // The observer is registered before retrieveFeedbacksById, so the loaded feedback reaches
        // applyFeedback.
        viewModel.feedbackLiveData.observe { it?.let(::applyFeedback) }
        viewModel.retrieveFeedbacksById()
    }

    private fun submitFeedback() {
        // Guess: the dialog's send goes on without asking again.
        trackingManager.trackFeedbackSent(viewModel.getFlightProgressText())
        uiController.proceedSendFeedbackAfterFlight()
    }

    private fun setupCommentField(commentContent: String = "") {
        binding.composeViewCommentField.setContent {
            AppTheme {
                // Typed text lives only in this local state. The presenter sees it only when focus
                // is lost, after TextCleaner has processed it.
                var textFieldValue by remember(commentContent) { mutableStateOf(TextFieldValue(commentContent)) }
                TextArea(
                    label = "",
                    value = textFieldValue,
                    onValueChange = { textFieldValue = it },
                    modifier = Modifier
                        .clearFocusOnKeyboardDismiss()
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_medium),
                            vertical = dimensionResource(R.dimen.spacing_large)
                        ),
                    onFocusLost = {
                        // The comment is cleaned up before it is handed over
                        val builder = SpannableStringBuilder(textFieldValue.text)
                        TextCleaner.clean(builder)
                        uiController.onCommentChanged(builder.toString())
                    }
                )
            }
        }
    }

    private fun setupDefaultCommentField() {
        // Starts with an empty comment until stored feedback replaces it through applyFeedback.
        setupCommentField()
    }

    private fun setupNextButton() {
        binding.composeViewNextButton.setContent {
            // The label comes from a string resource id chosen by the view model, and it is read
            // again on each composition.
            val buttonText = stringProvider.getString(viewModel.getNextButtonText())
            AppTheme {
                AfterFlightFeedbackNext(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
                        .padding(
                            top = dimensionResource(R.dimen.spacing_large),
                            bottom = dimensionResource(R.dimen.spacing_medium)
                        ),
                    text = buttonText,
                    // Guess: the button sends this flight's form; back (as the toolbar's) closes it.
                    onClick = {
                        uiController.onSendFeedbackClicked()
                    },
                    onBackClick = {
                        uiController.onDoneClicked()
                    },
                    showBackButton = !viewModel.isFirstFlight(),
                )
            }
        }
    }

    private fun setupSollaLia() {
        binding.composeViewSollaLia.setContent {
            AppTheme {
                AfterFlightFeedbackSollaLia(
                    uiModel = sollaLiaUiModelMapper.createIndicator(
                        viewModel.getCurrentFeedbackItem(),
                        viewModel.getFlightCounter(),
                        viewModel.feedbackItems.size
                    ),
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
                        .padding(top = dimensionResource(R.dimen.spacing_medium))
                )
            }
        }
    }

    private fun setupStarRating() {
        binding.composeViewStarRating.setContent {
            AppTheme {
                // observeAsState makes the questions recompose whenever answers changes. Before
                // the first value, answers is null and an empty list is shown.
                val answers by viewModel.answers.observeAsState()
                Questions(answers.orEmpty(), ::onSelectRatingChanged)
            }
        }
    }

    private fun setupLinkText() {
        // The link is only ever made visible here, never hidden.
        // Guess: the link shows with the description, on the first flight only.
        if (viewModel.isFirstFlight()) {
            val textView = binding.textLink
            // Binds the HTML link text so that clicking the link calls the presenter's
            // onServiceLinkClicked.
            textWithLinkUiComponent.bind(
                textView,
                R.string.feedback_after_flight_form_link_text,
                uiController::onServiceLinkClicked
            )
            textView.visibility = View.VISIBLE
        }
    }

    private fun updateDialog(showDialog: Boolean) {
        // Each call replaces the whole dialog content, and showDialog is passed as enabled.
        // Cancel, close and dismiss all call updateDialog(false), while send calls submitFeedback.
        binding.composeViewDialog.setContent {
            val nextButtonText = stringProvider.getString(viewModel.getNextButtonText())
            AppTheme {
                val title = stringProvider.getString(R.string.feedback_after_flight_dialog_title)
                // The message is formatted with the same next-button text as the button, so it
                // names the action that sending will take.
                val message = stringProvider.getStringFormatted(R.string.feedback_after_flight_dialog_message, nextButtonText)
                val closeText = stringProvider.getString(R.string.feedback_after_flight_dialog_close)
                val cancelText = stringProvider.getString(R.string.feedback_after_flight_dialog_cancel)
                val sendText = stringProvider.getString(R.string.feedback_after_flight_dialog_send)
                DefaultDialog(
                    header = title,
                    enabled = showDialog,
                    description = message,
                    secondaryButtonText = cancelText,
                    secondaryButtonAction = { updateDialog(false) },
                    primaryButtonText = sendText,
                    primaryButtonAction = { submitFeedback() },
                    onCloseAction = { updateDialog(false) },
                    primaryButtonContentDescription = sendText,
                    onDismissAction = { updateDialog(false) },
                )
            }
        }
    }

    private fun updateVisibilityByState() {
        // A flight whose feedbackAvailable is false shows the completed layout and hides the open
        // form; otherwise the reverse.
        if (!viewModel.getCurrentFeedbackItem().feedbackAvailable) {
            binding.layoutOpen.isGone = true
            binding.layoutCompleted.isGone = false
        } else {
            binding.layoutOpen.isGone = false
            binding.layoutCompleted.isGone = true
        }
    }

    /**
     * Registers this component with the presenter.
     */
    override fun onAttached() = uiController.setUiComponent(this)

    override fun attachHost(host: FeedbackAfterFlightScreen) {
        // super.attachHost must run first, because binding and viewModel read through host.
        super.attachHost(host)
        setupToolbar()
        host.binding.appBarLayout.attachComposeView(bannerUiComponent)
        // The description is shown only on the first flight. It is set once here and not changed
        // when the items change.
        host.binding.layoutDescription.showIf(viewModel.isFirstFlight())
        observeViewModel()
        // Zeroes the slider ratings before any stored feedback arrives, so applyFeedback only
        // overrides the ratings that were saved.
        resetSliderQuestions()

        // Fires again for each non-null emission of the items, and each emission reruns the form
        // setup.
        host.viewModel.feedbackItemsLiveData.toNonNullLiveData().observe(::prepareFormWithPrefilledData)
        setupDefaultCommentField()
    }

    fun onCloseRequested() = uiController.onCloseRequested()

    /**
     * Only opens the confirm dialog. Sending starts only from the dialog's send button.
     */
    fun onSubmit() = updateDialog(true)

    fun buildFeedback() {
        // Build the list of rating questions
        val parameters = mutableListOf<FeedbackParameter>()

        // Map the added question ratings
        viewModel.answers.value?.forEach { answer ->
            val questionKey = answer.stringsKey
            // An unanswered question is stored as "not rated"; a choice of 3 becomes "3".
            val ratingValue = answer.choosedValue?.toString() ?: "not rated"
            parameters.add(FeedbackParameter.RatingParameter(questionKey, ratingValue))
        }

        // Append the comment as a separate parameter
        val commentText = viewModel.comment.value ?: ""
        // This key is the one applyFeedback matches, so the comment is restored from this
        // parameter. A null comment is stored as an empty string.
        parameters.add(FeedbackParameter.KeyParameter("feedback_afterFlightForm_questionContent", commentText))

        val currentFeedbackItem = viewModel.getCurrentFeedbackItem()
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.PNR.value, currentFeedbackItem.tripPnr))
        // The date is stored as its toString form.
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.DATE.value, currentFeedbackItem.date.toString()))
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.FLIGHT_NUMBER.value, currentFeedbackItem.flightNumber))
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.AIRLINE_NAME.value, currentFeedbackItem.airlineName))
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.DEPARTURE.value, currentFeedbackItem.departureIata))
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.ARRIVAL.value, currentFeedbackItem.arrivalIata))
        // The membership status is stored by its name.
        parameters.add(FeedbackParameter.StringParameter(FeedbackField.MAM_STATUS.value, currentFeedbackItem.membershipStatus.name))

        // The model has no trip or flight identifier fields: the PNR and flight go in the params above.
        val oldFeedback = FeedbackModel(
            id = viewModel.flightFeedbackId.toString(),
            name = FeedbackGroup.FEEDBACK_AFTER_FLIGHT.value,
            boundId = viewModel.currentBoundId,
            date = currentDateTimeProvider.now,
            params = parameters
        )

        // The page parameter is added and the result is stored on the view model, replacing any
        // earlier feedback held there.
        viewModel.feedback = feedbackPageParameterCreator.withPageParameter(oldFeedback)
    }

    /**
     * Reads through host on every access, so it is valid only after attachHost.
     */
    val binding: FragmentFeedbackAfterFlightFormBinding
        get() = host.binding

    val viewModel: FeedbackAfterFlightFormViewModel
        get() = host.viewModel

    private fun setupToolbar() {
        val toolbarBinding = binding.componentCollapsingToolbar
        val title = stringProvider.getString(R.string.feedback_after_flight_form_title)
        val config = ToolbarConfiguration(
            hasBackButton = true,
            title = title,
            backButtonAction = { uiController.onDoneClicked() }
        )
        toolbarConfigurator.bindCollapsingToolbar(toolbarBinding, config)
    }
}
