/*
 * Renders a terminal's waiting times as a network-error banner above a padded lazy list. The list
 * holds, in order, a terminal picker, one row per waiting time, an optional fast-lane button and a
 * disclaimer. No state is kept here: the picker shows pickedIndex and reports taps only through
 * onTerminalChange, so it moves only when the caller passes a new pickedIndex and pickedTerminal
 * back.
 */
package jallevo.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.R
import app.ui.tableitem.TableItem
import fastlane3.FastLaneUiModel
import fastlane.view.fastLaneButton
import jallevo.model.Airport
import valvivio.valviVio
import ui.banner2.showNetworkErrorBanner
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.spacerLarge

/**
 * With the defaults, pickedIndex 0 highlights the first entry of terminalsNames, and both
 * callbacks do nothing.
 */
@Composable
fun JalleVoList(
    pickedTerminal: Airport,
    terminalsNames: List<String>,
    modifier: Modifier = Modifier,
    onTerminalChange: (Int) -> Unit = { /* ignored */ },
    pickedIndex: Int = 0,
    fastLane: FastLaneUiModel,
    onFastLaneClick: () -> Unit = { /* ignored */ },
    showDisclaimer: Boolean = false,
) {
    // The theme is read from the composition and used only for the disclaimer's text style.
    val theme = JalleVoTheme.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner sits outside the LazyColumn, so it stays in place while the list scrolls.
        showNetworkErrorBanner(isVisible = showDisclaimer)
        // The caller's modifier is applied to the list, not to the outer Column, so caller sizing
        // affects only the part below the banner.
        LazyColumn(
            modifier = modifier.padding(
                horizontal = dimensionResource(id = R.dimen.content_padding),
            ),
        ) {
            item {
                valviVio(
                    values = terminalsNames,
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.content_padding)),
                    onOptionPicked = onTerminalChange,
                    pickedOption = pickedIndex,
                )
            }
            // Each waiting time becomes one row with a divider under it, so the last row also gets
            // a divider.
            items(pickedTerminal.waitingTimes()) { item ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TableItem(
                        uiModel = item,
                        modifier = Modifier.padding(getMarginDefault()),
                    )
                    HorizontalDivider(
                        color = colorResource(id = R.color.divider),
                    )
                }
            }
            // The button appears only when the fast lane is free of charge; isVisible (eligibility)
            // separately decides whether a shown button can be clicked.
            if (fastLane.isFreeOfCharge) {
                item {
                    // The spacer belongs to the enclosing Column, not to the lazy item
                    this@Column.spacerLarge()
                    fastLaneButton(
                        enabled = fastLane.isVisible,
                        onClick = { onFastLaneClick() },
                    )
                }
            }
            // The disclaimer text is always the last item; showDisclaimer controls only the
            // banner.
            item {
                Text(
                    text = stringResource(R.string.df_disclaimer),
                    modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.content_padding)),
                    style = theme.disclaimerTextStyle,
                )
            }
        }
    }
}
