/*
 * Single-method factory that builds a Fragment from a string and integer pair.
 */
package app.flight.ui

import androidx.fragment.app.Fragment

fun interface FragmentCreator {

    fun create(args: Pair<String, Int>): Fragment
}
