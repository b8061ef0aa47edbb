package app.passenger2

import app.binding.PassengerSelectionBinding
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel

/**
 * passengerSelectionState holds the in-progress choice; searchViewModel receives the confirmed
 * result.
 */
interface PassengerSelectionHost : BaseView {

    val isAttached: Boolean

    val passengerSelectionState: PassengerSelectionViewModel

    val binding: PassengerSelectionBinding

    val searchViewModel: SearchBookingSharedViewModel
}
