/*
 * Binds the carousel screen. On host attach it wires the pager to the adapter and tab strip and
 * sets the first title. On attach it registers itself with the presenter, which calls back into
 * showPage and the two button layouts as pages change. Both button layouts send clicks to the same
 * presenter handlers, which decide whether next advances or finishes.
 */
package onboarding.carousel

import app.theme2.AppTheme
import app.res.ResourceIds
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.OnboardingNavigationComposable
import app.ui.lifecycle.UiComponent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CarouselUiComponent(
    private val uiController: CarouselPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val toolbarStringProvider: ToolbarTitleProvider
) : UiComponent<CarouselView>() {

    override fun attachHost(host: CarouselView) {
        super.attachHost(host)
        // setupViewPager reads host.binding, so it follows super.attachHost. showPage(0) sets the
        // title for the first page before any page-change event arrives.
        setupViewPager()
        showPage(0)
    }

    private fun setupViewPager() {
        val binding = host.binding
        setDefaultContent()
        binding.viewPager.adapter = host.adapter
        // Links tab indicators to pager positions, one tab per adapter item.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    // Tabs need no text or icon
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    override fun onAttached() {
        presenter.onUiComponentAttached(this)
    }

    fun showPage(position: Int) {
        setTitle(toolbarStringProvider.getTitle(position))
    }

    /**
     * Rebuilds the whole toolbar configuration on each call, keeping the back button routed to the
     * presenter.
     */
    fun setTitle(title: String) =
        toolbarConfigurator.bindCollapsingToolbar(
            host.binding.includedBinding,
            ToolbarConfiguration(
                hasBackButton = true,
                title = title,
                withParallaxView = true,
                backButtonAction = { presenter.navigateBack() }
            )
        )

    protected val presenter: CarouselPresenter
        get() = uiController

    fun onExit() = presenter.trackExit()

    /**
     * Final-page layout: the finish label replaces next, and the secondary text link is hidden.
     */
    fun setLastPageContent() =
        host.binding.composeView.setContent {
            AppTheme {
                OnboardingNavigationComposable(
                    primaryButtonTextRes = ResourceIds.carouselFinishButton,
                    secondaryLinkTextRes = ResourceIds.carouselSkipButton,
                    onPrimaryButtonClick = { presenter.onNextClicked() },
                    onSecondaryButtonClick = { presenter.onSkipClicked() },
                    isTextLinkVisible = false,
                )
            }
        }

    fun setDefaultContent() =
        host.binding.composeView.setContent {
            AppTheme {
                OnboardingNavigationComposable(
                    primaryButtonTextRes = ResourceIds.carouselNextButton,
                    secondaryLinkTextRes = ResourceIds.carouselSkipButton,
                    onPrimaryButtonClick = { presenter.onNextClicked() },
                    onSecondaryButtonClick = { presenter.onSkipClicked() },
                )
            }
        }
}
