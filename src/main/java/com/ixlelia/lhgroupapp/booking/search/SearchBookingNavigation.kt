/*
 * Declares what a search-booking screen host must offer: the shared criteria view model, a
 * SearchBookingViewModel exposed as searchBookingPreferences, and the form state. It also declares
 * callbacks to open the route chooser for a leg, show or submit criteria, open search results, or
 * dismiss the search.
 */
package com.ixlelia.lhgroupapp.booking.search

import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import searchform.SearchBookingFormState
import brinenor.BrineNorHost
import app.ui.base.BaseView

interface SearchBookingNavigation : BaseView, BrineNorHost {
    val viewModel: SearchBookingSharedViewModel
    val searchBookingPreferences: SearchBookingViewModel
    val searchBookingFormState: SearchBookingFormState

    fun navigateToRouteChooser(
        type: AirportChooserType,
        selectedAirport: SelectedAirport?,
        legIndex: Int = -1
    )

    fun displayCriteria(bookingCriteria: BookingCriteria)
    fun navigateToSearchResults()
    fun dismissSearch()
    fun submitCriteria(bookingCriteria: BookingCriteria)
}
