/*
 * Maps a category to its navigation title. CURRENT, YOUR_TRIP and GENERAL each have a string
 * resource, and any other category yields an empty string.
 */
package app.trips.categories

import app.common.ResourceProvider
import app.menu.ui.CategoryType
import app.res.R
import app.systeminfo.TripScope

class CategoryTitleProvider(
    private val stringProvider: ResourceProvider
) {

    fun getCategoryTitle(category: CategoryType): String {

        val stringRes = when (category) {
            TripScope.CURRENT -> R.string.Navbar_Trips
            TripScope.YOUR_TRIP -> R.string.Navbar_TripAssistance_Title
            TripScope.GENERAL -> R.string.Navbar_TripAssistance_GeneralSection_Header
            else -> null
        }
        val stringFomatted: String? = stringRes?.let { resId ->
            stringProvider.getStringFormatted(resId)
        }
        // An empty string replaces null here, so callers never receive null.
        val stringFinal = stringFomatted ?: ""
        return stringFinal
    }
}
