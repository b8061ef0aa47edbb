/*
 * Maps an airline IATA code to a drawable named airline_<code> and shows it as an ImageView
 * background, falling back to a default icon when the drawable cannot be found. A separate helper
 * tints an ImageView's image.
 */
package app.ui.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat
import app.R
import app.ui.resources.getColor
import app.ui.resources.getDrawableCompat
import java.util.Locale

@SuppressLint("DiscouragedApi")
fun Context.getAirlineLogoResId(iataCode: String?): Int {
    return if (iataCode != null) {
        try {
            // Lowercasing with Locale.US keeps the name the same on every device locale, so "LH"
            // becomes airline_lh; getIdentifier returns 0 when no such drawable exists.
            resources.getIdentifier(
                "airline_${iataCode.lowercase(Locale.US)}",
                "drawable",
                packageName,
            ).takeIf { it != 0 } ?: R.drawable.default_airline_icon
        } catch (ex: Exception) {
            R.drawable.default_airline_icon
        }
    } else {
        R.drawable.default_airline_icon
    }
}

fun ImageView.setAirlineLogo(iataCode: String?) {
    val resId = context.getAirlineLogoResId(iataCode)
    background = context.getDrawableCompat(resId)
}

fun ImageView.setTintColor(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(getColor(colorRes)))
}
