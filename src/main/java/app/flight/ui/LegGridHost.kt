/*
 * Everything LegGridComponent needs from its screen: the view model, the two pagers and their
 * adapters, the app bar for the sync banner, and a callback that highlights the selected grid
 * position.
 */
package app.flight.ui

import androidx.viewpager.widget.ViewPager
import app.config.RefreshHost
import app.synchronization.banner.DataSyncNotificationHost
import app.ui.databinding.ToolbarCollapsingBinding
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

interface LegGridHost : RefreshHost, DataSyncNotificationHost {

    val viewModel: LegGridViewModel

    val flightId: String

    val appBarLayout: NonDraggableAppBarLayout

    val legCount: Int

    val primaryPager: ViewPager

    val primaryAdapter: LegPagerAdapter

    val secondaryPager: ViewPager

    val secondaryAdapter: LegPagerAdapter

    val boundId: String

    val bannerUiState: ToolbarCollapsingBinding

    fun setSelectedPosition(position: Int)
}
