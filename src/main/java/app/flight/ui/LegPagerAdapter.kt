/*
 * Pager adapter whose pages are fragments chosen by the tag given at construction, each built with
 * the leg's position under LEG_INDEX_ON_GRID; the page count starts at 0 and only changes through
 * setPageCount.
 */
package app.flight.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LegPagerAdapter(
    fragmentManager: FragmentManager,
    private val tag: String,
    private val boardingPassLegSelectorFragmentProvider: BoardingPassLegSelectorFragmentProvider,
    private val boardingPassLegFragmentProvider: BoardingPassLegFragmentProvider,
    private val flightDetailsLegFragmentProvider: FragmentFactory,
    private val flightDetailsLegSelectorFragmentProvider: FragmentCreator,
) : FragmentPagerAdapter(
    fragmentManager,
    // Only the current fragment is resumed
    1,
) {

    private var pageCount = 0

    override fun getCount() = pageCount

    override fun getItem(position: Int): Fragment {
        val args = "LEG_INDEX_ON_GRID" to position
        // A tag other than the three named ones, including a misspelled one, falls through to the
        // flight-details selector provider.
        return when (tag) {
            "FlightDataFragment" -> flightDetailsLegFragmentProvider.create(args)
            "BoardingPassLegFragment" -> boardingPassLegFragmentProvider.createFragment(args)
            "BoardingPassLegSelectorFragment" -> boardingPassLegSelectorFragmentProvider.createFragment(args)
            else -> flightDetailsLegSelectorFragmentProvider.create(args)
        }
    }

    fun setPageCount(value: Int) {
        // An unchanged count returns without calling notifyDataSetChanged().
        if (pageCount != value) {
            pageCount = value
            // Makes the pager re-read getCount after a change.
            notifyDataSetChanged()
        }
    }

    companion object

}
