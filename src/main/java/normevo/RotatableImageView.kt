/*
 * Shows a bitmap scaled to its container and turns itself by a stored angle, resizing on quarter
 * turns so the rotated image still fits. setImage records the bitmap's size and displays a scaled
 * copy. The imageRotation setter stores the angle and applies rotation and scale through
 * updateTransform. Both read the container's size, so a container must be set beforehand.
 */
package normevo

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

internal class RotatableImageView : AppCompatImageView, RotatableImage {
    /**
     * Kept exactly as set, not reduced modulo 360.
     */
    private var rotation = 0
    /**
     * The original bitmap size, used to tell portrait from landscape images on quarter turns.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var container: ViewGroup? = null

    constructor(context: Context) : super(context) {
        configure()
    }

    private fun configure() {
        this.adjustViewBounds = true
        this.setWillNotDraw(false)
    }

    /**
     * Landscape example: a 1080x1920 container and a 1000x600 view give ratios of 1.92 and 1.8, so
     * the scale is 1.8. Portrait images are only ever shrunk: a view 1600 tall in a 1080-wide
     * container gets a scale of 0.675.
     */
    private fun updateTransform(animate: Boolean) {
        var scale = 1f

        // A quarter turn swaps width and height, so the image is scaled to fit the container
        if (abs(rotation) % 180 == 90) {
            if (imageWidth < imageHeight) {
                if (container!!.width < this.height) {
                    scale = container!!.width.toFloat() / this.height
                }
            } else {
                val scaleY = container!!.height.toFloat() / this.width
                val scaleX = container!!.width.toFloat() / this.height
                if (scaleY > 1 && scaleX > 1) {
                    scale = min(scaleY, scaleX)
                }
            }
        }

        if (animate) animate().rotation(rotation.toFloat()).scaleX(scale).scaleY(scale)
        else {
            setRotation(rotation.toFloat())
            scaleX = scale
            scaleY = scale
        }
    }

    override fun addLayoutListener(onGlobalLayoutListener: OnGlobalLayoutListener) {
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun removeLayoutListener(onGlobalLayoutListener: OnGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override var imageRotation: Int
        get() {
            // Kotlin's % keeps the sign, so 450 gives 90 while -90 stays -90.
            return (this.rotation % 360)
        }
        set(imageRot) {
            rotation = imageRot
            updateTransform(false)
        }

    protected override fun onFinishInflate() {
        super.onFinishInflate()
        if (this.getParent() is ViewGroup) container = this.getParent() as ViewGroup
    }

    fun setContainer(container: ViewGroup) {
        this.container = container
    }

    /**
     * Landscape images are fitted against swapped container bounds. For example, 4000x3000 in a
     * 1080x1920 container takes min(0.36, 0.48) and becomes 1440x1080, while a portrait 3000x4000
     * becomes 1080x1440. A container not yet laid out has zero size, which yields zero dimensions,
     * so the bitmap is shown unscaled. A null bitmap is ignored.
     */
    override fun setImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            imageWidth = bitmap.width
            imageHeight = bitmap.height
            val maxWidth = container!!.width.toFloat()
            val maxHeight = container!!.height.toFloat()
            var widthRatio: Float
            if (imageWidth > imageHeight) {
                widthRatio = min(
                    maxWidth / imageHeight,
                    maxHeight / imageWidth
                )
            } else {
                widthRatio = min(maxWidth / imageWidth, maxHeight / imageHeight)
            }
            val width = (imageWidth.toFloat() * widthRatio).toInt()
            val height = (imageHeight.toFloat() * widthRatio).toInt()
            var displayBitmap = bitmap

            if (width > 0 && height > 0) displayBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

            this.setImageBitmap(displayBitmap)
        }
    }
}
