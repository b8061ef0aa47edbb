/*
 * Builds GradientDrawable backgrounds for passenger sections, taking corner rounding from
 * PassengerItemType and tint from the expanded flag. createBackground and createExpandedBackground
 * both go through createDrawable, which reads the corner radius dimension and applies a SRC_ATOP
 * colour filter. createEmptyBackground sets no corners and uses a SRC filter with its own colour.
 */
package passenger2

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.res.AppDimenResources
import app.res.ColorResources

class SectionBackgroundFactory {

    /**
     * GradientDrawable.cornerRadii takes eight floats, an x and a y radius per corner in the order
     * top-left, top-right, bottom-right, bottom-left; the other radii helpers use the same layout.
     */
    private fun allCornerRadii(radius: Float): FloatArray =
        floatArrayOf(
            radius, radius, // top-left
            radius, radius, // top-right
            radius, radius, // bottom-right
            radius, radius  // bottom-left
        )

    /**
     * Zeroes the first four entries (the top corners) and rounds the last four (bottom-right, then
     * bottom-left).
     */
    private fun bottomCornerRadii(radius: Float): FloatArray =
        floatArrayOf(
            0f, 0f, 0f, 0f, radius, radius, radius, radius
        )

    private fun createDrawable(
        context: Context,
        passengerItemType: PassengerItemType,
        isExpanded: Boolean
    ): GradientDrawable =
        GradientDrawable().apply {
            // getDimension returns pixels already scaled for the device density.
            val cornerRadius = context.resources.getDimension(AppDimenResources.cornerRadius)

            // SRC_ATOP draws the tint only where the shape already has pixels, so the rounded
            // outline is kept.
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    context,
                    resolveTintColor(isExpanded)
                ),
                BlendModeCompat.SRC_ATOP
            )
            cornerRadii = getCornerRadii(passengerItemType, cornerRadius)
        }

    private fun resolveTintColor(isExpanded: Boolean): Int =
        if (isExpanded) ColorResources.colorBackgroundExpanded else ColorResources.colorBackgroundCollapsed

    /**
     * Exhaustive over the enum, so any new PassengerItemType needs a branch here. FIRST rounds
     * only the top, LAST only the bottom, SINGLE all four corners and MIDDLE none.
     */
    private fun getCornerRadii(
        passengerItemType: PassengerItemType,
        radius: Float
    ): FloatArray =
        when (passengerItemType) {

            PassengerItemType.FIRST -> topCornerRadii(radius)

            PassengerItemType.MIDDLE -> zeroCornerRadii()

            PassengerItemType.LAST -> bottomCornerRadii(radius)

            PassengerItemType.SINGLE -> allCornerRadii(radius)
        }

    private fun zeroCornerRadii(): FloatArray =
        floatArrayOf(
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f
        )

    private fun topCornerRadii(radius: Float): FloatArray =
        floatArrayOf(
            radius, radius, radius, radius, 0f, 0f, 0f, 0f
        )

    fun createBackground(
        context: Context,
        passengerItemType: PassengerItemType,
        isExpanded: Boolean,
    ): Drawable =
        createDrawable(context, passengerItemType, isExpanded)

    /**
     * Sets no corner radii and uses SRC mode instead of SRC_ATOP.
     */
    fun createEmptyBackground(context: Context): GradientDrawable =
        GradientDrawable().apply {
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    context,
                    ColorResources.colorBackgroundEmpty
                ),
                BlendModeCompat.SRC
            )
        }

    /**
     * Same as createBackground with isExpanded fixed to true.
     */
    fun createExpandedBackground(
        context: Context,
        passengerItemType: PassengerItemType,
    ): Drawable =
        createDrawable(context, passengerItemType, isExpanded = true)
}
