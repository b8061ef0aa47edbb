/*
 * Compose screen showing a plane icon, a title, an optional bullet list, a description and action
 * buttons in a vertically scrollable, centred column. The login flag decides which title and
 * description strings appear, whether the bullets show, and which booking and login controls are
 * offered. The add-flight button depends only on its UI model, and the advertising box only on its
 * own flag. Click callbacks go straight to the controls, and a size callback reports layout
 * changes back to the caller.
 */
package zenritro

import androidx.compose.ui.text.style.TextAlign
import app.booking.addflight.AddFlightButtonUiModel
import advertising2.AdvertisingEntryOfferBox
import allflights.TestTagIds
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton
import app.ui.compose.splitItemsFromResId
import app.ui.compose.testTagResId
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.compose.util.VerticalScrollableColumn
import spacer.spacerDefault
import spacer.spacerGridMarginSide
import spacer.spacerLarge
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.theme2.GroupAppTheme

@Composable
internal fun ZenriTroReady(
    addFlightButtonUiModel: AddFlightButtonUiModel,
    isLoggedIn: Boolean,
    onAddButton: () -> Unit,
    onBookFlight: () -> Unit,
    onLogin: () -> Unit,
    onNoFlightsReadyCallback: () -> Unit,
    showAdvertisingOfferBox: Boolean,
    onAdvertisingOfferBoxClick: () -> Unit
) {
    VerticalScrollableColumn(
        modifier = Modifier.onSizeChanged {
            onNoFlightsReadyCallback()
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerLarge()
        Icon(
            painter = painterResource(id = DrawableRes.planeIcon),
            contentDescription = "Plane icon",
            modifier = Modifier.size(dimensionResource(id = AppDimenResources.iconSize)),
            tint = GroupAppTheme.colors.iconTint
        )
        spacerLarge()
        CopyText(
            modifier = Modifier
                .testTagResId(TestTagIds.title)
                .fillMaxWidth(),
            stringId = if (isLoggedIn) {
                ResourceIds.titleLoggedIn
            } else {
                ResourceIds.titleLoggedOut
            },
            textAlign = TextAlign.Start,
            type = CopyTextType.CopyTextTypeBase.LxCopyTextType
        )
        // Bullets are shown only when logged in; logged-out users go straight from the title to
        // the description.
        if (isLoggedIn) {
            spacerDefault()
            NotOrderedItemList(
                list = splitItemsFromResId(
                    resId = ResourceIds.bulletItems
                ),
                listType = ListType.BULLET
            )
        }
        spacerDefault()
        CopyText(
            stringId = if (isLoggedIn) {
                ResourceIds.descriptionLoggedIn
            } else {
                ResourceIds.descriptionLoggedOut
            },
            textAlign = TextAlign.Start,
            type = MediumCopyTextType
        )
        spacerGridMarginSide()
        // Whether the add button shows, and its label, come from the model, independent of the
        // login state.
        if (addFlightButtonUiModel.show) {
            PrimaryButton(
                modifier = Modifier.testTagResId(ColorRes.addFlightButton),
                text = addFlightButtonUiModel.text,
                onClick = onAddButton
            )
        }
        // Logged in: a login secondary button plus a book-flight text link. Logged out: booking
        // becomes the secondary button and no login control appears.
        if (isLoggedIn) {
            spacerDefault()
            SecondaryButton(
                text = stringResource(ResourceIds.login),
                onClick = onLogin
            )
            spacerDefault()
            TextLink(
                modifier = Modifier.testTagResId(ColorRes.bookFlightLink),
                text = stringResource(ResourceIds.bookFlight),
                size = LinkSize.M,
                onClick = onBookFlight
            )
        } else {
            spacerDefault()
            SecondaryButton(
                text = stringResource(ResourceIds.bookFlight),
                onClick = onBookFlight
            )
        }
        spacerGridMarginSide()

        // The offer box carries its own trailing margin, so no extra gap is left at the end of the
        // column when the box is hidden.
        if (showAdvertisingOfferBox) {
            AdvertisingEntryOfferBox(
                modifier = Modifier.testTagResId(ColorRes.advertisingOfferBox),
                onEnterClick = onAdvertisingOfferBoxClick
            )
            spacerGridMarginSide()
        }
    }
}
