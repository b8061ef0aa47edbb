/*
 * Draws a tappable service-center card in Compose, with an optional status banner above it. Inside
 * the card are an icon and title row, an optional description and disclaimer, an optional link,
 * and an optional table row under a divider. Each optional part, and the spacer before it, is
 * drawn only when its model field is non-null, so a missing part leaves no gap. Colors, radius and
 * text styles come from the current style object.
 */
package app.servicecenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.badge.MilesAndMoreStatus
import app.res.ColorRes
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme4.MilesAndMoreInfo
import app.ui.compose.testTagResId
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.marginMLarge
import ui.compose.spacer.marginMedium
import ui.compose.spacer.marginSmall
import ui.compose.spacer.SpacerDefault
import ui.compose.spacer.SpacerMedium
import ui.compose.spacer.SpacerSmall
import ui.compose.spacer.SpacerXXSmall
import app.ui.tableitem.TableItem
import ui.compose.divider.GroupAppDivider
import ui.compose.extensions.defaultCardShadow

/**
 * modifier goes on the outer column that holds the banner and the card. cardModifier goes only on
 * the card, before full width and the shadow are added.
 */
@Composable
fun ServiceCenterBox(
    uiModel: ServiceCenterBoxUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
) {
    val style = ServiceCenterBoxStyle.current()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner shows only for a known status. A null status or UNKNOWN skips both the banner
        // and its spacer, and the banner text is the same resource string for every status.
        uiModel.milesAndMoreStatus?.takeIf { it != MilesAndMoreStatus.UNKNOWN }?.let {
            MilesAndMoreInfo(
                status = it,
                value = stringResource(id = ResourceIds.milesAndMoreStatusText)
            )
            SpacerXXSmall()
        }
        Card(
            onClick = onClick,
            modifier = cardModifier.fillMaxWidth().defaultCardShadow(),
            shape = RoundedCornerShape(style.containerRadius),
            colors = CardDefaults.cardColors(containerColor = style.containerColor),
        ) {
            Column(
                modifier = Modifier
                    .testTagResId(ColorRes.serviceCenterBoxContent)
                    .padding(
                        horizontal = marginMedium,
                        vertical = marginDefault
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(marginSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription keeps the decorative icon out of accessibility, so
                    // only the title text is read.
                    Icon(
                        painter = painterResource(uiModel.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(marginLarge),
                        tint = style.iconColor
                    )
                    // Upper-casing applies to the displayed text only. For example, "Help center"
                    // is shown as "HELP CENTER", and the model's title stays as it is.
                    val title =
                        if (style.titleUpperCase) uiModel.title.uppercase() else uiModel.title
                    Text(
                        text = title,
                        style = style.titleTextStyle
                    )
                }
                SpacerSmall()

                // Everything below the header row is indented from the start by marginMLarge.
                Column(
                    modifier = Modifier.padding(start = marginMLarge),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // spacedBy adds marginSmall only between the items drawn. With one item there
                    // is no extra gap, and with both fields null the column is empty.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(marginSmall),
                        horizontalAlignment = Alignment.Start
                    ) {
                        uiModel.description?.let {
                            Text(
                                text = it,
                                style = style.descriptionTextStyle
                            )
                        }
                        uiModel.disclaimer?.let {
                            Text(
                                text = it,
                                style = style.disclaimerTextStyle
                            )
                        }
                    }
                    uiModel.linkText?.let {
                        SpacerDefault()
                        // Int.MAX_VALUE lines lets long link text wrap in full instead of being
                        // truncated.
                        TextLink(text = it, size = LinkSize.S, maxLines = Int.MAX_VALUE)
                    }
                    // The table row is set off by a divider, with a spacer above and one below it,
                    // and all of these are drawn only when tableItemUiModel is non-null.
                    uiModel.tableItemUiModel?.let {
                        SpacerMedium()
                        GroupAppDivider()
                        SpacerSmall()
                        TableItem(uiModel = it)
                    }
                }
            }
        }
    }
}
