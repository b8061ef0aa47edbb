/*
 * Lays out a full-screen entry page from resource ids: a cropped header image, then a padded area
 * where the title, an optional checklist and the description scroll above fixed buttons. The page
 * background comes from the flavor-specific PageTheme, and the checklist text becomes items by
 * splitting one string resource on newlines.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton
import ui.compose.spacer.spacerDefault
import ui.compose.spacer.spacerLarge
import ui.compose.spacer.spacerSmall
import ui.compose.spacer.fillRemainingSpacer
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.SmallCopyTextType
import app.res.AppDimenResources
import app.res.AppStrings
import app.res.ResourceIds

@Composable
fun entryPage(
    @DrawableRes imageResId: Int,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes primaryButtonResId: Int,
    @StringRes secondaryButtonResId: Int? = null,
    @StringRes checklistResId: Int? = null,
    primaryAction: () -> Unit = {},
    secondaryAction: (() -> Unit)? = null,
) {
    // Throws when the build flavor has no page theme, so this page renders only for the flavors
    // PageTheme maps.
    val pageStyle = PageTheme.getValue()

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(pageStyle.backgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a fixed height from resources and fills the width, cropping whatever does
        // not fit.
        Image(
            painter = painterResource(imageResId),
            contentDescription = stringResource(AppStrings.imageDescription),
            modifier =
                Modifier
                    .height(dimensionResource(AppDimenResources.imageHeight))
                    .fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(AppDimenResources.contentPadding)),
        ) {
            // weight with fill = false lets this column shrink to its content but never grow past
            // the space left above the buttons, so long text scrolls instead of pushing the
            // buttons off screen.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f, fill = false)
                        .verticalScroll(rememberScrollState()),
            ) {
                CopyText(
                    titleResId,
                    type = CopyTextType.Headline.Large,
                )
                spacerDefault()
                // The checklist and its spacer appear only when a resource id is given; a string
                // such as "Passport\nTicket" becomes two checkmark items.
                checklistResId?.let { text ->
                    NotOrderedItemList(
                        list = splitItemsFromResId(text),
                        listType = ListType.CHECKMARK,
                    )
                    spacerSmall()
                }
                CopyText(
                    stringId = descriptionResId,
                    type = SmallCopyTextType,
                )
                fillRemainingSpacer()
            }
            spacerLarge()
            // The test tag is the entry name of the resource id, exposed as a resource id for UI
            // tests.
            PrimaryButton(
                text = stringResource(primaryButtonResId),
                modifier = testTagResId(Modifier, ResourceIds.primaryButton),
                onClick = primaryAction,
            )
            spacerDefault()
            // The secondary button shows only when its label id is set. A secondaryAction without
            // a label is never used, and a label without an action gives a button that does
            // nothing.
            secondaryButtonResId?.let { text ->
                SecondaryButton(
                    text = stringResource(text),
                    modifier = testTagResId(Modifier, ResourceIds.secondaryButton),
                    onClick = secondaryAction ?: {},
                )
                spacerDefault()
            }
        }
    }
}

/**
 * Splits the string resource [resId] into items separated by [lineSeparator], a newline by default.
 */
@Composable
fun splitItemsFromResId(
    @StringRes resId: Int,
    lineSeparator: String = "\n",
): List<String> = stringResource(resId).split(lineSeparator)
