/*
 * Derives pixel sizes for card drawing from the display's width and density.
 */
package app.cards

import android.util.DisplayMetrics

class CardDimensions(displayMetrics: DisplayMetrics) {

    companion object {}

    private val screenWidth = displayMetrics.widthPixels
    private val screenHeight = displayMetrics.heightPixels
    val halfWidth: Int = (screenWidth * 0.5f).toInt()
    val thirdWidth: Int = (screenWidth * 0.33f).toInt()
    val twoThirdsWidth: Int = (screenWidth * 0.67f).toInt()
    private val marginWidth: Int = (screenWidth * 0.02f).toInt()
    val centerX: Int = (screenWidth * 0.5f).toInt()

    val outlineWidth = displayMetrics.density * 2f
    val highlightWidth = displayMetrics.density * 2f
    val shadowWidth = displayMetrics.density * 2f

    val anchorSize: Int = (twoThirdsWidth * 0.175f).toInt()
    /**
     * At a width of 1080 px and density 3, anchorSize is (int)(723 * 0.175) = 126, and
     * anchorOffset is 41 + 126 = 167. totalSpacing is 126 + 72 + 24 = 222.
     */
    val anchorOffset: Int = ((displayMetrics.density * 24f / 2 + 5).toInt()) + anchorSize
    private val spacing: Int = ((displayMetrics.density * 24f).toInt())
    private val smallSpacing: Int = (displayMetrics.density * 8).toInt()
    val totalSpacing: Int = anchorSize + spacing + smallSpacing
}
