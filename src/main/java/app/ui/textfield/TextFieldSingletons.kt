/*
 * Holds one shared icon composable, built once in a singleton, that draws the text field icon with
 * its description read from string resources.
 */
package app.ui.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.res.DrawableRes
import app.res.ResourceIds

object TextFieldSingletons {

    val composableLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(DrawableRes.ic_text_field),
            contentDescription = stringResource(ResourceIds.text_field_icon_description)
        )
    }

}
