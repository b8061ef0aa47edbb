/*
 * Shows an irregularity banner in a ComposeView and links it to a presenter and the tracking
 * controller. attach, or attachHost, which forwards to it, first attaches the host, then builds
 * the ComposeView from the host's context and sets its content. The content renders the
 * presenter's visibility stream as a banner model. It reports visibility on message events while
 * the banner is expanded and toggles collapse through the presenter when the banner is clicked.
 * ViewComponent reads the host's travel-info presenter and FragmentComponent its technical
 * presenter.
 */
package app.irreg

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.banner.BannerUiModel
import app.theme2.AppTheme
import app.ui.compose.observeAsUiStateWithInitial
import app.ui.lifecycle.UiComponent
import home.theme.showIrregularitiesBanner

abstract class IrregularMessageComponent(
    uiController: IrregularTrackingController
) : UiComponent<IrregularHost>() {

    protected val uiController: IrregularTrackingController = uiController
    protected abstract val viewModel: IrregularMessagePresenter
    lateinit var composeView: ComposeView

    private val uiModelLiveData get() = viewModel.visibility
    private val collapsedEventLiveData get() = viewModel.message

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    open fun attach(host: IrregularHost) {
        // This calls the base implementation directly, because calling attachHost here would loop
        // back through the override below. The host must be attached before its context and
        // lifecycle owner are read.
        super.attachHost(host)
        composeView = ComposeView(host.getViewContext())
        initComposeView()
    }

    /** The trips tab attaches it under the base's name: the same as [attach]. */
    override fun attachHost(host: IrregularHost) = attach(host)

    @Suppress("LongMethod")
    private fun initComposeView() {
        composeView.setContent {
            AppTheme {
                val uiModel = uiModelLiveData
                    .observeAsUiStateWithInitial(BannerUiModel.empty)

                // A click action exists only when the presenter's ui state has a non-empty url;
                // otherwise the banner gets a null action. remember is keyed on the component and
                // the url, so the lambda is rebuilt only when the url changes. The category is
                // read at click time.
                val onBannerAction = viewModel.uiState.url
                    .takeIf { it.isNotEmpty() }
                    ?.let { url ->
                        remember(this@IrregularMessageComponent, url) {
                            { uiController.onBannerAction(url, viewModel.category) }
                        }
                    }

                // Last collapse state returned by the banner toggle
                var isCollapsed by remember { mutableStateOf(false) }

                // remember without keys registers the LiveData observer only once while this
                // content stays in composition, not on every recomposition. The observer is tied
                // to the host's lifecycle owner.
                remember {
                    collapsedEventLiveData.observe(host.lifecycleOwner()) { collapsedEvent ->
                        if (collapsedEvent?.getContentIfNotHandled() != null) {
                            // Tracking runs only when the event still yields content and the last
                            // toggle left the banner expanded. uiModel.value is read when the
                            // event arrives.
                            if (!isCollapsed) {
                                uiController.trackBannerVisibility(uiModel.value, viewModel.category)
                            }
                        }
                    }
                }

                showIrregularitiesBanner(uiModel.value, onBannerAction) {
                    // toggleCollapsed returns the new state. That state is kept so the event
                    // observer above skips tracking while the banner is collapsed.
                    isCollapsed = viewModel.toggleCollapsed()
                }
            }
        }
    }

    class ViewComponent(
        uiController: IrregularTrackingController
    ) : IrregularMessageComponent(uiController) {

        /**
         * The presenter is looked up on first access rather than at construction, so it comes from
         * the host attached later.
         */
        override val viewModel: IrregularMessagePresenter by lazy {
            resolveController(this)
        }

        private fun resolveController(component: ViewComponent): TravelInfoIrregularPresenter {
            return component.host.travelInfoPresenter
        }
    }

    class FragmentComponent(
        uiController: IrregularTrackingController
    ) : IrregularMessageComponent(uiController) {

        /**
         * The presenter is looked up on first access, from the host attached later.
         */
        override val viewModel: IrregularMessagePresenter by lazy {
            resolveController(this)
        }

        private fun resolveController(component: FragmentComponent): TechnicalIrregularPresenter {
            return component.host.technicalPresenter
        }
    }
}
