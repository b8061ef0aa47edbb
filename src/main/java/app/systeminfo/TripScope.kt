/*
 * Three trip-related category values that menu code can use as a CategoryType.
 */
package app.systeminfo

import app.menu.ui.CategoryType

enum class TripScope : CategoryType {
    CURRENT,
    YOUR_TRIP,
    GENERAL;
}
