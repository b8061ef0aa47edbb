package app.flight.theme

import I0.h_2
import androidx.compose.foundation.shape.d_2
import androidx.compose.material3.Shapes

fun createShapes(): Shapes {
    return Shapes(
        small = d_2.c(h_2.p(4)),
        medium = d_2.c(h_2.p(3)),
        large = d_2.c(h_2.p(0))
    )
}
