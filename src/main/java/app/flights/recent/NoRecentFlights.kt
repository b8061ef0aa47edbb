/*
 * Renders the empty state for recent flights: an icon, a centered title and a message that depends
 * on login state, all stacked in a vertically scrollable, horizontally centered column. When
 * isLoggedIn is true, the message is shown with a bold part split out by BoldMarkup. A bulleted
 * list read from a string resource follows it, then the login and register buttons. Otherwise only
 * the plain message resource is shown. onLogin and onRegister are wired to buttons only in the
 * logged-in branch, so in the other branch they are never invoked.
 */
package app.flights.recent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.annotatedtext.AnnotatedSegment
import app.compose.util.VerticalScrollableColumn
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.DrawableRes
import app.res.StringRes
import app.theme2.GroupAppTheme
import app.ui.compose.splitItemsFromResId
import app.ui.compose.testTagResId
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList
import markup.BoldMarkup
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton
import ui.compose.spacer.SpacerDefault
import ui.compose.spacer.SpacerGridMarginSide
import ui.compose.spacer.SpacerLarge
import ui.compose.text.AnnotatedCopyText
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType.CopyTextTypeBase.LxCopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
fun NoRecentFlights(
    isLoggedIn: Boolean,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
) {
    val title = StringRes.noRecentFlightsTitle
    // The resource id is chosen once here; the logged-in branch turns it into text for markup
    // parsing, while the other branch passes the id straight to CopyText.
    val message = if (isLoggedIn) StringRes.noRecentFlightsMessageLoggedIn else StringRes.noRecentFlightsMessage

    VerticalScrollableColumn(horizontalAlignment = Alignment.CenterHorizontally) {
        SpacerLarge()
        Icon(
            painterResource(DrawableRes.airportIcon),
            "Airport icon",
            Modifier
                .size(dimensionResource(AppDimenResources.iconSize)),
            GroupAppTheme.colors.iconTint,
        )
        SpacerLarge()
        CopyText(
            stringId = title,
            type = LxCopyTextType,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
        SpacerDefault()
        if (isLoggedIn) {
            // Resolved to a String because BoldMarkup parses text rather than a resource id.
            val messageText = stringResource(message)
            val segmentText =
                BoldMarkup.textOf(messageText)
            // The whole message becomes one segment, and its bold portion is supplied as a
            // single-element list.
            val list = listOf(BoldMarkup.boldPartOf(messageText))
            AnnotatedCopyText(
                listOf(
                    AnnotatedSegment.Bold(segmentText, list),
                ),
                MediumCopyTextType,
            )
            SpacerDefault()
            // splitItemsFromResId turns one string resource into the separate bullet entries.
            NotOrderedItemList(
                list = splitItemsFromResId(StringRes.noRecentFlightsListItems),
                listType = ListType.BULLET,
            )
        } else {
            CopyText(
                stringId = message,
                type = MediumCopyTextType,
            )
        }
        // This margin separates the text from the buttons, but it is also emitted when no buttons
        // follow.
        SpacerGridMarginSide()
        if (isLoggedIn) {
            PrimaryButton(
                text = stringResource(StringRes.loginButton),
                modifier = Modifier.testTagResId(resId = ColorRes.loginButtonTestTag),
                onClick = onLogin,
            )
            SpacerDefault()
            SecondaryButton(
                text = stringResource(StringRes.registerButton),
                onClick = onRegister,
            )
            // Trailing margin below the buttons, present only in the logged-in layout.
            SpacerGridMarginSide()
        }
    }
}
