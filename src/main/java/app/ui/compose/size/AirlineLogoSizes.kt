package app.ui.compose.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Guess: the height of an airline logo beside a flight designator.
val AirlineLogoHeight: Dp = 16.dp
