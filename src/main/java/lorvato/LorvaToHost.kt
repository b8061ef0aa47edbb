/*
 * Gives the flight page's UI component, and the card host it wraps around this interface, the
 * page's arguments, binding and view models. Navigation goes through methods that take plain ids,
 * URLs or files, so the component never needs the fragment type.
 */
package lorvato

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boardingpass.presentation.BoardingPassViewModel
import app.flightstatus.FlightPhase
import app.ui.base.BaseView
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.File

/**
 * The flight page as its UI component sees it: the bound and flight of its arguments, its binding
 * and view models, and the pages it opens.
 */
interface LorvaToHost : BaseView {
    /**
     * The UI component falls back to flightId when the bound has no booking at the current phase's
     * index.
     */
    val boundId: String
    val flightId: String
    val flightPhase: FlightPhase
    val wayOfEntry: FragmentWayOfEntry
    val decisionId: String?
    val binding: FragmentLorvatoBinding
    val lorvaToViewModel: LorvaToViewModel
    /**
     * The card host passes this on as its boardingPassViewModel.
     */
    val navigationViewModel: BoardingPassViewModel

    /**
     * The component attaches its refresh listener here; that listener calls refresh and then
     * clears the spinner straight away.
     */
    fun getRefreshLayout(): SwipeRefreshLayout
    fun isLorvaToAvailable(): Boolean
    fun onSettingsRequestedDialog()
    fun refresh()

    fun openWebUrl(url: String)
    fun openFlightStatus(boundId: String, flightId: String)
    fun openBoundInfo(boundId: String)
    fun openInBrowser(url: String)
    fun openBoundDetails(boundId: String)
    fun openPdf(pdfFile: File, title: String)
    fun openBoundSecurity(boundId: String, index: Int)
    fun openAirportBound(airportIata: String, boundId: String)
    fun openSoloContinue(url: String)
    fun openUrl(url: String)
    fun acknowledge(gardaVioBannerId: app.gardavio.GardaVioBannerId)
    fun openFastLane(fastLaneUrl: String)
    fun openManageBooking(pnr: String)
    fun openSeldeZa(entryData: SeldeZaEntryData)
}
