/*
 * Builds a BoardingPassFragment whose arguments bundle holds just the one given key/value pair.
 */
package boardingpass

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.flight.ui.BoardingPassLegSelectorFragmentProvider

class ArgsFragmentFactory(): BoardingPassLegSelectorFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment = BoardingPassFragment().apply { arguments = bundleOf(args) }
}
