/*
 * Picks large or small headline typography, plus a colour that is tertiary when coloured and
 * inverse surface otherwise.
 */
package basiccontainer.theme

import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography

object HeadlineContainerStyles {
    fun textStyleFor(size: ContainerSize) = when(size) {
        ContainerSize.BIG -> FlightTypography.getHeadlineLarge()
        ContainerSize.SMALL -> FlightTypography.getHeadlineSmall()
    }
    fun colorFor(coloured: Boolean)= if (coloured) FlightColors.getTertiary() else FlightColors.getInverseSurface()
}
