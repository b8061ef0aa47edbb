/*
 * Draws a menu icon tinted with the given colour. It loads a remote image through Coil when a URL
 * is set, and otherwise uses the bundled drawable.
 */
package menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.menu.ui.MenuItemIconModel
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource
import ui.compose.dimens.ImageSizeDefault

@Composable
fun MenuItemIcon(
    icon: MenuItemIconModel,
    color: Color,
) {
    // When both url and icon are null the Column stays empty. The remote image is forced to
    // ImageSizeDefault, while the drawable keeps Icon's own default size.
    Column {
        // A remote image takes precedence over the bundled drawable
        icon.url?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(ImageSizeDefault),
                colorFilter = ColorFilter.tint(color)
            )
        } ?: icon.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = color
            )
        }
    }
}
