/*
 * Item list theme for the az flavor, tinting check marks tertiary.
 */
package app.ui.itemlist

import app.flight.theme.FlightColors

internal object AzTheme : ItemListTheme(FlightColors.tertiary)
