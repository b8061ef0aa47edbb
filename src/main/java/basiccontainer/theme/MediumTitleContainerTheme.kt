/*
 * Builds the medium-title theme from MediumTitleContainerStyles, with Typography.labelMedium as
 * the caption style at every size.
 */
package basiccontainer.theme

import app.theme5.Typography

class MediumTitleContainerTheme(size: ContainerSize, coloured: Boolean): BasicContainerTheme(
    contentTextStyle = MediumTitleContainerStyles.textStyleFor(size),
    captionTextStyle = Typography.labelMedium,
    backgroundColor = MediumTitleContainerStyles.colorFor(coloured),
    textColor = MediumTitleContainerStyles.inverseColorFor(coloured)
)
