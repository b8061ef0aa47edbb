/*
 * Gives the passenger selection presenter and UI component their screen's binding, selection
 * state, search view model and attachment check.
 */
package app.passenger2

import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingPassengerSelectionBinding
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSharedViewModel

interface PassengerSelectionHost : BaseView {

    fun isAttached(): Boolean

    val passengerSelectionState: PassengerSelectionViewModel

    val binding: FragmentBookingPassengerSelectionBinding

    val searchViewModel: SearchBookingSharedViewModel
}
