/*
 * Wraps the four values in BoardingPassGridFragmentArgs and calls toBundle, so the keys and the
 * storage type match what fromBundle reads back.
 */
package boardingpass

import android.os.Bundle
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class BoardingPassGridArgsFactoryImpl : BoardingPassGridArgsFactory {

  override fun createArguments(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    titleId: TitleId
  ) = BoardingPassGridFragmentArgs(
    boundId = boundId,
    flightId = flightId,
    wayOfEntry = wayOfEntry,
    titleId = titleId
  ).toBundle()
}
