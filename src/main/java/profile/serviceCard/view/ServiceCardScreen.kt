/*
 * Renders the service card screen from a WalletState by stacking three fading layers in one
 * centered Box: the card image with an optional pay button, an error card, and a loading card.
 * Each layer has its own state flag, so several can be visible at once, and later layers draw on
 * top of earlier ones. User taps and image-load outcomes leave the screen only through
 * onPushEvent, which receives both ServiceCardEvent and ServiceCardEffect values. The only local
 * state is the remembered description resource.
 */
package profile.serviceCard.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cardstyle.cardImageStyle
import app.ui.extension.copyToClipboard
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardEffect
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardEvent
import jalnetec.ui.JalneTecButton
import app.information.ErrorHolder
import app.information.HolderType
import loading.FullScreenLoadingAnimation
import resources.R
import shadows.defaultCardShadow
import spacers.spacerDefault
import app.ui.compose.testTagResId
import app.wallet.WalletState

@Composable
fun ServiceCardScreen(state: WalletState, onPushEvent: (ServiceCardEvent) -> Unit) {
    // The resource id is remembered per membershipStatus, so the when runs again only when the
    // status changes. FTL, SEN and HON each get their own description string, and any other status
    // falls back to the generic one.
    val placeholder by
        remember(state.membershipStatus) {
            mutableIntStateOf(
                when (state.membershipStatus) {
                    MembershipStatus.FTL -> R.string.service_card_description_ftl
                    MembershipStatus.SEN -> R.string.service_card_description_sen
                    MembershipStatus.HON -> R.string.service_card_description_hon
                    else -> R.string.service_card_description
                }
            )
        }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(dimensionResource(R.dimen.service_card_padding)),
        contentAlignment = Alignment.Center
    ) {
        // The image column is shown only while imageRequest is non-null. It fades in when a
        // request arrives and fades out if the request is cleared.
        AnimatedVisibility(
            visible = state.imageRequest != null,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // SubcomposeAsyncImage lets the content lambda branch on the painter state. On
                // error it reports the throwable as ImageDisplayFailedEffect, and on success it
                // draws the image and then pushes ResetEffect. The loading and empty states draw
                // nothing, so the area stays blank until the load ends.
                SubcomposeAsyncImage(
                    model = state.imageRequest,
                    contentDescription = stringResource(id = placeholder),
                    modifier =
                    Modifier
                        .cardImageStyle()
                        .fillMaxWidth()
                        .testTagResId(R.id.service_card_image)
                        .clickable {
                            // The copy happens before the event is pushed, so the clipboard holds
                            // the loyalty card number whatever the event handler then does.
                            context.copyToClipboard("Card Number", state.loyaltyCardNumber)
                            onPushEvent(ServiceCardEvent.OnServiceCardClicked)
                        },
                    content = {
                        when (val painterState = painter.state) {
                            is AsyncImagePainter.State.Error ->
                                onPushEvent(
                                    ServiceCardEffect.Image.ImageDisplayFailedEffect(
                                        painterState.result.throwable
                                    )
                                )
                            is AsyncImagePainter.State.Success -> {
                                SubcomposeAsyncImageContent()
                                onPushEvent(ServiceCardEffect.Image.ResetEffect)
                            }
                            else -> {}
                        }
                    }
                )
                spacerDefault()
                // The wallet button is composed only when payClientAvailable is true. Otherwise
                // the column ends after the spacer.
                if (state.payClientAvailable) {
                    JalneTecButton(
                        onClick = { onPushEvent(ServiceCardEvent.OnJalneTecClicked) },
                        modifier = Modifier.fillMaxWidth().testTagResId(R.id.google_wallet_button)
                    )
                }
            }
        }
        // The error card is declared after the image layer, so it fills the Box above the image.
        // Its primary action pushes OnRetry.
        AnimatedVisibility(
            visible = state.showErrorScreen,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Card(modifier = Modifier.fillMaxSize().defaultCardShadow()) {
                ErrorHolder(
                    titleRes = R.string.service_card_error_title,
                    messageRes = R.string.service_card_error_message,
                    onPrimaryClick = { onPushEvent(ServiceCardEvent.OnRetry) },
                    holderType = HolderType.IN_CARD
                )
            }
        }
        // The loading card is declared last, so it covers both the image and the error card
        // whenever showLoadingScreen is true.
        AnimatedVisibility(
            visible = state.showLoadingScreen,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Card(modifier = Modifier.fillMaxSize().defaultCardShadow()) {
                FullScreenLoadingAnimation(text = stringResource(R.string.service_card_loading))
            }
        }
    }
}
