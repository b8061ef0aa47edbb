/*
 * Wires a leg grid screen's two ViewPagers to LegGridController and LegGridViewModel. attachHost
 * observes the view model and sets up both pagers, pull-to-refresh and the sync banner; the
 * controller calls back here to scroll pagers, set page counts and mark the selection. One lazily
 * created page listener is shared by both pagers and sends their events to the controller;
 * detaching drops it.
 */
package app.flight.ui

import androidx.viewpager.widget.ViewPager
import app.config.PullToRefreshController
import app.common.isNotNull
import app.livedata.toNonNullLiveData
import app.res.AppDimenResources
import app.synchronization.banner.DataSyncBannerComponent
import app.ui.dimensions.screenWidth
import app.ui.extension.addComposeViewAt
import app.ui.lifecycle.UiComponent
import decorations.RecyclerDecorations

class LegGridComponent(
    val uiController: LegGridController,
    private val pullToRefreshUiComponent: PullToRefreshController,
    private val dataSyncBannerUiComponent: DataSyncBannerComponent,
) : UiComponent<LegGridHost>() {

    override fun onDetach() {
        super.onDetach()
        resetState()
    }

    /**
     * Re-adds the shared listener only when one already exists; with none, the controller creates
     * and registers it when the view model next emits a selected index.
     */
    override fun onAttached() {
        uiController.setUiComponent(this)
        if (isPageListenerRegistered()) {
            registerPageListeners()
        }
    }

    /**
     * Requires initPageChangeListener to have run first, since a null listener throws on the !!
     * here. Because both pagers share one listener, a page swipe on either reports through the
     * same controller path.
     */
    fun registerPageListeners() {
        val listener = pageChangeListener
        host.primaryPager.addOnPageChangeListener(listener!!)
        host.secondaryPager.addOnPageChangeListener(listener)
    }

    override fun attachHost(host: LegGridHost) {
        super.attachHost(host)

        observeState()

        setupPager(host.primaryPager, host.primaryAdapter, computeStartMargin())
        setupPager(host.secondaryPager, host.secondaryAdapter, computeEndMargin())

        pullToRefreshUiComponent.attachHost(host)

        dataSyncBannerUiComponent.bind(host)
        host.appBarLayout.addComposeViewAt(dataSyncBannerUiComponent.composeView, 1)
    }

    private fun resetState() {
        pageChangeListener = null
        host.primaryPager.clearOnPageChangeListeners()
        host.secondaryPager.clearOnPageChangeListeners()
    }

    private fun setupPager(viewPager: ViewPager, adapter: LegPagerAdapter, margin: Int) {
        viewPager.setPageMargin(margin)
        viewPager.setAdapter(adapter)
        setScrollDuration(viewPager)
        viewPager.setOffscreenPageLimit(2)
    }

    private fun getPagerContext() = host.primaryPager.context

    private fun computeStartMargin(): Int {
        val context = getPagerContext()
        // For example a 12 px pagerMargin gives a page margin of -12.
        return -RecyclerDecorations.dimensionPx(context, AppDimenResources.pagerMargin)
    }

    // Negative margin so that neighbouring pages of the secondary pager stay visible
    private fun computeEndMargin(): Int {
        // On a 1080 px screen with 16 px gridSpacing and 8 px gridItemSpacing this is -540 - (16 +
        // 4) = -560.
        return -computeHalfScreenWidth() - (computeGapWidth() + computeHalfGap())
    }

    private fun computeGapWidth(): Int {
        val context = getPagerContext()
        return RecyclerDecorations.dimensionPx(context, AppDimenResources.gridSpacing)
    }

    private fun computeHalfGap(): Int {
        val context = getPagerContext()
        return RecyclerDecorations.dimensionPx(context, AppDimenResources.gridItemSpacing) / 2
    }

    private fun computeHalfScreenWidth(): Int {
        val context = getPagerContext()
        return screenWidth(context) / 2
    }

    private fun observeState() {
        // Each emitted selectedIndex drives pager scrolling and grid highlighting through the
        // controller.
        host.viewModel.selectedIndex.toNonNullLiveData()
            .observe(host.lifecycleOwner(), uiController::onSelectedIndexOnGrid)

        host.viewModel.flightIndex.toNonNullLiveData()
            .observe(host.lifecycleOwner()) { event ->
                val index = event?.getContentIfNotHandled() ?: return@observe
                uiController.onGridLegSelected(index)
            }
    }

    fun scrollPrimaryPager(id: Int, smoothScroll: Boolean = true) {
        postScrollTo(host.primaryPager, id, smoothScroll)
    }

    fun scrollSecondaryPager(id: Int, smoothScroll: Boolean = true) {
        postScrollTo(host.secondaryPager, id, smoothScroll)
    }

    private fun postScrollTo(viewPager: ViewPager, id: Int, smoothScroll: Boolean) =
        viewPager.post { scrollPagerNow(viewPager, id, smoothScroll) }

    private fun scrollPagerNow(pager: ViewPager, index: Int, smoothScroll: Boolean) {
        pager.setCurrentItem(index, smoothScroll)
    }

    fun setSecondaryPagerCount(count: Int) {
        host.secondaryAdapter.setPageCount(count)
    }

    fun setRefreshEnabled(isEnabled: Boolean) {
        host.refreshLayout.setEnabled(isEnabled)
    }

    fun selectLeg(index: Int) {
        // Marks the grid first, then stores the index; the stored index, when it differs from the
        // last one, flows back through selectedIndex to scroll both pagers.
        selectLegOnGrid(index)
        host.viewModel.setSelectedIndex(index)
    }

    fun onPagerSizeChanged(pagerSize: Int) {
        uiController.onPagerCountChanged(pagerSize)
    }

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    fun initPageChangeListener() {
        pageChangeListener = object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) {
                uiController.onPagerScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                uiController.onPagePositionSelected(position)
            }

        }
    }

    /**
     * True from initPageChangeListener until resetState runs on detach.
     */
    fun isPageListenerRegistered() = pageChangeListener.isNotNull

    fun selectLegOnGrid(position: Int) {
        host.setSelectedPosition(position)
    }

    fun setPrimaryPagerCount(value: Int) {
        host.primaryAdapter.setPageCount(value)
    }

    companion object

}
