/*
 * Packs the bound ID, flight ID, way of entry and title ID into an argument Bundle for the
 * boarding pass grid.
 */
package boardingpass

import android.os.Bundle
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface BoardingPassGridArgsFactory {

  fun createArguments(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    titleId: TitleId
  ): Bundle
}
