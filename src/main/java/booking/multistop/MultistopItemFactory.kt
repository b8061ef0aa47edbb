/*
 * Wraps each leg ui model in a MultistopBookingLegItem whose identifier is its list index, and
 * forwards date picks unchanged to onMultistopDateSelection.
 */
package booking.multistop

import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import org.joda.time.LocalDate

class MultistopItemFactory {

    fun createItems(
        uiModel: List<SearchBookingUiModel.MultistopBookingLegUiModel>,
        onMultistopDateSelection: (Int, LocalDate) -> Unit
    ): List<MultistopBookingLegItem> = uiModel.mapIndexed { i, msUiModel ->
        MultistopBookingLegItem(msUiModel) { index, localDateTime ->
            onMultistopDateSelection(index, localDateTime)
        }.apply { identifier = i.toLong() }
    }
}
