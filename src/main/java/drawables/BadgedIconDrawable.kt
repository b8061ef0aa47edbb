package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * An icon with a small badge drawn over its top-end corner (for example the profile tab with a dot
 * that tells of something new). The badge takes [BADGE_FRACTION] of the icon's size.
 */
class BadgedIconDrawable(
    context: Context,
    @DrawableRes iconRes: Int,
    @DrawableRes badgeRes: Int,
) : LayerDrawable(arrayOf(context.requireDrawable(iconRes), context.requireDrawable(badgeRes))) {

    init {
        val icon = getDrawable(0)
        val iconWidth = icon.intrinsicWidth.coerceAtLeast(1)
        val iconHeight = icon.intrinsicHeight.coerceAtLeast(1)
        val badgeSize = (minOf(iconWidth, iconHeight) * BADGE_FRACTION).toInt()
        setLayerSize(1, badgeSize, badgeSize)
        setLayerInsetStart(1, iconWidth - badgeSize)
        setLayerInsetBottom(1, iconHeight - badgeSize)
    }

    private companion object {
        const val BADGE_FRACTION = 0.4f
    }
}

private fun Context.requireDrawable(@DrawableRes id: Int): Drawable =
    requireNotNull(ContextCompat.getDrawable(this, id)) { "Drawable $id not found" }
