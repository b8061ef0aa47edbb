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

    /** Banner backgrounds by type, and the foreground of a success banner. */
    val infoContainerColor: Color get() = Color(0xFFF4F7FC)
    val errorContainerColor: Color get() = Color(0xFFFCF2F3)
    val successContainerColor: Color get() = Color(0xFFF2F7F4)
    val warningContainerColor: Color get() = Color(0xFFFFFAF5)
    val noInternetContainerColor: Color get() = Color(0xFFEFEFEF)
    val successForegroundColor: Color get() = Color(0xFF02682D)
}
