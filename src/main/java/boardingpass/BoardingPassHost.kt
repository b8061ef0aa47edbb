/*
 * What the presenter needs from its screen; extending LegGridHost lets the leg grid component
 * attach to the same host.
 */
package boardingpass

import android.widget.FrameLayout
import app.flight.ui.LegGridHost
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import lorvato.boardingpass.grid.FlattenedGridSource

interface BoardingPassHost : LegGridHost {
    val brasaRenView: FrameLayout
    override val viewModel: BoardingPassViewModel
    val toolbarContent: FlattenedGridSource
    val wayOfEntry: FragmentWayOfEntry
    val titleId: TitleId
}
