package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * [entryPage] in the form the help screen calls: [icon] on top, [title] and [subtitle], the
 * primary button labelled [primaryButtonText]; [onSecondaryButtonClick] runs the page's secondary
 * button (the help page's feedback entry, labelled with the app's feedback button text). entryPage
 * names the icon with its own image description, not [iconDescription].
 */
@Composable
fun EntryPage(
    @DrawableRes icon: Int,
    @StringRes iconDescription: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @StringRes primaryButtonText: Int,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null,
) = entryPage(
    imageResId = icon,
    titleResId = title,
    descriptionResId = subtitle,
    primaryButtonResId = primaryButtonText,
    secondaryButtonResId = onSecondaryButtonClick?.let { app.res.ResourceIds.feedbackButton },
    primaryAction = onPrimaryButtonClick,
    secondaryAction = onSecondaryButtonClick,
)
