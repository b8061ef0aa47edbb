/*
 * Hosts the onboarding carousel in a ViewPager2 and carries out the navigation that
 * CarouselUiComponent asks of it. onBoundView builds the adapter and then attaches this fragment
 * as host, so both are ready only after that call. The overrides expose the adapter, pager and
 * binding to CarouselBaseFragment.
 */
package com.ixlelia.lhgroupapp.onboarding.carousel

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import bindingdelegate.viewBinding
import onboarding.carousel.CarouselAdapter
import carousel.CarouselBaseFragment
import onboarding.carousel.CarouselContentProvider
import onboarding.carousel.CarouselUiComponent
import onboarding.carousel.CarouselView
import com.ixlelia.lhgroupapp.onboarding.R
import app.legacyuser.databinding.TabbedContentBinding
import app.navigation6.NavDestination
import app.fragment.navigateIfAtDestination
import app.navigation5.NavigationController
import app.common.ResourceProvider
import javax.inject.Inject

class CarouselFragment : CarouselBaseFragment(), CarouselView {

    @Inject
    lateinit var carouselUiComponent: CarouselUiComponent

    @Inject
    lateinit var stringProvider: ResourceProvider

    @Inject
    lateinit var carouselContentProvider: CarouselContentProvider

    @Inject
    lateinit var navigator: NavigationController

    /**
     * Set in onBoundView; reading adapter before then throws UninitializedPropertyAccessException.
     */
    lateinit var carouselAdapter: CarouselAdapter

    override val binding by viewBinding(TabbedContentBinding::bind)

    override val layoutId: Int = R.layout.fragment_carousel

    override val adapter
        get() = carouselAdapter

    override val viewPager: ViewPager2
        get() = binding.viewPager

    override val fragmentBinding: TabbedContentBinding
        get() = binding

    override fun showNextPage() {
        val pager = binding.viewPager
        // Moves one page forward with smooth scrolling, for example from index 1 to index 2.
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

    override fun navigateBack() {
        navigator.canNavigateBack()
    }

    override fun openHome() {
        navigator.navigateTo(NavDestination.MainApp())
    }

    override fun openLogin() {
        // Passes the carousel's own destination id along with the action from Airport, so the
        // login move is tied to currently being on the carousel.
        navigateIfAtDestination(R.id.carouselFragment, Airport.create())
    }

    override fun onBoundView(savedInstanceState: Bundle?) {
        // Built from the injected string and content providers, with this fragment as owner,
        // before the component is attached.
        carouselAdapter = CarouselAdapter(this, stringProvider, carouselContentProvider)
        carouselUiComponent.attachHost(this)
    }

    override fun onResume() {
        super.onResume()
        carouselUiComponent.onExit()
    }
}
