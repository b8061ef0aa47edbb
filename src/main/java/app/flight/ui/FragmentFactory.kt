/*
 * Same shape as FragmentCreator: builds a Fragment from a string and integer pair.
 */
package app.flight.ui

import androidx.fragment.app.Fragment

fun interface FragmentFactory {

    fun create(args: Pair<String, Int>): Fragment
}
