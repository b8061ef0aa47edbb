package ui.compose.spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.res.AppDimenResources

/**
 * Short and capitalised names that some screens use for the margins and spacers of Spacer.kt;
 * each reads the value of the same size there.
 */
@Composable
fun SpacerM() = spacerMedium()

@Composable
fun SpacerS() = spacerSmall()

@Composable
fun mediumSpacerSize(): Dp = marginMedium

@Composable
fun smallSpacerSize(): Dp = marginSmall

val HeightMinProfileInfo: Dp
    @Composable get() = heightMinProfileInfo

val RowHeightMinProfileInfo: Dp
    @Composable get() = rowHeightMinProfileInfo

/** The padding around a screen's content, from the screenPadding dimension other screens read. */
@Composable
fun screenPadding(): Dp = dimensionResource(AppDimenResources.screenPadding)

/** A gap of the medium margin along both axes, for a Column, a Row or a Box. */
@Composable
fun VerticalSpacer() = spacerMedium()

/** The padding below a screen's headline: the medium margin. */
@Composable
fun headlineBottomPadding(): Dp = marginMedium
