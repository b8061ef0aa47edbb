/*
 * Shows an access-code entry screen in Compose, with a short description, a password-style field
 * and a proceed button, plus a toolbar with an exit button. The field's text and an error flag are
 * held as Compose state inside Content, and each edit is passed through
 * BookingSearchView.isAccessCodeValid. A rejected edit sets the error flag and leaves the
 * previously accepted text in the field. An accepted edit clears the flag and becomes the shown
 * value.
 */
package com.ixlelia.lhgroupapp.booking.search.accessCode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose.testTagResId
import app.res.AppDimenResources
import app.res.ResourceIds
import app.ui.textfield.GroupAppTextFieldPassword
import app.theme2.GroupAppTheme
import app.toolbar2.ToolbarConfiguration
import booking.accesscode.BookingAccessCodeFragmentBase
import booking.accesscode.BookingSearchView
import dagger.hilt.android.AndroidEntryPoint
import ui.compose.button.PrimaryButton
import ui.compose.spacer.spacerLarge
import ui.compose.text.CopyText
import ui.compose.text.SmallCopyTextType

@AndroidEntryPoint
class BookingAccessCodeFragment : BookingAccessCodeFragmentBase() {
    @Composable
    override fun Content() {
        // The field starts empty and is kept with plain remember, so it lives only as long as this
        // composition.
        val textState = remember { mutableStateOf(TextFieldValue("")) }

        // The error flag starts false and uses rememberSaveable, so it is kept through saved-state
        // restoration.
        val hasAccessCodeError = rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(GroupAppTheme.colors.background)
                .padding(horizontal = dimensionResource(AppDimenResources.horizontalPadding))
        ) {
            spacerLarge()
            CopyText(stringResource(ResourceIds.accessCodeDescription), SmallCopyTextType)
            spacerLarge()
            GroupAppTextFieldPassword(
                label = stringResource(ResourceIds.accessCodeTitle),
                value = textState.value,
                placeHolder = stringResource(ResourceIds.accessCodeHint),
                isError = hasAccessCodeError.value,
                isRequired = true,
                onValueChange = {
                    // Only accept the new input while it is a valid access code
                    hasAccessCodeError.value = !BookingSearchView.isAccessCodeValid(it.text)
                    if (!hasAccessCodeError.value) {
                        // This is the only place the text is updated. For example, if the field
                        // holds an accepted value and the next keystroke fails the check, the
                        // field keeps the earlier value and isError becomes true. The next
                        // keystroke that passes the check replaces the text and clears the flag.
                        textState.value = it
                    }
                }
            )
            spacerLarge()
            PrimaryButton(
                text = stringResource(ResourceIds.proceedButtonText),
                modifier = Modifier.testTagResId(ResourceIds.proceedButtonTestTag),
                onClick = {}
            )
        }
    }

    /**
     * A new configuration is built on each read, and the title reuses the same string resource as
     * the field label.
     */
    override val toolbarConfig: ToolbarConfiguration get() {
        return ToolbarConfiguration(hasExitButton = true, title = getString(ResourceIds.accessCodeTitle))
    }
}
