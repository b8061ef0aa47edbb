/*
 * Draws a row of equal-width tabs from the given texts, with an indicator strip and a separator
 * below them. The selected index lives in saveable state, and a click updates it and reports the
 * index through onTabClick. Colours, paddings, text styles, casing and the click indication all
 * come from TabSelectorTheme.getCurrent(). The indicator row gets the tab count and the same
 * selected index, so its coloured cell follows the highlighted tab.
 */
package app.tabselector

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import components.Separator
import app.ui.compose.testTagResId
import resources.R

@Composable
fun TabSelector(
    tabTexts: Array<String>,
    selectedIndex: Int = 0,
    onTabClick: (index: Int) -> Unit = {},
) {
    val theme = TabSelectorTheme.getCurrent()
    // The state starts at selectedIndex and is then overwritten with it on every recomposition. A
    // click shows at once, but the caller's value wins the next time this function runs. For
    // example, if the caller keeps passing 0 and the user taps tab 2, the next recomposition puts
    // the highlight back on 0 unless the caller passes 2.
    var selectedTabIndex by rememberSaveable { mutableStateOf(selectedIndex) }
    // Always follow the selection passed in by the caller.
    selectedTabIndex = selectedIndex

    Column(
        Modifier.background(theme.backgroundColor)
    ) {
        Row(
            Modifier
                .padding(horizontal = theme.horizontalPadding)
                .height(theme.height),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each text gets one Box of weight 1f. An empty array gives an empty row and an
            // indicator with no cells.
            for (i in tabTexts.indices) {
                // The test tag comes from tabLabelResId, so every tab from index 3 upward carries
                // the fourth label id.
                Box(
                    Modifier
                        .testTagResId(tabLabelResId(i))
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = theme.boxClickIndication,
                        ) {
                            // The local index is set first and then reported. The caller has to
                            // send it back as selectedIndex, or the reset above undoes it.
                            selectedTabIndex = i
                            onTabClick(i)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The text style, background, border colour and text colour each pick their
                    // selected or unselected theme value with the same index test.
                    val textStyle = if (selectedTabIndex == i) theme.selectedTextStyle else theme.unselectedTextStyle
                    Text(
                        text = if (theme.uppercaseText) tabTexts[i].uppercase() else tabTexts[i],
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (selectedTabIndex == i) theme.selectedBackgroundColor
                                else theme.unselectedBackgroundColor,
                                RoundedCornerShape(theme.roundedCorners)
                            )
                            .border(
                                BorderStroke(
                                    theme.borderWidth,
                                    if (selectedTabIndex == i) theme.selectedBorderColor
                                    else theme.unselectedBorderColor
                                ),
                                RoundedCornerShape(theme.roundedCorners)
                            )
                            .padding(vertical = theme.verticalTextPadding),
                        color = if (selectedTabIndex == i) theme.selectedTextColor else theme.unselectedTextColor,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
                // Spacing is added between neighbouring tabs.
                if (i < tabTexts.lastIndex) {
                    // The spacer has a fixed width and no weight. The weighted tabs share what is
                    // left, and each pair of neighbouring tabs has a gap between them.
                    Spacer(Modifier.width(theme.paddingBetweenItems))
                }
            }
        }
        // The indicator gets the live index, not the parameter, so its coloured cell matches the
        // highlighted tab. If the index is outside 0 until tabCount, no cell is coloured.
        TabSelectorIndicator(
            tabCount = tabTexts.size,
            selectedIndex = selectedTabIndex,
            height = theme.tabIndicatorHeight,
            selectedIndicatorColor = theme.tabIndicatorColor
        )
        // The separator sits below the indicator and closes the column.
        Separator()
    }
}

@Composable
private fun TabSelectorIndicator(
    tabCount: Int,
    selectedIndex: Int,
    height: Dp,
    selectedIndicatorColor: Color,
) {
    Row {
        // Every cell has weight 1f, so with three tabs each cell takes a third of the row width.
        // Only the cell whose index equals selectedIndex gets the colour, and the rest stay
        // transparent.
        repeat(tabCount) { i ->
            Row(
                Modifier
                    .height(height)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        if (selectedIndex == i) selectedIndicatorColor
                        else Color.Transparent
                    )
            ) {}
        }
    }
}

/**
 * Indices 0, 1 and 2 map to the first three label strings. Every other index, including a negative
 * one, maps to the fourth.
 */
@StringRes
private fun tabLabelResId(index: Int): Int = when (index) {
    0 -> R.string.tab_label_1
    1 -> R.string.tab_label_2
    2 -> R.string.tab_label_3
    else -> R.string.tab_label_4
}
