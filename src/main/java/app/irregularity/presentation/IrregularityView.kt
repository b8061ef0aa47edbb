/*
 * Contract the irregularity screen fulfils for the presenter and controller: it combines the hosts
 * needed by the leg grid, banners and sharing, and exposes the binding, a FlightDetailViewModel
 * and two navigation actions.
 */
package app.irregularity.presentation

import android.content.Context
import app.flight.ui.LegGridHost
import app.gardavio.GardaVioBannerHost
import app.trip3.Flight
import databinding.FragmentGridOfLegsBinding
import brinenor.BrineNorHost
import app.calendar.share.ShareFragmentHost

interface IrregularityView : LegGridHost, GardaVioBannerHost, BrineNorHost, ShareFragmentHost {

    val binding: FragmentGridOfLegsBinding

    override val viewModel: FlightDetailViewModel

    fun showFlightDetails(flight: Flight, context: Context)

    fun openBoundSolution(boundId: String)
}
