/*
 * Draws a profile header: a row with a circular initials badge beside the name and an optional
 * email, followed, when `coloured` is set, by a band of large grouped numbers that each carry a
 * caption. `ProfileInfo` is the only public entry; it composes `UserDetails` (which nests `Avatar`
 * and `NameAndEmail`) and then `MilesOverview`. Every helper reads its colours, text styles and
 * flags from `ProfileInfoTheme.current`, so the look comes entirely from that theme.
 */
package profileinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import app.res.AppDimenResources
import ui.compose.elevation.elevationShadow
import ui.compose.semantics.textSemantics
import ui.compose.spacer.HeightMinProfileInfo
import ui.compose.spacer.RowHeightMinProfileInfo
import ui.compose.spacer.spacerDefault
import ui.compose.spacer.spacerSmall
import ui.compose.value.ValueSize
import ui.compose.value.ValueWithCaption
import java.text.DecimalFormat

@Composable
private fun Avatar(initials: String) {
    val profileInfoTheme = ProfileInfoTheme.current
    // `clip` comes before `background`, so the avatar colour fills only the circle; the badge is
    // at least `HeightMinProfileInfo` square and grows if the initials need more room.
    Box(
        modifier =
            Modifier
                .sizeIn(
                    minWidth = HeightMinProfileInfo,
                    minHeight = HeightMinProfileInfo,
                ).clip(CircleShape)
                .background(color = profileInfoTheme.avatarColor),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = initials,
            color = profileInfoTheme.circleTextColor,
            style = profileInfoTheme.circleTextStyle,
        )
    }
}

/**
 * Formats an `Int` with grouping every three digits, using the default locale's symbols: 12345
 * becomes "12,345". An integer has no fraction, so the ".##" part never prints anything.
 */
private val milesFormat =
    DecimalFormat(
        "#,###.##",
    )

@Composable
private fun MilesOverview(
    miles: List<Int>,
    caption: List<String>,
) {
    val profileInfoTheme = ProfileInfoTheme.current
    // The modifier order makes two bands: the first background paints the whole box in the top
    // colour, the top padding insets the area, and the second background paints what is left in
    // the bottom colour. `IntrinsicSize.Max` sets the box height from its tallest child, so the
    // `fillMaxHeight` values can stretch to the same height.
    Box(
        modifier =
            Modifier
                .background(color = profileInfoTheme.milesOverViewBackgroundTop)
                .padding(top = dimensionResource(AppDimenResources.spacingTop))
                .background(color = profileInfoTheme.milesOverViewBackgroundBottom)
                .padding(bottom = dimensionResource(AppDimenResources.spacingBottom))
                .height(IntrinsicSize.Max),
    ) {
        // Backdrop card covering the upper two thirds of the values row
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(profileInfoTheme.milesCardElevation)),
            shape = RectangleShape,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = RowHeightMinProfileInfo * 2 / 3)
                    .elevationShadow(dimensionResource(profileInfoTheme.milesCardElevation)),
            colors =
                CardDefaults.cardColors(
                    containerColor = profileInfoTheme.userDetailsBackground,
                    contentColor = profileInfoTheme.milesOverViewBackgroundTop,
                ),
        ) {}
        // The row is composed after the card, so it draws on top of it.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(AppDimenResources.spacingHorizontal))
                    .heightIn(min = RowHeightMinProfileInfo),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When `miles` is empty, no values are drawn, but the row still keeps its minimum
            // height.
            miles.forEachIndexed { index, mile ->
                // First value takes the first caption, the second its own, all further ones the last
                val label =
                    when {
                        // `caption` must have at least one entry, and at least two when there are
                        // two or more values; otherwise `first()` or `[1]` throws. For example,
                        // three values with captions ["a","b"] get the labels a, b, b.
                        miles.size == 1 -> caption.first()
                        index == 0 -> caption.first()
                        index == 1 -> caption[index]
                        else -> caption.last()
                    }
                // `weight(1.0f)` splits the row width equally among the values.
                ValueWithCaption(
                    modifier = Modifier.heightIn(min = RowHeightMinProfileInfo).fillMaxHeight().weight(1.0f),
                    value = milesFormat.format(mile),
                    caption = label,
                    size = ValueSize.BIG,
                    inverted = profileInfoTheme.invertedValues,
                )
                // A spacer is added only between values, so three values get two spacers.
                if (index < miles.size - 1) {
                    spacerDefault()
                }
            }
        }
    }
}

@Composable
private fun NameAndEmail(
    name: String,
    email: String?,
) {
    val profileInfoTheme = ProfileInfoTheme.current
    Column(
        modifier =
            Modifier
                .heightIn(min = HeightMinProfileInfo)
                .padding(vertical = dimensionResource(AppDimenResources.spacingTop)),
        verticalArrangement = Arrangement.Center,
    ) {
        // The name can wrap onto two lines; no overflow is set, so any longer text is clipped
        // rather than ending in an ellipsis.
        Text(
            text = name,
            modifier = Modifier.textSemantics().heightIn(min = dimensionResource(AppDimenResources.nameMinHeight)),
            color = profileInfoTheme.nameLastNameTextColor,
            maxLines = 2,
            style = profileInfoTheme.nameTextStyle,
        )
        // The small spacer is added even when there is no email, so the gap below the name stays
        // the same.
        spacerSmall()
        // A null, empty or whitespace-only email leaves out the second line entirely;
        // `isNullOrBlank` lets `email` smart-cast to a non-null `String` inside.
        if (!email.isNullOrBlank()) {
            Text(
                text = email,
                modifier = Modifier.textSemantics().heightIn(min = dimensionResource(AppDimenResources.emailMinHeight)),
                color = profileInfoTheme.nameLastNameTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = profileInfoTheme.emailTextStyle,
            )
        }
    }
}

@Composable
private fun UserDetails(
    initials: String,
    name: String,
    email: String?,
) {
    val profileInfoTheme = ProfileInfoTheme.current
    // The top and bottom padding both use `spacingBottom`.
    Row(
        modifier =
            Modifier
                .background(color = profileInfoTheme.userDetailsBackground)
                .fillMaxWidth()
                .heightIn(min = HeightMinProfileInfo)
                .padding(
                    start = dimensionResource(AppDimenResources.spacingHorizontal),
                    end = dimensionResource(AppDimenResources.spacingHorizontal),
                    top = dimensionResource(AppDimenResources.spacingBottom),
                    bottom = dimensionResource(AppDimenResources.spacingBottom),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(initials)
        spacerDefault()
        NameAndEmail(name, email)
    }
}

@Composable
fun ProfileInfo(
    modifier: Modifier = Modifier,
    coloured: Boolean,
    initials: String,
    name: String,
    email: String? = null,
    miles: List<Int>,
    caption: List<String>,
) {
    // `fillMaxWidth` is applied before the caller's modifier, so the caller's modifiers act inside
    // the full-width constraint.
    Column(
        modifier = Modifier.fillMaxWidth().then(modifier),
    ) {
        UserDetails(initials, name, email)
        // When `coloured` is false, `miles` and `caption` are never read, so the caption size
        // requirement does not apply.
        if (coloured) {
            MilesOverview(miles, caption)
        }
    }
}
