/*
 * Keeps a SearchByNumberCriteria in step with the by-number form in both directions. Airline
 * picks, typed input and date changes write into the criteria, and showCriteria writes the
 * criteria back into the views. The airline list is read from searchConfigProvider on each bind,
 * and its IATA codes feed the drop-down in the same order, so a drop-down position is an index
 * into airlines. unbind drops the views but keeps the criteria, so a later setByNumberCriteria
 * only stores them.
 */
package flightstatus.search

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import app.flightstatus5.SearchByNumberCriteria
import app.trip3.Airline
import app.ui.binding3.DropDownFormBinding
import flightnumber.FlightNumberParser
import flightsearch.R

/**
 * The by-number search form: airline, flight number and date. A typed carrier code ("LH400")
 * selects its airline; the digits are the flight number. setByNumberCriteria must run before bind.
 */
class FlightNumberSearch(
    private val flightNumberParser: FlightNumberParser,
    private val searchConfigProvider: SearchConfigProvider,
) {
    private var binding: DropDownFormBinding? = null
    private lateinit var byNumberCriteria: SearchByNumberCriteria
    private var airlines: List<Airline> = emptyList()

    val root: ConstraintLayout?
        get() = binding?.root

    private val airlineListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // getOrNull ignores a position outside the list that was read at bind.
            airlines.getOrNull(position)?.let { byNumberCriteria.marketingAirlineIata = it.iataCode }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    fun setByNumberCriteria(byNumberCriteria: SearchByNumberCriteria) {
        this.byNumberCriteria = byNumberCriteria
        binding?.let(::showCriteria)
    }

    fun bind(layoutInflater: LayoutInflater, actions: SearchActions) {
        airlines = searchConfigProvider.getFilteredOptions()
        binding = DropDownFormBinding.inflate(layoutInflater).apply {
            dropDown.adapter = ArrayAdapter(root.context, R.layout.item_drop_down, android.R.id.text1, airlines.map { it.iataCode })
            dropDown.onItemSelectedListener = airlineListener
            dateInput.dateConsumer = { byNumberCriteria.date = it }
            showCriteria(this)
            // The text watcher is added after showCriteria, so filling the field from the criteria
            // here does not run onNumberTyped.
            autocompleteInput.doAfterTextChanged(::onNumberTyped)
        }
    }

    private fun showCriteria(binding: DropDownFormBinding) = with(binding) {
        airlines.indexOfFirst { it.iataCode == byNumberCriteria.marketingAirlineIata }
            .takeIf { it >= 0 }?.let(dropDown::setDistinctSelection)
        // Setting the text only when the number differs keeps an equal update from running
        // onNumberTyped again once the watcher is attached.
        if (autocompleteInput.text?.toString() != byNumberCriteria.flightNumber) {
            autocompleteInput.setText(byNumberCriteria.flightNumber)
        }
        dateInput.setDistinctDate(byNumberCriteria.date)
    }

    private fun onNumberTyped(text: Editable?) {
        val input = text?.toString().orEmpty()
        binding?.autocompleteInput?.setError(false)
        val flightNumber = flightNumberParser.parse(input, input.length)
        // The airline changes only when the parser returns a non-empty code. If input "XY12"
        // yields airline "XY" and number "12", the criteria take "XY" even when no listed airline
        // matches, and the drop-down moves only when one does. The number is replaced in every
        // case.
        if (flightNumber.airlineIata.isNotEmpty()) {
            byNumberCriteria.marketingAirlineIata = flightNumber.airlineIata
            airlines.indexOfFirst { it.iataCode == flightNumber.airlineIata }
                .takeIf { it >= 0 }?.let { binding?.dropDown?.setDistinctSelection(it) }
        }
        byNumberCriteria.flightNumber = flightNumber.number
    }

    fun unbind() {
        binding = null
    }

    /** Whether an airline and a flight number are set; on false the number field shows its error. */
    fun validate(): Boolean =
        (byNumberCriteria.marketingAirlineIata.isNotEmpty() && byNumberCriteria.hasFlightNumber()).also {
            if (!it) binding?.autocompleteInput?.setError(true)
        }
}
