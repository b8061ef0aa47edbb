/*
 * Drives the carousel's navigation and analytics. Once attached, it follows page changes to update
 * the title and the bottom buttons. Its next and skip handlers either advance the pager or end
 * onboarding, opening home for an authenticated profile and login otherwise. onUiComponentAttached
 * must run before onNextClicked or onSkipClicked, because those read the late-initialised pager.
 */
package onboarding.carousel

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.auth.AuthStateProvider
import prefs.store.BooleanFlags
import uicomponent.UiComponentHolder

class CarouselPresenter(
    private val trackingManager: AnalyticsTracker,
    private val authStateProvider: AuthStateProvider,
    private val navigationPreferences: BooleanFlags,
    carouselContentProvider: CarouselContentProvider
) : UiComponentHolder<CarouselUiComponent>() {

    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: FragmentStateAdapter

    private val pages = carouselContentProvider.getVisiblePages()

    private fun finishFlow() {
        navigationPreferences.setNotificationsEnabled(false)
        if (isAuthenticated())
            uiComponent.host.openHome()
        else uiComponent.host.openLogin()
    }

    private fun isAuthenticated() =
        authStateProvider.isProfile()

    fun onUiComponentAttached(uiComponent: CarouselUiComponent) {
        setUiComponent(uiComponent)
        viewPager = uiComponent.host.viewPager
        adapter = uiComponent.host.adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                uiComponent.showPage(position)
                trackingManager.trackPageTitle(pages[position].pageName)
                // The last position swaps in the finish layout: with five pages, position 4 gets
                // it and positions 0 to 3 get the default.
                if (position == adapter.itemCount - 1) {
                    uiComponent.setLastPageContent()
                } else {
                    uiComponent.setDefaultContent()
                }
            }
        })
    }

    fun navigateBack() = uiComponent.host.navigateBack()

    fun onNextClicked() {
        trackingManager.trackPageViewed(pages[viewPager.currentItem].pageName)
        // With five pages, currentItem 4 gives 5 >= 5 and ends the flow, while 3 gives 4 and
        // advances.
        if (viewPager.currentItem + 1 >= adapter.itemCount)
            finishFlow()
        else uiComponent.host.showNextPage()
    }

    fun trackExit() = trackingManager.trackLinkOpened()

    fun onSkipClicked() {
        trackingManager.trackPageNamed(pages[viewPager.currentItem].pageName)
        finishFlow()
    }

}
