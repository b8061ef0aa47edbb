package app.messagecenter.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.messagecenter3.MessageCenterViewData
import app.res.AppDimenResources
import app.res.DrawableRes
import app.res.ResourceIds
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.spacerSmall

/**
 * Title above body text with a small gap between them. The theme is passed in rather than read
 * again, so both lines use the same styles as the enclosing item.
 */
@Composable
private fun DrawCardContent(
    message: MessageCenterViewData,
    theme: MessageCenterTheme,
) {
    Column(
        modifier = Modifier.padding(dimensionResource(AppDimenResources.card_content_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(message.title, style = theme.titleStyle)
        spacerSmall()
        Text(message.message, style = theme.subtitleStyle)
    }
}

/**
 * The timestamp row sits above a full-width white card. Tapping anywhere on the card runs action,
 * and the default does nothing, so the card is clickable even without a handler.
 */
@Composable
fun MessageCenterListItem(modifier: Modifier = Modifier, message: MessageCenterViewData, action: () -> Unit = {}) {
    val theme = MessageCenterTheme.current()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(message.time, color = theme.dateTextColor, style = theme.dateStyle)
            // The spacer is inside the check, so items that are not new have no trailing gap after
            // the time.
            if (message.isNew) {
                spacerSmall()
                // The content description comes from a string resource, so screen readers announce
                // the message as new.
                Image(painterResource(DrawableRes.drawable_message_center_unread_message), stringResource(ResourceIds.message_center_message_is_new))
            }
        }
        Spacer(Modifier.height(dimensionResource(AppDimenResources.card_top_spacing)))
        Card(
            modifier = defaultCardShadow(
                modifier = Modifier.fillMaxWidth(),
            ).clickable { action() },
            shape = RoundedCornerShape(dimensionResource(AppDimenResources.card_corner_radius)),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            DrawCardContent(message, theme)
        }
    }
}
