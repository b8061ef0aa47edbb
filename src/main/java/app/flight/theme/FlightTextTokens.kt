package app.flight.theme

import androidx.compose.ui.text.TextStyle

// The "az" flavor's text styles as top-level getters, for themes that import them one by one.
fun getHeadlineSmall(): TextStyle = FlightTypography.headlineSmall
fun getTitleSmall(): TextStyle = FlightTypography.titleSmall
