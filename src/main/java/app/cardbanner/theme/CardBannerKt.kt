/*
 * Draws a notice banner in Compose: a coloured row holding a themed icon, a message and an
 * optional details link, with an optional badge above it and an optional click target around it.
 * The main OnCardBanner resolves CardBannerTheme once per notice and reads its colours, icon, text
 * style and link margins throughout its body. Notice.None draws nothing at all. Every other public
 * function only forwards to that main form under different parameter names.
 */
package app.cardbanner.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.badge.Badge
import app.badge.BadgeSize
import app.badge.OfferBadgeTheme
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme2.GroupAppTheme
import ui.compose.extensions.stringWrapperResource
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.getMarginMedium
import ui.compose.spacer.getMarginSmall
import ui.compose.spacer.getMarginXXSmall
import androidx.compose.ui.unit.dp

@Composable
fun OnCardBanner(
    modifier: Modifier = Modifier,
    bannerUiModel: Notice,
    action: (() -> Unit)? = null,
) {

    // Returning early means Notice.None leaves no badge, background, padding or click target
    // behind, so the caller's modifier is not applied either.
    if (bannerUiModel is Notice.None) return

    val cardBannerTheme = CardBannerTheme.get(bannerUiModel)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // The badge appears only when provisionalText is non-null. Aligning it to End with the
        // default end margin keeps its right edge in line with the banner row's end padding below.
        bannerUiModel.provisionalText?.let {
            ProvisionalBookingBadge(
                stringWrapperResource(it),
                Modifier
                    .align(Alignment.End)
                    .padding(end = getMarginDefault())
            )
        }

        // The Box becomes clickable only when an action is given. remember keeps one interaction
        // source across recompositions so the ripple does not lose its press state. Without an
        // action the plain Modifier adds no ripple and no click semantics.
        Box(
            modifier = if (action != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = cardBannerTheme.rippleColor),
                    onClick = action,
                )
            } else {
                Modifier
            }
        ) {
            // background comes before padding, so the coloured area also covers the end and bottom
            // margins. For example, a notice without detailsText gets getMarginMedium() of
            // coloured space under the message.
            Row(
                Modifier
                    .background(cardBannerTheme.backgroundColor)
                    .padding(
                        end = getMarginDefault(),
                        // the details link brings its own bottom spacing
                        bottom = if (bannerUiModel.detailsText != null) 0.dp else getMarginMedium()
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // This column adds the start and top margins around the icon. A null
                // contentDescription marks the icon as decorative for accessibility.
                Column(
                    Modifier.padding(
                        start = getMarginMedium(),
                        top = getMarginSmall()
                    )
                ) {
                    Icon(
                        painter = painterResource(cardBannerTheme.icon),
                        contentDescription = null,
                        modifier =  Modifier,
                        tint = cardBannerTheme.iconColor
                    )
                }

                // fillMaxWidth lets the text column take whatever row width remains after the icon
                // and the XXSmall gap.
                Column(
                    modifier = Modifier
                        .padding(
                            start = getMarginXXSmall(),
                            top = getMarginMedium()
                        )
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // A null message becomes an empty string, so a Text is still composed and
                    // keeps its place in the layout.
                    Text(
                        text = bannerUiModel.message?.let { message -> stringWrapperResource(message) }
                            ?: "",
                        modifier = Modifier,
                        color = cardBannerTheme.messageTextColor,
                        style = cardBannerTheme.messageTextStyle
                    )

                    // The details link is composed only when detailsText is non-null. fillMaxWidth
                    // followed by wrapContentWidth(Start) keeps the link at its own width, pinned
                    // to the left of the column.
                    bannerUiModel.detailsText?.let {
                        TextLink(
                            modifier = Modifier
                                .padding(
                                    top = cardBannerTheme.textlinkTopMargin,
                                    bottom = cardBannerTheme.textlinkBottomMargin
                                )
                                .fillMaxWidth()
                                .wrapContentWidth(Alignment.Start),
                            text = stringWrapperResource(it),
                            size = LinkSize.XS
                        )
                    }
                }
            }
        }
    }
}

/**
 * The badge mixes two themes: its background comes from GroupAppTheme colours and its text colour
 * from the current OfferBadgeTheme value.
 */
@Composable
private fun ProvisionalBookingBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    val offerBadgeTheme = OfferBadgeTheme.value
    Badge(
        modifier = modifier,
        type = BadgeSize.SStraightCorners,
        color = GroupAppTheme.colors.badgeBackground,
        textColor = offerBadgeTheme.fontColor,
        text = text,
    )
}

/*
 * OnCardBanner under the parameter names its callers use: each form draws the same banner for
 * the given notice, with the given click action (none: not clickable). Callers name the
 * arguments; the forms differ in parameter order / nullability only so that Kotlin can tell
 * them apart.
 */
@Composable
@JvmName("OnCardBannerForModel")
fun OnCardBanner(
    cardBannerUiModel: Notice,
    modifier: Modifier = Modifier,
    action: (() -> Unit)? = null,
) = OnCardBanner(modifier = modifier, bannerUiModel = cardBannerUiModel, action = action)

/**
 * Because onClick is non-null here, banners built through this form are always clickable with a
 * ripple.
 */
@Composable
@JvmName("OnCardBannerForNotice")
fun OnCardBanner(
    modifier: Modifier = Modifier,
    notice: Notice,
    onClick: () -> Unit,
) = OnCardBanner(modifier = modifier, bannerUiModel = notice, action = onClick)

/**
 * This is the same forwarding under a lower-case name: onBannerClick maps to action, and null
 * leaves the banner unclickable.
 */
@Composable
fun onCardBanner(
    modifier: Modifier = Modifier,
    cardBannerUiModel: Notice,
    onBannerClick: (() -> Unit)? = null,
) = OnCardBanner(modifier = modifier, bannerUiModel = cardBannerUiModel, action = onBannerClick)

/**
 * info is passed through as the notice, and onAction as the optional click handler.
 */
@Composable
fun CardBanner(
    modifier: Modifier = Modifier,
    info: Notice,
    onAction: (() -> Unit)? = null,
) = OnCardBanner(modifier = modifier, bannerUiModel = info, action = onAction)
