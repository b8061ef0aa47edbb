/*
 * Builds the large-title theme; captions use AppTypography.bodyLarge at both sizes.
 */
package basiccontainer.theme

import app.theme.AppTypography

class LargeTitleContainerTheme(size: ContainerSize, coloured: Boolean): BasicContainerTheme(
    LargeTitleContainerStyles.textStyleFor(size),
    AppTypography.bodyLarge,
    LargeTitleContainerStyles.colorFor(coloured),
    LargeTitleContainerStyles.inverseColorFor(coloured)
)
