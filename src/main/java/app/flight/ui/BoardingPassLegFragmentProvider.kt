/*
 * Builds a boarding-pass leg page fragment from a key and leg position.
 */
package app.flight.ui

import androidx.fragment.app.Fragment

interface BoardingPassLegFragmentProvider {
    fun createFragment(args: Pair<String, Int>): Fragment
}
