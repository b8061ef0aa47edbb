/*
 * Leg selector that hands the parent fragment's FlightDetailViewModel to its base class as the
 * grid view model and sets its text styling when the fragment is created.
 */
package flight.details.items

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.flight.ui.LegGridViewModel
import app.flight.ui.LegSelectorFragment
import app.flight.ui.LegSelectorUiConfig
import app.irregularity.presentation.FlightDetailViewModel
import com.ixlelia.lhgroupapp.R

class RotationsLegFragment: LegSelectorFragment() {

    companion object

    /**
     * This is the same parent-scoped instance that a sibling FlightDetailsLegFragment under the
     * same parent uses.
     */
    private val viewModel: FlightDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun getLegSelectorViewModel(): LegGridViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guess: the app's journey and regular text styles, active and default text colours.
        legSelectorUiConfig = LegSelectorUiConfig(
            R.style.TextAppearanceJourney, R.color.colorTextActive, true,
            R.style.TextAppearanceReg, R.color.colorTextDefault
        )
    }

}
