/*
 * Reads the app's dimension resources as composable Dp values and builds Spacer composables sized
 * from them. Each margin getter calls dimensionResource while composing, so these values, and
 * every spacer built on them, can only be read inside a composable. Spacers with a ColumnScope or
 * RowScope receiver size only the axis along which their parent stacks children. The receiverless
 * spacers size both axes. The get-prefixed functions return the same property values under
 * distinct JVM names.
 */
package ui.compose.spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.res.AppDimenResources

/**
 * Sets height only, because in a Column the gap runs along the vertical stacking axis.
 */
@Composable
fun ColumnScope.SpacerLarge() = Spacer(modifier = Modifier.height(marginLarge))

@Composable
fun ColumnScope.SpacerMLarge() = Spacer(modifier = Modifier.height(marginMLarge))

@Composable
fun ColumnScope.SpacerMedium() = Spacer(modifier = Modifier.height(marginMedium))

/**
 * Has the same name as the ColumnScope overload, and Kotlin picks between them by the scope the
 * call sits in, so inside a Row this gives a horizontal gap.
 */
@Composable
fun RowScope.SpacerMedium() = Spacer(modifier = Modifier.width(marginMedium))

@Composable
fun ColumnScope.SpacerSmall() = Spacer(modifier = Modifier.height(marginSmall))

@Composable
fun RowScope.SpacerSmall() = Spacer(modifier = Modifier.width(marginSmall))


@Composable
fun ColumnScope.SpacerXLarge() = Spacer(modifier = Modifier.height(marginXLarge))

@Composable
fun ColumnScope.SpacerXSmall() = Spacer(modifier = Modifier.height(marginXSmall))

@Composable
fun RowScope.SpacerXSmall() = Spacer(modifier = Modifier.width(marginXSmall))

@Composable
fun ColumnScope.SpacerXXSmall() = Spacer(modifier = Modifier.height(marginXXSmall))

@Composable
fun RowScope.SpacerXXSmall() = Spacer(modifier = Modifier.width(marginXXSmall))

/**
 * Each read calls dimensionResource again, so the value follows the resources of the current
 * configuration rather than being cached here.
 */
val heightMinProfileInfo: Dp
    @Composable get() =
        dimensionResource(AppDimenResources.heightMinProfileInfo)

val marginDefault: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginDefault)

val marginGridSide: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginGridSide)

val marginLarge: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginLarge)

val marginMLarge: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginMLarge)

val marginMedium: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginMedium)

val marginSmall: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginSmall)

val marginXLarge: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginXLarge)

val marginXSmall: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginXSmall)

// Shares its dimension resource with heightMinProfileInfo.
val marginXXLarge: Dp
    @Composable get() =
        dimensionResource(AppDimenResources.heightMinProfileInfo)

val marginXXSmall: Dp
    @Composable get() = dimensionResource(AppDimenResources.marginXXSmall)

val profileTileHeightMin: Dp
    @Composable get() =
        dimensionResource(AppDimenResources.profileTileHeightMin)

val rowHeightMinProfileInfo: Dp
    @Composable get() =
        dimensionResource(AppDimenResources.rowHeightMinProfileInfo)

/**
 * weight is a ColumnScope member, so this spacer takes the height left after the unweighted
 * children are measured. For example, two of these in one column with 100dp left over get 50dp
 * each.
 */
@Composable
fun ColumnScope.FillRemainingSpacer() = Spacer(modifier = Modifier.weight(1f))

/**
 * The RowScope weight splits leftover width among the weighted children in the same way.
 */
@Composable
fun RowScope.FillRemainingSpacer() = Spacer(modifier = Modifier.weight(1f))

@Composable
fun ColumnScope.SpacerDefault() = Spacer(modifier = Modifier.height(marginDefault))

@Composable
fun RowScope.SpacerDefault() = Spacer(modifier = Modifier.width(marginDefault))

/**
 * Uses the grid side margin as a vertical gap.
 */
@Composable
fun ColumnScope.SpacerGridMarginSide() = Spacer(modifier = Modifier.height(marginGridSide))

/**
 * Function forms of the margins and spacers above, as most screens call them. The plain spacers
 * take their margin along both axes, so one call serves in a Column, a Row or a Box.
 */
@Composable @JvmName("marginDefaultValue") fun getMarginDefault(): Dp = marginDefault

/**
 * Kotlin already gives the property marginLarge the JVM getter name getMarginLarge, so this
 * function needs a different JVM name to avoid clashing with it; the same holds for each get
 * function here.
 */
@Composable @JvmName("marginLargeValue") fun getMarginLarge(): Dp = marginLarge

@Composable @JvmName("marginMLargeValue") fun getMarginMLarge(): Dp = marginMLarge

@Composable @JvmName("marginMediumValue") fun getMarginMedium(): Dp = marginMedium

@Composable @JvmName("marginSmallValue") fun getMarginSmall(): Dp = marginSmall

@Composable @JvmName("marginXLargeValue") fun getMarginXLarge(): Dp = marginXLarge

@Composable @JvmName("marginXSmallValue") fun getMarginXSmall(): Dp = marginXSmall

@Composable @JvmName("marginXXSmallValue") fun getMarginXXSmall(): Dp = marginXXSmall

/**
 * size sets width and height to the same margin, so the spacer reserves a square.
 */
@Composable
fun spacerDefault() = Spacer(modifier = Modifier.size(marginDefault))

@Composable
fun spacerGridMarginSide() = Spacer(modifier = Modifier.size(marginGridSide))

@Composable
fun spacerLarge() = Spacer(modifier = Modifier.size(marginLarge))

@Composable
fun spacerMedium() = Spacer(modifier = Modifier.size(marginMedium))

@Composable
fun spacerSmall() = Spacer(modifier = Modifier.size(marginSmall))

@Composable
fun spacerXLarge() = Spacer(modifier = Modifier.size(marginXLarge))

@Composable
fun spacerXSmall() = Spacer(modifier = Modifier.size(marginXSmall))

@Composable
fun spacerXXSmall() = Spacer(modifier = Modifier.size(marginXXSmall))

/**
 * Inside ColumnScope, the unqualified call resolves to the ColumnScope FillRemainingSpacer on this
 * receiver, so the result is the same as calling that form directly.
 */
@Composable
fun ColumnScope.fillRemainingSpacer() = FillRemainingSpacer()

/**
 * The RowScope version resolves to the RowScope overload in the same way.
 */
@Composable
fun RowScope.fillRemainingSpacer() = FillRemainingSpacer()
