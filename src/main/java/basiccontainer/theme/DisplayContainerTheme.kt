/*
 * Builds the display theme from DisplayContainerStyles; captions always use app.theme3.bodyLarge,
 * whatever the size.
 */
package basiccontainer.theme

class DisplayContainerTheme(size: ContainerSize, coloured: Boolean): BasicContainerTheme(
    contentTextStyle = DisplayContainerStyles.textStyleFor(size),
    captionTextStyle = app.theme3.bodyLarge,
    backgroundColor = DisplayContainerStyles.colorFor(coloured),
    textColor = DisplayContainerStyles.inverseColorFor(coloured)
)
