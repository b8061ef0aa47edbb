/*
 * Creates a RotationsLegFragment with its no-argument constructor and stores the given pair as its
 * arguments bundle.
 */
package flight.details.items

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.flight.ui.FragmentCreator

class RotationsLegFragmentFactory : FragmentCreator {
    override fun create(args: Pair<String, Int>): Fragment {
        return RotationsLegFragment::class.java.newInstance().apply {
            arguments = bundleOf(args)
        }
    }
}
