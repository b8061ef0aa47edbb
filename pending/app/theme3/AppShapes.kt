package app.theme3

import androidx.compose.foundation.shape.d_2
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// extraSmall and extraLarge keep the library defaults.
internal val Shapes: Shapes
    get() = Shapes(
        small = d_2.c(0.dp),
        medium = d_2.c(0.dp),
        large = d_2.c(0.dp)
    )
