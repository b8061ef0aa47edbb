package basiccontainer.theme

import androidx.compose.ui.graphics.Color

// Background of a basic container per app flavor: the flavor's surface, or its variant when the
// container is highlighted.

object LxContainerStyles {
    fun colorFor(highlighted: Boolean): Color =
        if (highlighted) app.theme3.getSecondaryColor() else app.theme3.getWhiteColor()
}

object LhContainerStyles {
    fun colorFor(highlighted: Boolean): Color =
        if (highlighted) app.theme4.LhColors.surface else app.theme4.LhColors.white
}

object SnContainerStyles {
    fun colorFor(highlighted: Boolean): Color =
        if (highlighted) app.theme.AppColors.paleGrey else app.theme.AppColors.white
}

object OsContainerStyles {
    fun colorFor(highlighted: Boolean): Color =
        if (highlighted) app.theme5.LightColors.getSurfaceContainerLow() else app.theme5.LightColors.White
}

object AzContainerStyles {
    fun colorFor(highlighted: Boolean): Color =
        if (highlighted) app.flight.theme.FlightColors.surface else app.flight.theme.getWhite()
}
