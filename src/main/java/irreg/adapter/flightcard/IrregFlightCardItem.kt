/*
 * Binds one flight card in a binding-item list from an IrregFlightCardUiModel. Plain text fields,
 * the airline logo and the operator line go into the classic flight-card layout. Flight details
 * and airport details render in two Compose views, each wrapped in the app theme. The item's
 * identifier, equality and hash all come from the model, so the item's list identity follows its
 * content.
 */
package irreg.adapter.flightcard

import adapter.base.BaseBindingItem
import airportinfo.AirportInfo
import android.view.View
import app.bounds3.ItemLayouts
import app.bounds3.ItemTypes
import designsystem.GroupAppTheme
import app.ui.extension.setAirlineLogo
import app.ui.extension.setOperatedByText
import databinding.BaggageDrop
import ui.flightinfo.FlightInfo
import irreg.IrregFlightCardUiModel

class IrregFlightCardItem(val irregFlightCardUiModel: IrregFlightCardUiModel) :

    BaseBindingItem<IrregFlightCardItem, BaggageDrop>() {

    init {
        // The id is the model's hash, so two items with equal models get the same id, and any
        // change to the model changes the id.
        withIdentifier(irregFlightCardUiModel.hashCode().toLong())
    }

    override val type: Int = ItemTypes.irregFlightCardItem

    override val layoutRes: Int = ItemLayouts.irregFlightCardItem


    override fun bindView(binding: BaggageDrop, payloads: List<Any>) {

        val fc_layout = binding.flightCardLayout

        val departureAirportNameText = irregFlightCardUiModel.airportInfoUiModel.departureAirport.cityName // guess: the departure's name as the card model holds it

        fc_layout.textViewTitle.setText(departureAirportNameText)

        fc_layout.imageViewFlightNumber.setAirlineLogo(irregFlightCardUiModel.airlineIataCodeForLogo)

        // Code and number are joined with no separator, so "AB" and "123" show as "AB123".
        fc_layout.textViewFlightNumber.setText(irregFlightCardUiModel.airlineIataCode + irregFlightCardUiModel.flightNumber)

        fc_layout.textViewOperatedBy.setOperatedByText(irregFlightCardUiModel.operatingAirlineText, irregFlightCardUiModel.operatingFlightNumber)

        // setContent runs on every bind and replaces the previous composition, so a rebound view
        // shows only the current model.
        binding.composeViewFlightInfo.setContent {
            GroupAppTheme {
                FlightInfo(irregFlightCardUiModel.flightInfoUiModel)
            }
        }

        binding.composeViewAirportInfo.setContent {
            GroupAppTheme {
                AirportInfo(irregFlightCardUiModel.airportInfoUiModel)
            }
        }
    }

    override fun createBinding(view: View): BaggageDrop {
        return BaggageDrop.bind(view)
    }

    /**
     * Equality depends only on the model, which matches hashCode and the identifier set in init.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrregFlightCardItem) return false

        if (irregFlightCardUiModel != other.irregFlightCardUiModel) return false

        return true
    }

    override fun hashCode(): Int {
        return irregFlightCardUiModel.hashCode()
    }

    override fun toString(): String {
        return "IrregFlightCardItem(irregFlightCardUiModel=$irregFlightCardUiModel)"
    }

}
