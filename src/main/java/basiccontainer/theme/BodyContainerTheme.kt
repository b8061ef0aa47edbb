/*
 * Builds the body theme from BodyContainerStyles, with a fixed medium label style for captions at
 * either size.
 */
package basiccontainer.theme

import app.brand.theme.BrandTypography

class BodyContainerTheme(size: ContainerSize, coloured: Boolean): BasicContainerTheme(
    BodyContainerStyles.textStyleFor(size),
    BrandTypography.getLabelMedium(),
    BodyContainerStyles.colorFor(coloured),
    BodyContainerStyles.inverseColorFor(coloured)
)
