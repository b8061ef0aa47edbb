/*
 * Wires the irregularity screen together: bind attaches the host to this presenter and its child
 * components, places banner and header views in the app bar, configures the toolbar and starts
 * observing the view model. Leg-count changes go from the view model through
 * IrregularityController back into onPagerSizeChanged and onPageSelected. Share events go to the
 * controller, and search-filter banners go to the banner component. The controller reaches the
 * view only through this presenter, which registers itself in onAttached.
 */
package app.irregularity.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.flight.ui.LegGridComponent
import livedata.nonNull
import app.res.ResourceIds
import app.gardavio.GardaVioBannerUiComponent
import app.toolbar.OverflowButtonScrollBinder
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.banner.BannerUiComponent
import app.ui.extension.attachComposeView
import app.ui.lifecycle.UiComponent
import brinenor.BrineNorUiComponent

class IrregularityPresenter(
    val uiController: IrregularityController,
    private val gridOfLegsUiComponent: LegGridComponent,
    private val gardaVioBannerUiComponent: GardaVioBannerUiComponent,
    private val bannerUiComponent: BannerUiComponent,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val appBarLayoutConfigurator: OverflowButtonScrollBinder,
    private val toolbarConfigurator: CollapsingToolbarBinder
) : UiComponent<IrregularityView>() {

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    override fun bind(host: IrregularityView) {
        // attachHost has to run first, because configureToolbar, updateAppBar and bindViewModel
        // all read host.
        super.attachHost(host)
        gridOfLegsUiComponent.attachHost(host)
        gardaVioBannerUiComponent.attach(host)
        brineNorUiComponent.attach(host)

        host.binding.appBarLayout.attachComposeView(bannerUiComponent)
        configureToolbar()
        updateAppBar()
        bindViewModel()
        configureAppBar(host)
    }

    private fun configureAppBar(host: IrregularityView) {
        val binding = host.binding
        binding.appBarLayout.addHeaderView(brineNorUiComponent.composeView, 1)
        binding.appBarLayout.attachComposeView(gardaVioBannerUiComponent.composeView, 2)
    }

    private fun configureToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            host.bannerUiState,
            ToolbarConfiguration(
                hasBackButton = true,
                hasOverflowButton = true,
                title = getToolbarTitle(),
                overflowButtonAction = this::onOverflowButtonClicked
            )
        )
    }

    private fun onOverflowButtonClicked() {
        // Does nothing while the view model has no UI model yet, so an early overflow tap opens
        // nothing.
        host.viewModel.uiModelLive.value?.let { uiController.openBound(it.boundId) }
    }

    private fun getToolbarTitle(): String =
        host.getViewContext().getString(ResourceIds.irregularity_toolbar_title)

    private fun updateAppBar() {
        appBarLayoutConfigurator.onOverflowMenuItemsChanged(
            host.bannerUiState,
            host.getViewContext()
        )
    }

    private fun bindViewModel() {
        val viewModel = host.viewModel
        // nonNull and distinctUntilChanged mean the controller is called only when a non-null
        // model brings a new leg count, e.g. models with counts 2, 2, 3 give calls for 2 and 3
        // only.
        viewModel.uiModelLive.nonNull()
            .map { it.legCount }
            .distinctUntilChanged()
            .observe(host.lifecycleOwner(), uiController::onNumberOfLegsChange)

        val controller = uiController
        // A null result from getContentIfNotHandled skips the event, so the controller only ever
        // sees real share actions.
        viewModel.shareEvents.observe { event ->
            event.getContentIfNotHandled()?.let { controller.handleEvent(it) }
        }

        // Each filter banner is shown with the view model's resetSearchFilters as its action.
        viewModel.searchFilters.observe { banner ->
            bannerUiComponent.displayBanner(banner, host.viewModel::resetSearchFilters)
        }
    }

    fun onRetryClicked() {
        uiController.reloadData()
    }

    fun onPagerSizeChanged(pagerSize: Int) {
        gridOfLegsUiComponent.onPagerSizeChanged(pagerSize)
    }

    fun onPageSelected(index: Int) {
        host.viewModel.setSelectedIndex(index)
    }

    override fun onDetach() {
        // The leg grid is detached before the base detach runs.
        gridOfLegsUiComponent.onDetach()
        super.onDetach()
    }
}
