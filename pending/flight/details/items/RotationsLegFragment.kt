package flight.details.items

import androidx.fragment.app.viewModels
import app.irregularity.presentation.FlightDetailViewModel

class RotationsLegFragment: AppVersion() {

    companion object

    /**
     * Shared with the parent fragment. This fragment must be hosted inside another fragment.
     */
    override val viewModel: FlightDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

}
