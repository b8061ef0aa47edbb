package app.theme3

import androidx.compose.ui.graphics.Color

/** Function forms of the palette values, as callers outside this file read them. */
@JvmName("blackColorValue")
fun getBlackColor(): Color = blackColor

@JvmName("primaryColorValue")
fun getPrimaryColor(): Color = primaryColor

@JvmName("secondaryColorValue")
fun getSecondaryColor(): Color = secondaryColor

@JvmName("whiteColorValue")
fun getWhiteColor(): Color = whiteColor

/** [blackColor] under the capitalised name some themes import. */
val BlackColor: Color get() = blackColor

/**
 * The palette as one object, for callers that qualify the values with AppColors. Each member
 * reads the top-level value of the same name.
 */
object AppColors {

    val blackColor: Color get() = getBlackColor()

    val inverseSurface: Color get() = inverseSurfaceColor

    @JvmName("secondaryColorValue")
    fun getSecondaryColor(): Color = app.theme3.getSecondaryColor()

    @JvmName("whiteColorValue")
    fun getWhiteColor(): Color = app.theme3.getWhiteColor()

    @JvmName("blackColorValue")
    fun getBlackColor(): Color = app.theme3.getBlackColor()
}
