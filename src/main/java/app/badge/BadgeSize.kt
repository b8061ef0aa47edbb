/*
 * Defines four badge sizes, each pairing dimension resource ids for horizontal and vertical
 * padding with a flag for square corners. Badge reads padding, shape and text style from the
 * chosen entry. All three getters are composable because they resolve resources or theme values
 * during composition.
 */
package app.badge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import app.res.AppDimenResources
import app.theme2.GroupAppTheme

enum class BadgeSize(
  private val horizontalPadding: Int,
  private val verticalPadding: Int,
  private val straightCorners: Boolean
) {
  S(
    horizontalPadding = AppDimenResources.smallHorizontalPadding,
    verticalPadding = AppDimenResources.smallVerticalPadding,
    straightCorners = false
  ),
  SStraightCorners(
    horizontalPadding = AppDimenResources.smallHorizontalPadding,
    verticalPadding = AppDimenResources.smallVerticalPadding,
    straightCorners = true
  ),
  M(
    horizontalPadding = AppDimenResources.mediumHorizontalPadding,
    verticalPadding = AppDimenResources.mediumVerticalPadding,
    straightCorners = false
  ),
  MStraightCorners(
    horizontalPadding = AppDimenResources.mediumHorizontalPadding,
    verticalPadding = AppDimenResources.mediumVerticalPadding,
    straightCorners = true
  );

  @Composable
  fun getPaddings(): PaddingValues {
    return PaddingValues(
      horizontal = dimensionResource(horizontalPadding),
      vertical = dimensionResource(verticalPadding)
    )
  }

  @Composable
  fun getShape(): Shape {
    // Straight-cornered entries get a rounded shape with zero radius, which is a plain rectangle;
    // the others take the theme's small shape.
    return when {
      straightCorners -> RoundedCornerShape(ZeroCornerSize)
      else -> GroupAppTheme.getShapes().small
    }
  }

  @Composable
  fun getTextStyle() = when (this) {
    S, SStraightCorners -> GroupAppTheme.getTypography().labelSmall
    M -> BadgeMTheme.forCurrentFlavor().textStyle
    MStraightCorners -> GroupAppTheme.getTypography().labelMedium
  }
}
