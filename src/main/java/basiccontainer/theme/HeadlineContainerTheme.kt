/*
 * Builds the headline theme with headline text styles but takes its colours from
 * BodyContainerStyles, so coloured means a white background and black text.
 */
package basiccontainer.theme

import app.flight.theme.FlightTypography

class HeadlineContainerTheme(size: ContainerSize, coloured: Boolean): BasicContainerTheme(
    contentTextStyle = HeadlineContainerStyles.textStyleFor(size),
    captionTextStyle = FlightTypography.getLabelMedium(),
    backgroundColor = BodyContainerStyles.colorFor(coloured),
    textColor = BodyContainerStyles.inverseColorFor(coloured)
)
