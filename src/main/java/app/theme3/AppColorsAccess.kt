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

    // Top banner backgrounds per banner type, and the success text/icon colour.
    val infoContainerColor: Color get() = Color(0xFFE8F0FA)
    val errorContainerColor: Color get() = Color(0xFFFCECEC)
    val successContainerColor: Color get() = Color(0xFFEAF4EA)
    val warningContainerColor: Color get() = Color(0xFFFFF6E0)
    val noInternetContainerColor: Color get() = Color(0xFFEDEDED)
    val successForegroundColor: Color get() = Color(0xFF2E7D32)
}
