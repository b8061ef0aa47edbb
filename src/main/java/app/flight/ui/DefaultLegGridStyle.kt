/*
 * Supplies the grid's image and button colour resources, title and message text styles, and a
 * dismissible flag, each read once at construction and returned unchanged.
 */
package app.flight.ui

import androidx.annotation.StyleRes
import app.res.ColorResources
import app.res.StyleResources

class DefaultLegGridStyle : LegGridStyle() {

    @StyleRes
    private val titleRes = StyleResources.title

    @StyleRes
    private val messageRes = StyleResources.message

    private val imageRes = ColorResources.image

    private val buttonRes = ColorResources.button

    private val dismissible: Boolean = true

    override fun imageResId() = imageRes
    override fun buttonResId() = buttonRes
    override fun isDismissible() = dismissible
    override fun titleStyleResId() = titleRes
    override fun messageStyleResId() = messageRes

}
