/*
 * Renders a top banner in Compose. TopBanner resolves a TopBannerTheme for the model's bannerType
 * and draws a full-width Box. The Box holds a column with an optional title and the collapsible
 * message/action section, a start icon, and optional close and collapse icons aligned top-end.
 * DrawMessageAndAction hides the message and action link through BannerAnimator while
 * uiModel.isCollapsed is true. Caller lambdas are wired to the banner tap, the close icon and the
 * action link.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.R
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.compose.testTag
import animation.animatePadding
import ui.compose.extensions.animateRotation
import ui.compose.extensions.clickable
import ui.compose.text.messageText

@Composable
fun TopBanner(
    modifier: Modifier = Modifier,
    uiModel: BannerUiModel,
    onPrimaryAction: (() -> Unit)? = null,
    onDismissAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    // Every color, text style and the default icon drawn below come from this one theme.
    val bannerTheme = TopBannerTheme.value(uiModel.bannerType)
    Box(
        modifier = modifier
            .testTag(R.string.bannerTestTag)
            .background(bannerTheme.backgroundColor)
            // A tap on the banner runs the secondary action, falling back to the primary one
            .clickable(onSecondaryAction ?: onPrimaryAction),
        contentAlignment = Alignment.TopStart
    ) {
        // The 48.dp start padding keeps the text clear of the type icon drawn at the Box's top
        // start. The 24.dp end padding keeps it away from the top-end icons.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                .padding(
                    start = 48.dp,
                    top = dimensionResource(AppDimenResources.spacingTop),
                    end = 24.dp,
                    bottom = dimensionResource(AppDimenResources.spacingBottom)
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title is skipped. Its bottom padding animates between 0.dp and spacingMedium
            // depending on isCollapsed, so the space under the title changes as the message
            // section hides or shows. heading() marks it for accessibility navigation.
            uiModel.title?.let {
                Text(
                    modifier = Modifier
                        .padding(
                            bottom = uiModel.isCollapsed.animatePadding(
                                it = 0.dp,
                                collapse = dimensionResource(AppDimenResources.spacingMedium)
                            )
                        )
                        .semantics { heading() },
                    text = it,
                    maxLines = 2,
                    style = bannerTheme.titleTextStyle,
                    color = bannerTheme.textColor
                )
            }

            // The message and action link go through the animated section, so collapsing hides
            // them but never the title.
            DrawMessageAndAction(
                uiModel = uiModel,
                onPrimaryAction = onPrimaryAction,
                theme = bannerTheme
            )
        }
        // A non-null uiModel.iconRes replaces the theme's default icon for the type. The null
        // contentDescription treats the icon as decorative.
        Icon(
            painter = painterResource(uiModel.iconRes ?: bannerTheme.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(
                all = dimensionResource(AppDimenResources.iconPadding)
            ),
            tint = bannerTheme.iconColor
        )
        // Tapping the close icon runs onDismissAction, not the banner-wide handler.
        if (uiModel.showCloseButton) {
            Icon(
                painter = painterResource(DrawableRes.close_icon),
                contentDescription = stringResource(ResourceIds.close_description),
                modifier = Modifier
                    .testTag(R.string.iconTestTag)
                    .align(Alignment.TopEnd)
                    .padding(
                        all = dimensionResource(AppDimenResources.spacingSmall)
                    )
                    .clickable(onDismissAction),
                tint = bannerTheme.closeIconColor
            )
        }
        // No click handler is attached here. The icon only reflects isCollapsed, rotating between
        // 0 and 180 degrees.
        if (uiModel.showCollapseButton) {
            Icon(
                painter = painterResource(id = DrawableRes.expand_icon),
                contentDescription = if (uiModel.isCollapsed) {
                    stringResource(ResourceIds.expanded_description)
                } else {
                    stringResource(ResourceIds.collapsed_description)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(all = dimensionResource(AppDimenResources.spacingSmall))
                    .animateRotation(uiModel.isCollapsed, 0f, 180f),
                tint = bannerTheme.collapseIconColor
            )
        }
    }
}

@Composable
private fun DrawMessageAndAction(
    uiModel: BannerUiModel,
    onPrimaryAction: (() -> Unit)?,
    theme: TopBannerTheme
) {
    // withAnimation is fixed at true. Visibility is the inverse of isCollapsed, so the message and
    // link appear and disappear together.
    BannerAnimator.AnimatedBanner(
        withAnimation = true,
        isVisible = !uiModel.isCollapsed
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // Both parts are optional. With message and actionText both null, the animated column
            // renders empty.
            if (uiModel.message != null) {
                Text(
                    text = uiModel.message,
                    modifier = Modifier.messageText(),
                    style = theme.messageTextStyle,
                    color = theme.textColor
                )
            }
            // The link carries two handlers. The clickable modifier runs the caller's
            // onPrimaryAction, while TextLink's onClick receives uiModel.primaryAction from the
            // model.
            if (uiModel.actionText != null) {
                TextLink(
                    modifier = Modifier
                        .padding(top = dimensionResource(AppDimenResources.spacingMedium))
                        .clickable(onPrimaryAction)
                        .semantics { role = Role.Button },
                    text = uiModel.actionText,
                    size = LinkSize.S,
                    onClick = uiModel.primaryAction
                )
            }
        }
    }
}
