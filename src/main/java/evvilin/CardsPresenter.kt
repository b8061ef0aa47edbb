/*
 * Wires the card ViewPager of the binding to the LorvaTo view model and passes pager events to
 * CardsUiController. attachHost installs the adapter and two page listeners and starts observing
 * the card list, so cardAdapter must be assigned before it runs. The controller writes
 * scrolledByUser back and calls scrollToCard. observeVisibleCards hands each visible card and its
 * tracking data to the controller.
 */
package evvilin

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.b_2
import app.common.lazyNone
import app.livedata.combineLatest2
import app.livedata.toNonNullLiveData
import app.res.AppDimenResources
import app.ui.extension.setHeight
import app.ui.lifecycle.UiComponent
import lorvato.LorvaToCardsState

class CardsPresenter(protected val uiController: CardsUiController) : UiComponent<CardsHost>() {
    private var visibleCardsData: LiveData<Unit>? = null
    /**
     * Set and cleared only by CardsUiController from scroll-state transitions, and read in
     * onPageSelected.
     */
    var scrolledByUser = false
    lateinit var cardAdapter: CardPagerAdapter
    private val pageListener = object : ViewPager.OnPageChangeListener {
        // Starts at idle so the first transition has a previous state to report.
        private var lastState = ViewPager.SCROLL_STATE_IDLE

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            uiController.onPageScrolled(positionOffset)
            // Publishes the page and the fractional offset, e.g. page 1 at 0.25 while a quarter of
            // the way to page 2.
            host.lorvaToViewModel.feedbackState.value = LorvaToCardsState(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            uiController.onPageScrollStateChanged(lastState, state)
            lastState = state
        }

        override fun onPageSelected(position: Int) {
            uiController.onPageSelected(position, scrolledByUser)
        }
    }

    /**
     * Reports a new pager height through onCardHeightChanged; building it needs cardAdapter and an
     * attached host.
     */
    private val heightAdjuster: FlightCardPageChangeListener by lazyNone {
        createHeightAdjuster()
    }

    private val dimenFlightCardHeaderHeight: Float
        get() = host.binding.viewpagerLorvatoCards.resources.getDimension(AppDimenResources.flightCardHeaderHeight)

    private fun createHeightAdjuster(): FlightCardPageChangeListener {
        return FlightCardPageChangeListener(cardAdapter, dimenFlightCardHeaderHeight) { onCardHeightChanged(it) }
    }

    private fun setupPager() = with(host.binding.viewpagerLorvatoCards) {
        setAdapter(cardAdapter)
        // Registered before pageListener, so ViewPager calls it first for each page event.
        addOnPageChangeListener(heightAdjuster)
        addOnPageChangeListener(pageListener)
        pageMargin = resources.getDimensionPixelSize(AppDimenResources.flightCardPageMargin)
    }

    private fun observeCardsList() {
        // distinctUntilChanged skips a list equal to the previous one, so setCards runs only when
        // the list changes.
        host.lorvaToViewModel.visibleCardsLiveData.toNonNullLiveData().distinctUntilChanged()
            .observe(host.lifecycleOwner(), Observer(cardAdapter::setCards))
    }

    private fun onCardHeightChanged(height: Int) {
        with(host.binding.viewpagerLorvatoCards) {
            setHeight(height)
        }
    }

    fun scrollToCard(index: Int) {
        with(host.binding.viewpagerLorvatoCards) {
            b_2.a(this, index, true, true, 10)
        }
    }

    fun detachListeners() {
        removePagerListeners()
    }

    override fun attachHost(host: CardsHost) {
        // super runs first so host is available to setupPager and observeCardsList.
        super.attachHost(host)
        setupPager()
        observeCardsList()
    }

    override fun onAttached() {
        // Lets the controller reach host and the view model through this presenter.
        uiController.setUiComponent(this)
    }

    private fun removePagerListeners() {
        with(host.binding.viewpagerLorvatoCards) {
            removeOnPageChangeListener(pageListener)
            removeOnPageChangeListener(heightAdjuster)
        }
    }

    fun observeVisibleCards() {
        visibleCardsData = with (host.lorvaToViewModel) {
            combineLatest2(evviLinLiveData.toNonNullLiveData().distinctUntilChanged(),
                alviTraLiveData.distinctUntilChanged()) { card, alviTraData ->
                uiController.trackVisibleCardPosition(card, alviTraData)
            }
        }.apply {
            // The no-op observer only keeps the combined LiveData active; the work happens in the
            // combining lambda, and the LiveData is kept in visibleCardsData.
            observe(host.lifecycleOwner(), Observer { })
        }
    }
}
