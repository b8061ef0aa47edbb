/*
 * Creates a RecyclerFragment whose arguments bundle holds one entry: the given Int stored under
 * the given String key.
 */
package app.passbook

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.flight.ui.BoardingPassLegFragmentProvider

class RecyclerFragmentFactory : BoardingPassLegFragmentProvider {
    override fun createFragment(args: Pair<String, Int>): Fragment {
        return args.let {
            RecyclerFragment::class.java.newInstance()
                .apply {
                    arguments = bundleOf(it)
                }
        }
    }
}
