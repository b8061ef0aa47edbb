/*
 * Builds the all-flights screen around a host view. attachHost passes the host to the child
 * components and adds their compose views to the app bar. It then sets up the toolbar observers,
 * the tab selector, the floating button and the list content. The tab selector and the list both
 * collect the repository's tab index flow. Index 0 shows the upcoming list, and any other index
 * shows the past list. Card and list events all go through one Callbacks object to the controller,
 * and bound ids are looked up in the bookings repository first.
 */
package app.allflights

import allflights.model.AllFlightsUiModel
import app.compose.util.NestedScrollableBox
import app.compose.util.ObserveEvents
import app.irreg.IrregularMessageComponent
import app.synchronization.banner.DataSyncBannerComponent
import app.ui.extension.attachComposeView
import app.ui.compose.observeAsUiState
import app.tabselector.TabSelector
import app.ui.lifecycle.UiComponent
import app.viewbinding.ext.getStringValue
import app.callbacks.Callbacks
import app.config.PullToRefreshController
import app.livedata.combineLatest2
import app.log.AppLog
import app.flights.recent.PastFlightsList
import app.theme2.AppTheme
import banner.aldelix.BannerComposer
import brinenor.BrineNorUiComponent
import quickactions.ItemIdType
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.asLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.view.View
import kotlinx.coroutines.launch

/**
 * Takes the controller and six child components. Only the controller is public, and onDetach
 * forwards to just three of the children.
 */
class AllFlightsUiComponent(
    val uiController: AllFlightsUiController,
    private val technicalIrregMessageUiComponent: IrregularMessageComponent.FragmentComponent,
    private val travelInfoIrregMessageUiComponent: IrregularMessageComponent.ViewComponent,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val pullToRefreshUiComponent: PullToRefreshController,
    private val dataSyncBannerUiComponent: DataSyncBannerComponent,
    private val aldeLixUserBannerUiComponent: BannerComposer,
) : UiComponent<AllFlightsView>() {

    /** The screen, as the presenter names it. */
    val view: AllFlightsView
        get() = host

    /**
     * Both lists receive this one object as a parameter, and the floating button click also calls
     * its onRefresh. So a button press reaches the controller the same way a refresh request does.
     */
    private val listCallbacks = Callbacks().apply {
        onCardClick = { handleCardClick(it) }
        // These method references pass their arguments to the controller as they come; only the
        // card click handlers resolve bound ids first.
        onCardBoundLongClick = uiController::onCardBoundLongClick
        onSkeletonCardLongClick = uiController::onSkeletonCardLongClick
        onCardLongClick = { handleCardLongClick(it) }
        onRetry = { uiController.onErrorRetry() }
        onRefresh = { uiController.onRefresh() }
        onDismiss = { uiController.onDismiss() }
        onUpcomingFlightsHeaderClick = uiController::onUpcomingFlightsHeaderClick
        onRecentFlightsHeaderClick = uiController::onRecentFlightsHeaderClick
        onAdvertisingOfferClick = { uiController.onNoBookingsClick() }
        onConfirm = { uiController.onConfirm() }
        onCancel = { uiController.onCancel() }
        onNext = { uiController.onNext() }
        onPrevious = { uiController.onPrevious() }
        // The upcoming flight card: its banner and body open the bound, a long press its quick actions.
        onFlightCardClick = { handleCardClick(it) }
        onFlightCardPrimaryAction = { handleCardClick(it) }
        // The secondary action calls the same controller method as a long press on a bound card.
        onFlightCardSecondaryAction = uiController::onCardBoundLongClick
    }

    override fun onDetach() {
        super.onDetach()
        technicalIrregMessageUiComponent.onDetach()
        travelInfoIrregMessageUiComponent.onDetach()
        pullToRefreshUiComponent.onDetach()
    }

    override fun attachHost(host: AllFlightsView) {
        super.attachHost(host)
        // Pull-to-refresh receives the app bar layout as well as the host, before the five compose
        // views are added to that same layout.
        pullToRefreshUiComponent.attachHostWithAppBar(host, host.binding.appBarLayout)
        technicalIrregMessageUiComponent.attachHost(host)
        travelInfoIrregMessageUiComponent.attachHost(host)
        brineNorUiComponent.attach(host)
        dataSyncBannerUiComponent.bind(host)
        aldeLixUserBannerUiComponent.bind(host)

        host.binding.appBarLayout.run {
            // Each child view is attached with its own number from 1 to 5, in the same order the
            // children are bound above.
            attachComposeView(brineNorUiComponent.composeView, 1)
            attachComposeView(technicalIrregMessageUiComponent.composeView, 2)
            attachComposeView(travelInfoIrregMessageUiComponent.composeView, 3)
            attachComposeView(dataSyncBannerUiComponent.composeView, 4)
            attachComposeView(aldeLixUserBannerUiComponent.composeView, 5)
            disableDragBehavior()
        }
        // The tab selector and the list are set up only after the child components are attached.
        observeToolbarFlag()
        observeToolbarState()
        setupTabSelector()
        bindFloatingButton()
        setupListContent()
    }

    /**
     * The controller gets this component, not the host view itself.
     */
    override fun onAttached() {
        uiController.attachHost(this)
    }

    /**
     * Both toolbar observers ignore the emitted value and rebuild the whole toolbar. A change to
     * either the indicator flag or the loading state goes through configureToolbar.
     */
    private fun observeToolbarFlag() {
        host.indicatorViewModel.showMessageCenterIndicator.observe(host.lifecycleOwner()) {
            host.configureToolbar()
        }
    }

    private fun observeToolbarState() {
        host.isLoading.observe(host.lifecycleOwner()) {
            host.configureToolbar()
        }
    }

    /**
     * An id that the repository can't find is dropped with no log and no call. A long press ends
     * in onBoundClick, while handleCardClick below ends in onBoundDetailsClick.
     */
    private fun handleCardLongClick(boundId: String) {
        host.bookingsRepository.findBoundById(boundId)?.also {
            uiController.onBoundClick(it)
        }
    }

    /**
     * Only a bound that is found gets logged and forwarded, so an unknown id leaves no trace.
     */
    private fun handleCardClick(boundId: String) {
        host.bookingsRepository.findBoundById(boundId)?.also {
            AppLog.d("onClickBound clicked $boundId")
            uiController.onBoundDetailsClick(it)
        }
    }

    /**
     * Serves as the combine function: it pairs the latest ui model with the latest tab index so
     * that both reach the observer together.
     */
    private fun prepareFloatingButton(uiModel: AllFlightsUiModel, index: Int): Pair<AllFlightsUiModel, Int> =
        Pair(uiModel, index)

    /**
     * Index 1 is the recent tab and 0 the upcoming tab, which matches the order of the texts in
     * the tab selector. Any other index matches neither check.
     */
    private fun Pair<AllFlightsUiModel, Int>.isRecentTab() = second == 1

    private fun Pair<AllFlightsUiModel, Int>.isUpcomingTab() = second == 0

    private fun bindFloatingButton() {
        with(host) {
            binding.extFloatingActionButton.setOnClickListener {
                listCallbacks.onRefresh.invoke()
            }
            // The tab index flow is turned into LiveData so it can be combined with the ui model
            // LiveData. The observer gets a pair of the two values.
            combineLatest2(bookingsRepository.getUiModelLiveData(),
                bookingsRepository.getTabIndexFlow().asLiveData(),
                this@AllFlightsUiComponent::prepareFloatingButton
            ).observe(lifecycleOwner()) {
                // On the recent tab the button is set to GONE, and on the upcoming tab
                // updateFloatingButton decides its state. For any other index the button is left
                // as it was. For example, going from tab 0 to tab 1 hides it, and going back to 0
                // shows it again through updateFloatingButton.
                if (it.isRecentTab()) {
                    binding.extFloatingActionButton.visibility = View.GONE
                } else if (it.isUpcomingTab()) {
                    updateFloatingButton(
                        floatingButtonState.wasShown,
                        it.first,
                        this@AllFlightsUiComponent.host.floatingButtonState.withEnterAnimation
                    )
                }
            }
        }
    }

    private fun setupListContent() {
        host.binding.appBarLayoutContent.setContent {
            AppTheme {
                // currentUiModel is passed as the starting value. The list then recomposes on each
                // new model or tab index.
                val uiModel by host.bookingsRepository.getUiModelLiveData().observeAsUiState(host.bookingsRepository.currentUiModel())
                val index by host.bookingsRepository.getTabIndexFlow().collectAsStateWithLifecycle()
                AllFlightsList(index, uiModel)
            }
        }
    }

    private fun setupTabSelector() {
        host.binding.tabSelector.setContent {
            AppTheme {
                host.bookingsRepository.getUiModelLiveData().observeAsUiState(host.bookingsRepository.currentUiModel())
                val index by host.bookingsRepository.getTabIndexFlow().collectAsStateWithLifecycle()
                // The texts are in index order, upcoming at 0 and recent at 1. The tab checks
                // above and AllFlightsList rely on that order.
                TabSelector(
                    tabTexts = arrayOf(
                        host.binding.getStringValue(R.string.upcoming),
                        host.binding.getStringValue(R.string.recent),
                    ),
                    selectedIndex = index,
                    onTabClick = host.bookingsRepository::selectTab,
                )
            }
        }
    }

    /**
     * The button is first made visible if the host state says it was shown before. Then the
     * upcoming flights decide both the host view and the button. An empty list means
     * showNoConnection and hasItems is false, so setFabVisibility gets false.
     */
    private fun updateFloatingButton(
        wasFloatingButtonShown: Boolean, uiModel: AllFlightsUiModel, withEnterAnimation: Boolean,
    ) {
        if (wasFloatingButtonShown) {
            host.binding.extFloatingActionButton.visibility = View.VISIBLE
        }

        val hasItems = uiModel.upcomingFlights.isNotEmpty()

        if (hasItems) {
            host.showBoundSearch()
        } else {
            host.showNoConnection()
        }

        host.binding.extFloatingActionButton.setFabVisibility(hasItems, withEnterAnimation)
    }

    /**
     * Outside callers use this to send element actions; it only forwards the id and type to the
     * controller.
     */
    fun dispatchElementAction(id: String, elementType: ItemIdType) =
        uiController.onElementAction(id, elementType)

    @Composable
    private fun AllFlightsList(
        index: Int,
        uiModel: AllFlightsUiModel,
    ) {
        // Each tab has its own remembered LazyListState, so while this composable stays composed,
        // switching tabs keeps each list's own position. The upcoming state starts from the
        // repository's saved index and offset.
        val upcomingLazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = host.bookingsRepository.getScrollIndex(),
            initialFirstVisibleItemScrollOffset = host.bookingsRepository.getScrollOffset()
        )
        // The recent list starts from the pending position. The dispose handler below writes that
        // position from the recent list.
        val recentLazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = host.bookingsRepository.getPendingScrollIndex(),
            initialFirstVisibleItemScrollOffset = host.bookingsRepository.getPendingScrollOffset()
        )

        // Store both lists' scroll positions when leaving the composition
        DisposableEffect(Unit) {
            // The positions are written only on disposal, not while the lists are on screen.
            onDispose {
                val viewModel = host.bookingsRepository
                viewModel.setScrollIndex(upcomingLazyListState.firstVisibleItemIndex)
                viewModel.setScrollOffset(upcomingLazyListState.firstVisibleItemScrollOffset)
                viewModel.setPendingScrollIndex(recentLazyListState.firstVisibleItemIndex)
                viewModel.setPendingScrollOffset(recentLazyListState.firstVisibleItemScrollOffset)
            }
        }

        val coroutineScope = rememberCoroutineScope()
        val reselectFlow = host.bookingsRepository.getReselectFlow()
        // Each reselect event scrolls the current tab's list back to its first item.
        // animateScrollToItem suspends, so it is launched in the remembered scope, which is
        // cancelled when this composable leaves the composition.
        ObserveEvents(reselectFlow) {
            coroutineScope.launch {
                if (index == 0) {
                    upcomingLazyListState.animateScrollToItem(0)
                } else {
                    recentLazyListState.animateScrollToItem(0)
                }
            }
        }

        NestedScrollableBox {
            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.all_flights_horizontal_padding))
            ) {
                // Only the selected tab's list is composed. The other list's state is still
                // remembered above, so its position survives the switch.
                if (index == 0) {
                    // The first lambda extends or shrinks the floating button according to the
                    // flag the list passes. The second lambda reports list interaction to the
                    // host.
                    UpcomingFlightsList(
                        uiModel,
                        upcomingLazyListState,
                        listCallbacks,
                        this,
                        { extended ->
                            if (extended) {
                                host.binding.extFloatingActionButton.extend()
                            } else {
                                host.binding.extFloatingActionButton.shrink()
                            }
                        },
                        { host.onUpcomingListInteraction() },
                    )
                } else {
                    // The past list takes its arguments in a different order from
                    // UpcomingFlightsList and gets no floating button callbacks.
                    PastFlightsList(uiModel, recentLazyListState, this, listCallbacks)
                }
            }
        }
    }

}
