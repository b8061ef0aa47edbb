/*
 * Manages an inflated search form for looking up flight status by airport and keeps its views in
 * step with a SearchByAirportCriteria object. updateCriteria must run before bind, because bind
 * reads the lateinit criteria to fill the time range, airport text, date and radio buttons.
 * Listeners then write user changes back into that same criteria object. Tapping the airport field
 * hands control to SearchActions instead of editing the text. unbind drops the views, and validate
 * marks the field when no airport code is set.
 */
package flightstatus.search

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.flightstatus.R
import app.flightstatus5.SearchByAirportCriteria
import app.ui.binding3.SearchFormBinding
import androidext.toEditable
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.ui.view.rangebar.RangeBar

class FlightStatusSearchForm(private val trackingManager: AnalyticsTracker) {

    /**
     * Null before bind and after unbind; every view access uses ?., so calls outside that window
     * touch no views.
     */
    private var binding: SearchFormBinding? = null
    /**
     * Reading this in bind, the listeners or validate before updateCriteria throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var byAirportCriteria: SearchByAirportCriteria

    val rootView: ConstraintLayout?
        get() = binding?.root

    /**
     * Clears the field error as soon as the text starts changing, so an error shown by validate
     * goes away on the next edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            binding?.searchEdit?.setError(false)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable) = Unit
    }

    /**
     * Asks for the airport chooser of type FLIGHT_STATUS_BY_AIRPORT with no preselected airport;
     * nothing happens if onAirportSelected is unset.
     */
    private fun onAirportClick(actions: SearchActions, view: View) {
        actions.onAirportSelected?.invoke(AirportChooserType.FLIGHT_STATUS_BY_AIRPORT, null)
    }

    /**
     * Stores both pin values in the criteria and mirrors them in the bar's content description as
     * the left and right values joined by " - ".
     */
    private val rangeBarListener = object : RangeBar.OnRangeBarChangeListener {
        override fun onRangeChanged(
            rangeBar: RangeBar,
            leftPinIndex: Int,
            rightPinIndex: Int,
            leftPinValue: String,
            rightPinValue: String
        ) {
            byAirportCriteria.setTimes(leftPinValue, rightPinValue)
            binding?.timeRangeBar?.contentDescription = "$leftPinValue - $rightPinValue"
        }
    }

    private fun onTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        // The second radio stores 1; any other checked id stores 0.
        byAirportCriteria.dateType = (
            when (checkedId) {
                R.id.searchSecondRadio -> 1
                else -> 0
            }
        )
    }

    private fun showFieldError() {
        binding?.searchEdit?.setError(true)
    }

    /**
     * Inflates a new binding on every call, replacing any previous one, then wires listeners and
     * fills the views from the current criteria.
     */
    fun bind(layoutInflater: LayoutInflater, flightStatusSearchActions: SearchActions) {
        binding = SearchFormBinding.inflate(layoutInflater)

        binding?.apply {
            segmentedGroup.setOnCheckedChangeListener(::onTypeChanged)

            timeRangeBar.apply {
                setTimeRange(byAirportCriteria.timeFrom, byAirportCriteria.timeTo)
                setOnRangeBarChangeListener(rangeBarListener)
            }

            searchEdit.apply {
                // The text is set before the watcher is added, so filling in the initial airport
                // name does not run the watcher.
                setText(byAirportCriteria.airportName.toEditable())
                addTextChangedListener(textWatcher)
                setOnClickListener { onAirportClick(flightStatusSearchActions, it) }
            }

            dateInput.apply {
                // Dates the user picks go straight into the criteria through updateDate.
                dateConsumer = byAirportCriteria::updateDate
                setDistinctDate(byAirportCriteria.date)
            }

            // Exactly one of the two radios is checked, depending on isDateTypeDefault.
            firstRadio.setChecked(byAirportCriteria.isDateTypeDefault)
            secondRadio.setChecked(!byAirportCriteria.isDateTypeDefault)
        }
    }

    fun unbind() {
        binding = null
    }

    /**
     * Swaps the object that the listeners write into. Only the airport text is refreshed; the time
     * range, date and radios keep their values until the next bind.
     */
    fun updateCriteria(byAirportCriteria: SearchByAirportCriteria) {
        this.byAirportCriteria = byAirportCriteria
        binding?.searchEdit?.setText(byAirportCriteria.airportName.toEditable())
    }

    /**
     * Returns hasAirportCode(); when it is false, the field shows its error and trackCloseClick is
     * recorded.
     */
    fun validate(): Boolean {
        return byAirportCriteria.hasAirportCode().also {
            if (!it) {
                showFieldError()
                trackingManager.trackCloseClick()
            }
        }
    }
}
