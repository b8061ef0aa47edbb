/*
 * Creates a FlightDetailsLegFragment with its no-argument constructor and stores the given pair as
 * its arguments bundle, where the fragment looks up its leg index.
 */
package flight.details.items

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.flight.ui.FragmentFactory

class FlightDetailsLegFragmentFactory : FragmentFactory {
    override fun create(args: Pair<String, Int>): Fragment {
        return FlightDetailsLegFragment::class.java.newInstance().apply {
            arguments = bundleOf(args)
        }
    }
}
