/*
 * Draws a profile image filling its bounds and then a smaller dot image over the top-right corner.
 * Both images are loaded from resources at construction. Alpha and color filter are passed on to
 * both.
 */
package app.badge2

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * [Drawable] that combines the profile picture and a dot overlay.
 */
internal class ProfileBadgeDrawable(
    context: Context,
    @DrawableRes profileResId: Int,
    @DrawableRes dotResId: Int
) : Drawable() {

    /**
     * Construction throws IllegalArgumentException when getDrawable returns null for either
     * resource.
     */
    private val profileDrawable: Drawable =
        ContextCompat.getDrawable(context, profileResId) ?: throw IllegalArgumentException("Profile drawable resource ID is invalid.")
    private val dotDrawable: Drawable =
        ContextCompat.getDrawable(context, dotResId) ?: throw IllegalArgumentException("Dot drawable resource ID is invalid.")

    override fun draw(canvas: Canvas) {
        profileDrawable.bounds = bounds
        profileDrawable.draw(canvas)
        // The dot takes a third of the width in the top right corner
        val size = bounds.width() / 3
        // The right edge works out to bounds.right. For example, bounds 0,0,90,90 give a 30-pixel
        // dot at 60,0,90,30. A width under 3 gives size 0, so the dot gets empty bounds.
        dotDrawable.setBounds(bounds.right - size, bounds.top, bounds.right - size + size, bounds.top + size)
        dotDrawable.draw(canvas)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Both images get the full bounds here, and draw then moves the dot back to its corner.
     */
    override fun onBoundsChange(bounds: Rect) {
        profileDrawable.bounds = bounds
        dotDrawable.bounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        profileDrawable.alpha = alpha
        dotDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        profileDrawable.colorFilter = colorFilter
        dotDrawable.colorFilter = colorFilter
    }

    companion object
}
