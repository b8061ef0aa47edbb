/*
 * Keeps a SearchByRouteCriteria in step with the by-route form. The range bar, the date input and
 * the swap button write into the criteria, and showAirports writes the two airport names back into
 * the fields. Choosing an airport is left to actions.onAirportSelected, and a later
 * updateRouteCriteria refreshes the names if the form is bound.
 */
package flightstatus.search

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.flightstatus5.SearchByRouteCriteria
import app.ui.binding3.RangeFormBinding
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.ui.view.rangebar.RangeBar

/**
 * The by-route search form: departure and arrival airport (each opens the airport chooser, which
 * leaves out the other one), a swap button, date and time range. updateRouteCriteria must run
 * before bind.
 */
class RouteSearch {
    private var binding: RangeFormBinding? = null
    private lateinit var routeCriteria: SearchByRouteCriteria

    val root: ConstraintLayout?
        get() = binding?.root

    private val rangeBarListener = object : RangeBar.OnRangeBarChangeListener {
        override fun onRangeChanged(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String) {
            routeCriteria.setTimes(leftPinValue, rightPinValue)
        }
    }

    fun updateRouteCriteria(routeCriteria: SearchByRouteCriteria) {
        this.routeCriteria = routeCriteria
        binding?.let(::showAirports)
    }

    fun bind(layoutInflater: LayoutInflater, actions: SearchActions) {
        binding = RangeFormBinding.inflate(layoutInflater).apply {
            firstEdit.setOnClickListener {
                // The departure field opens the FROM chooser with the current arrival airport, and
                // the arrival field opens the TO chooser with the departure airport. A null
                // onAirportSelected makes the click do nothing.
                actions.onAirportSelected?.invoke(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM, routeCriteria.selectedArrivalAirport)
            }
            secondEdit.setOnClickListener {
                actions.onAirportSelected?.invoke(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO, routeCriteria.selectedDepartureAirport)
            }
            submitButton.setOnClickListener {
                routeCriteria.swap()
                showAirports(this)
            }
            // The bar takes its times from the criteria before the listener is attached, so only
            // changes the bar reports after this set-up reach setTimes.
            timeRangeBar.setTimeRange(routeCriteria.timeFrom, routeCriteria.timeTo)
            timeRangeBar.setOnRangeBarChangeListener(rangeBarListener)
            dateInput.dateConsumer = { routeCriteria.updateDate(it) }
            dateInput.setDistinctDate(routeCriteria.date)
            showAirports(this)
        }
    }

    private fun showAirports(binding: RangeFormBinding) {
        binding.firstEdit.setText(routeCriteria.departureAirportName)
        binding.secondEdit.setText(routeCriteria.arrivalAirportName)
    }

    fun unbind() {
        binding = null
    }

    /** Whether both airports are set and differ; a missing one shows its field's error. */
    fun validateRoute(): Boolean {
        // Each call resets both errors. When neither hasNonIata check is true but isSameAirport
        // is, only the arrival field shows an error and the result is false.
        val noDeparture = routeCriteria.hasNonIataDeparture()
        val noArrival = routeCriteria.hasNonIataArrival()
        binding?.firstEdit?.setError(noDeparture)
        binding?.secondEdit?.setError(noArrival || routeCriteria.isSameAirport)
        return !noDeparture && !noArrival && !routeCriteria.isSameAirport
    }
}
