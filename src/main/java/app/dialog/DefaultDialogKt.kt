/*
 * Builds a themed dialog out of optional parts. DefaultDialog hands dismissal to BaseDialog.
 * Inside, it stacks top content, header, description, image, middle content and two buttons in a
 * padded column. Each private helper draws nothing, not even its spacing, when its input is null.
 * A close icon and an optional extraContent overlay sit in the same Box above the column.
 */
package app.dialog

import accessibility.withContentDescription
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import basedialog.BaseDialog
import button.ActionButton
import designsystem.R
import dimens.closeButtonPadding
import dimens.dialogPadding
import dimens.imageTopPadding
import app.ui.compose.withTestTag
import app.textlink.ui.IconSide
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.textlink.ui.TextLinkCustomIcon
import theme.AppTheme

/**
 * Shows a dialog with a header, optional image, description, buttons and custom content while [enabled] is true.
 */
@Composable
fun DefaultDialog(
    header: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    imageRes: Int? = null,
    primaryButtonText: String? = null,
    description: String? = null,
    secondaryButtonText: String? = null,
    secondaryButtonAction: () -> Unit = {},
    secondaryButtonContentDescription: String? = null,
    primaryButtonAction: (() -> Unit)? = null,
    onCloseAction: (() -> Unit)? = null,
    primaryButtonContentDescription: String? = null,
    underlineSecondaryButton: Boolean = false,
    onDismissAction: () -> Unit = {},
    topContent: @Composable ColumnScope.() -> Unit = {},
    middleContent: @Composable ColumnScope.() -> Unit = {},
    extraContent: (@Composable BoxScope.() -> Unit)? = null,
    scrollable: Boolean = false,
) {
    // The theme is read before the enabled check, so it is obtained on every composition even when
    // nothing is drawn.
    val theme = DefaultDialogTheme.defaultTheme()

    // With the default enabled = false the function returns here and composes nothing at all, so
    // callers must pass true for the dialog, and its dismiss handler, to exist.
    if (!enabled) return

    // The caller's modifier is extended with side spacing and full width before it reaches
    // BaseDialog, together with onDismissAction.
    BaseDialog(
        modifier
            .padding(horizontal = dimensionResource(R.dimen.dialog_spacing))
            .fillMaxWidth(),
        onDismissAction,
    ) {
        // This Box is what lets the close icon and overlay stack over the column. Its size comes
        // from the column, and the overlay copies that size.
        Box {
            // Background comes before padding, so the padded margin is painted too. When
            // scrollable is false, then() receives an empty Modifier and nothing is added.
            Column(
                modifier = Modifier
                    .background(theme.surfaceColor)
                    .padding(dialogPadding())
                    .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            ) {
                // Call order sets the on-screen order: topContent, header, description, image,
                // middleContent, primary button, then secondary button.
                topContent()
                HeaderText(header, theme)
                DescriptionText(description)
                DialogImage(imageRes)
                middleContent()
                PrimaryButton(
                    mText = primaryButtonText,
                    mContentDescription = primaryButtonContentDescription,
                    onPrimaryAction = primaryButtonAction,
                )
                SecondaryButton(
                    mText = secondaryButtonText,
                    mContentDescription = secondaryButtonContentDescription,
                    mUnderline = underlineSecondaryButton,
                    onSecondaryAction = secondaryButtonAction,
                )
            }

            // The close icon is only shown when a close action is given.
            if (onCloseAction != null) {
                // zIndex 1f draws the icon above its zero-zIndex siblings. That includes the
                // extraContent overlay declared after it, so the close icon stays visible over the
                // overlay.
                Box(
                    modifier = Modifier
                        .padding(closeButtonPadding())
                        .align(Alignment.TopEnd)
                        .zIndex(1f),
                ) {
                    // The icon has a null content description. Its tap area is exactly the icon
                    // size, with no extra padding inside the clickable.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.dialog_close_icon_size))
                            .clickable { onCloseAction() },
                        tint = theme.closeIconColor,
                    )
                }
            }

            if (extraContent != null) {
                // This overlay matches the size of the dialog's outer Box and paints the surface
                // color, so it hides the header, text and buttons beneath it. It is built on a
                // fresh Modifier, not the caller's modifier.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                        .background(theme.surfaceColor),
                ) {
                    // The slot runs with the overlay Box as its BoxScope, so align() inside it
                    // positions content within the dialog-sized overlay.
                    extraContent(this)
                }
            }
        }
    }
}

/**
 * A null description yields nothing, including no bottom spacing.
 */
@Composable
private fun DescriptionText(description: String?) {
    description?.let {
        Text(
            text = it,
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.dialog_description_spacing))
                .fillMaxWidth(),
            style = AppTheme.typography.bodyMedium,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun DialogImage(
    imageResId: Int?,
) {
    // A null resource id gives no painter, so neither the image nor its top and bottom padding
    // appear.
    val painter = imageResId?.let { painterResource(it) }

    painter?.let {
        // The image is hidden from accessibility through invisibleToUser and an empty description.
        // Its height is capped at 180dp, and Crop fills the full width, trimming whatever
        // overflows that cap.
        Image(
            modifier = Modifier
                .padding(top = imageTopPadding(), bottom = dialogPadding())
                .fillMaxWidth()
                .heightIn(max = 180.dp)
                .semantics { invisibleToUser() },
            painter = it,
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun HeaderText(
    header: String,
    theme: DefaultDialogTheme,
) {
    // The text style is taken from theme.headerColor, and the bottom spacing separates the header
    // from the description.
    Text(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.dialog_spacing))
            .fillMaxWidth(),
        style = theme.headerColor,
        text = header,
    )
}

@Composable
private fun PrimaryButton(
    mText: String?,
    mContentDescription: String?,
    onPrimaryAction: (() -> Unit)?,
) {
    // The button appears only when text is given. A null action leaves it tappable but doing
    // nothing, and a null description becomes an empty string rather than being skipped.
    mText?.let {
        ActionButton(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.dialog_spacing))
                .withContentDescription(
                    description = mContentDescription.orEmpty(),
                    role = Role.Button,
                ),
            text = it,
            onClick = { onPrimaryAction?.invoke() },
        )
    }
}

@Composable
private fun ColumnScope.SecondaryButton(
    mText: String?,
    mContentDescription: String?,
    mUnderline: Boolean,
    onSecondaryAction: () -> Unit,
) {
    // Unlike the primary button, the content description modifier is added only when one is given.
    // The test tag is always attached.
    mText?.let {
        // Aligning to CenterHorizontally needs the ColumnScope receiver, which is why this helper
        // is an extension on ColumnScope.
        val modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .then(
                mContentDescription?.let {
                    Modifier.withContentDescription(
                        description = it,
                        role = Role.Button,
                    )
                } ?: Modifier,
            ).withTestTag(R.id.dialog_secondary_button)

        // The underline flag only decides which link variant is used. When true, the link gets a
        // custom icon on its left side; otherwise it is a plain link.
        if (mUnderline) {
            TextLink(
                modifier = modifier,
                text = it,
                size = LinkSize.M,
                customIcon = TextLinkCustomIcon(
                    icon = R.drawable.ic_secondary_link,
                    side = IconSide.LEFT,
                ),
                onClick = { onSecondaryAction() },
            )
        } else {
            TextLink(
                modifier = modifier,
                text = it,
                size = LinkSize.M,
                onClick = { onSecondaryAction() },
            )
        }
    }
}
