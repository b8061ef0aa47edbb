/*
 * Base fragment that shows flight legs in two linked ViewPagers: a content pager and a leg
 * selector strip. Both pagers get their own LegPagerAdapter, built in onCreate from the same
 * injected providers and a tag that the subclass supplies. Once the view is bound, it hooks up
 * data sync and bound-event handling, then observes the view model to toggle the loading overlays
 * and the selector. The selected leg index lives in a private field exposed as legCount. That
 * index is written to the bundle in markInitialStateDone, read back in onViewStateRestored, and
 * then pushed to the view model.
 */
package app.flight.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.boundevent.BoundEvent
import app.boundevent.BoundEventComponent
import app.boundevent.BoundEventHost
import app.config.RefreshHost
import app.config.SyncStateViewModel
import app.datasync2.DataSyncViewBinder
import app.events.PublishEvent
import app.fragment.BaseFragment
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.sync.ui.DataSyncHost
import app.sync.ui.DataSyncViewModel
import app.synchronization.banner.DataSyncNotificationHost
import app.synchronization.banner.DefaultDataSyncNotificationViewModel
import app.ui.databinding.ToolbarCollapsingBinding
import app.ui.extension.setVisibleOrGone
import app.ui.viewbinding.viewBinding
import com.ixlelia.lhgroupapp.ui.uilegacy.R
import databinding.FragmentGridOfLegsBinding
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout
import javax.inject.Inject

abstract class GridOfLegsFragment : BaseFragment(), DataSyncHost, LegGridHost, RefreshHost,
    DataSyncNotificationHost, BoundEventHost {

    override val layoutId: Int = R.layout.fragment_grid_of_legs
    override val dataSyncViewModel: DataSyncViewModel by activityViewModels()
    override val syncViewModel: SyncStateViewModel by activityViewModels()
    /**
     * Subclasses supply the view model; it feeds the loading, refresh-enabled and banner event
     * streams observed here.
     */
    abstract override val viewModel: LegGridViewModel

    @Inject
    lateinit var dataSyncUiController: DataSyncViewBinder
    @Inject
    lateinit var boundEventComponent: BoundEventComponent
    @Inject
    lateinit var boardingPassLegSelectorFragmentProvider: BoardingPassLegSelectorFragmentProvider
    @Inject
    lateinit var boardingPassLegFragmentProvider: BoardingPassLegFragmentProvider
    @Inject
    lateinit var flightDetailsLegSelectorFragmentProvider: FragmentCreator
    @Inject
    lateinit var flightDetailsLegFragmentProvider: FragmentFactory
    @Inject
    lateinit var globalNavigator: NavigationController
    /**
     * Both adapters are assigned in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var primaryAdapter: LegPagerAdapter
    override lateinit var secondaryAdapter: LegPagerAdapter
    override val appBarLayout: NonDraggableAppBarLayout
        get() = binding.appBarLayout
    override val refreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    /**
     * Both tags are read in onCreate, so subclasses must be able to return them before the view
     * exists.
     */
    abstract val flightDataFragmentTag: String
    abstract val legSelectorFragmentTag: String

    private var selectedLegIndex = 0
    /**
     * Despite the name, this holds the selected leg index. Zero also counts as "not yet selected"
     * in onViewStateRestored, so an index of 0 cannot be told apart from unset.
     */
    override var legCount: Int
        get() = selectedLegIndex
        set(value) {
            selectedLegIndex = value
        }
    override val primaryPager: ViewPager
        get() = binding.contentPager
    override val secondaryPager: ViewPager
        get() = binding.tabBarContainerBinding.legSelector
    override val bannerUiState: ToolbarCollapsingBinding
        get() = binding.componentCollapsingToolbar

    protected open val binding: FragmentGridOfLegsBinding by viewBinding(
        FragmentGridOfLegsBinding::bind
    )
    override val dataSyncView: DataSyncView
        get() = bannerUiState.syncView
    override val dataSyncNotificationViewModel: DefaultDataSyncNotificationViewModel by activityViewModels()

    /**
     * Banner events come from the view model and reach the BoundEventComponent attached in
     * onBoundView.
     */
    override val eventsLiveData: LiveData<PublishEvent<BoundEvent>>
        get() = viewModel.bannerState

    private fun bindLegSelectorVisibility() {
        // The refresh-enabled flag decides whether the leg selector is shown; refresh itself is
        // not touched here.
        viewModel.observeRefreshEnabled().observeInViewLifecycle {
            applyLegSelectorVisibility(it)
        }
    }

    /**
     * The selector and its separator are toggled together so the separator never shows without the
     * strip.
     */
    private fun applyLegSelectorVisibility(visible: Boolean) {
        binding.tabBarContainerBinding.legSelector.setVisibleOrGone(visible)
        binding.legSelectorSeparator.setVisibleOrGone(visible)
    }

    private fun bindLoadingOverlay() {
        viewModel.observeLoading().observeInViewLifecycle { applyLoadingOverlayVisibility(it) }
    }

    /**
     * The nullable value from the loading stream is passed on unchanged to both overlays.
     */
    private fun applyLoadingOverlayVisibility(visible: Boolean?) {
        binding.contentOverlay.setVisibleOrGone(visible)
        binding.tabBarBinding.loadingOverlay.setVisibleOrGone(visible)
    }

    /**
     * Sync binding and event attachment run before the observers start, and the observers are tied
     * to the view lifecycle.
     */
    override fun onBoundView(savedInstanceState: Bundle?) {
        dataSyncUiController.bind(this)
        boundEventComponent.attach(this)
        bindLoadingOverlay()
        bindLegSelectorVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both adapters use childFragmentManager. The tags pick the content pages and the selector
        // cells.
        primaryAdapter = LegPagerAdapter(
            childFragmentManager, flightDataFragmentTag,
            boardingPassLegSelectorFragmentProvider, boardingPassLegFragmentProvider,
            flightDetailsLegFragmentProvider, flightDetailsLegSelectorFragmentProvider
        )

        // This adapter differs from the primary one only in its tag.
        secondaryAdapter = LegPagerAdapter(
            childFragmentManager, legSelectorFragmentTag,
            boardingPassLegSelectorFragmentProvider, boardingPassLegFragmentProvider,
            flightDetailsLegFragmentProvider, flightDetailsLegSelectorFragmentProvider
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads back the state that markInitialStateDone saved under the same key.
        binding.appBarLayout.restoreState("GRID_OF_LEGS_TAG", getSavedScreenState())

        // Only fall back to the saved index when no leg has been selected yet
        if (legCount == 0)
            // If setSelectedPosition(2) ran earlier, legCount stays 2. Otherwise it takes the
            // bundled value, or 0 when there is no bundle or no key.
            legCount = savedInstanceState?.getInt("selectedLegIndexOnGrid") ?: 0
        // The view model always receives the resulting index, even when it is 0.
        viewModel.setSelectedIndex(legCount)
    }

    override fun setSelectedPosition(position: Int) {
        legCount = position
    }

    override fun dismissBanner() {
        dataSyncNotificationViewModel.dismissDataSyncError()
    }

    /**
     * Back is handled here only while the view model reports the pager as enabled.
     */
    override fun canHandleBack(): Boolean = viewModel.isPagerEnabled()

    override fun markInitialStateDone(savedInstanceState: Bundle?) {
        binding.appBarLayout.saveState("GRID_OF_LEGS_TAG", getSavedScreenState())
        // With a null bundle the index is not saved, so a later restore falls back to 0.
        savedInstanceState?.putInt("selectedLegIndexOnGrid", legCount)

        super.markInitialStateDone(savedInstanceState)
    }

    override fun closeScreen() {
        // Closing always navigates to the main app destination rather than popping back.
        globalNavigator.navigateTo(NavDestination.MainApp())
    }

    companion object
}
