/*
 * Connects the feedback form's UI component to its host screen, the view model, link parsing and
 * analytics. setUiComponent stores the component and then loads optional parameters. Events,
 * submit clicks and clicked links become host navigation or screenshot changes. viewModel is read
 * through uiComponent.host on every access, so it can only be used after setUiComponent has run.
 */
package app.feedback5

import android.net.Uri
import app.analytics.AnalyticsTracker
import app.config5.TechConfig
import app.servicelink.ServiceLinkParser
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters
import uicomponent.UiComponentHolder

class FeedbackFormPresenter(
    private val feedbackDebugInformationFactory: FeedbackParametersFormatter,
    private val serviceLinkParser: ServiceLinkParser,
    private val techConfig: TechConfig,
    private val trackingManager: AnalyticsTracker,
) : UiComponentHolder<FeedbackFormUiComponent>() {

    val viewModel get() = uiComponent.host.viewModel

    override fun setUiComponent(uiComponent: FeedbackFormUiComponent) {
        super.setUiComponent(uiComponent)
        // Parameters are loaded only after the component is stored, because showDebugInfo writes
        // its text into that component.
        applyOptionalParameters()
    }

    fun onEvent(event: FeedbackFormEvent) {
        // OpenLink's uri becomes the attached screenshot. The other three events each map to a
        // single host call.
        when (event) {
            is FeedbackFormEvent.OpenLink -> onScreenshotChanged(event.uri)
            is FeedbackFormEvent.Dismiss -> uiComponent.host.finishScreen()
            is FeedbackFormEvent.Retry -> uiComponent.host.clearInput()
            is FeedbackFormEvent.Submit -> uiComponent.host.finishScreen()
        }
    }

    fun onImagePicked(uri: Uri) {
        viewModel.validateFileSize(uri)
    }

    fun onImageCaptured(uri: Uri) {
        viewModel.validateFileSize(uri)
    }

    fun trackScreenView() = trackingManager.trackExpand()

    fun onSubmitClicked() {
        // If a screenshot is already selected, resetForm removes it. Otherwise the host shows a
        // validation error.
        if (viewModel.hasSelectedUri()) resetForm() else uiComponent.host.showValidationError()
    }

    fun requestClose() = uiComponent.host.showSuccessScreen()

    fun onUrlClicked(url: String) {
        // Only Contact and PrivacyPolicy links lead anywhere. PrivacyPolicy goes through
        // requestClose, which shows the success screen. Any other parse result is ignored.
        when (serviceLinkParser.parse(url)) {
            is ServiceLink.Contact -> uiComponent.host.openContactScreen()
            is ServiceLink.PrivacyPolicy -> requestClose()
            else -> Unit
        }
    }

    /**
     * Passing null to setScreenshot clears both the image and viewModel.selectedUri. The button
     * label then switches to the no-screenshot text.
     */
    private fun resetForm() {
        viewModel.clearBannerError()
        uiComponent.setScreenshot(null)
        uiComponent.showSubmitError()
    }

    private fun applyOptionalParameters() {
        viewModel.loadOptionalParameters()
        // Debug text appears only when filtered parameters exist and offline mode is on.
        viewModel.getFilteredOptionalParameters()?.run {
            if (techConfig.offlineMode) {
                showDebugInfo(this)
            }
        }
    }

    /**
     * Works like resetForm but attaches the given uri and sets the screenshot-attached label.
     */
    private fun onScreenshotChanged(uri: Uri) {
        viewModel.clearBannerError()
        uiComponent.setScreenshot(uri)
        uiComponent.showSubmitted()
    }

    private fun showDebugInfo(feedbackOptionalParameters: FeedbackOptionalParameters) {
        uiComponent.showDebugParameters(feedbackDebugInformationFactory.format(feedbackOptionalParameters))
    }
}
