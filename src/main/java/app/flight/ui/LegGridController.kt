/*
 * Turns view-model and pager events into calls on the attached LegGridComponent, which it reaches
 * through uiComponent, set by LegGridComponent.onAttached.
 */
package app.flight.ui

import androidx.viewpager.widget.ViewPager
import uicomponent.UiComponentHolder

class LegGridController : UiComponentHolder<LegGridComponent>() {

    fun onGridLegSelected(index: Int) {
        uiComponent.selectLeg(index)
    }

    fun onPagerScrollStateChanged(state: Int) {
        if (!uiComponent.host.refreshLayout.isRefreshing) {
            // Pull-to-refresh is enabled only while no page drag or settle is in progress; an
            // ongoing refresh leaves it as it is.
            val enabled = state == ViewPager.SCROLL_STATE_IDLE
            uiComponent.setRefreshEnabled(enabled)
        }
    }

    fun onPagePositionSelected(position: Int) {
        uiComponent.selectLeg(position)
    }

    fun onSelectedIndexOnGrid(index: Int) {
        val component = uiComponent
        if (component.isPageListenerRegistered()) {
            component.scrollPrimaryPager(index)
            component.scrollSecondaryPager(index)
        } else {
            // First selection: jump without animation, then start listening to page changes
            component.initPageChangeListener()
            component.scrollPrimaryPager(index, false)
            component.scrollSecondaryPager(index, false)
            component.registerPageListeners()
        }
        component.selectLegOnGrid(index)
    }

    fun onPagerCountChanged(pagerSize: Int) {
        val component = uiComponent
        component.setPrimaryPagerCount(pagerSize)
        // One leg gives the primary pager 1 page and the secondary none; three legs give both 3.
        component.setSecondaryPagerCount(if (pagerSize <= 1) 0 else pagerSize)
    }

}
