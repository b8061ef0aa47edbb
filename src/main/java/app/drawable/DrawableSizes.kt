/*
 * Reports a drawable's intrinsic size as a Compose Size and hands out one Handler bound to the
 * main looper, which is created on first request and reused after that.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal object DrawableSizes {

    fun intrinsicSize(drawable: Drawable): Size =
        computeIntrinsicSize(drawable)

    fun mainHandler(): Handler =
        obtainMainHandler()

    private fun computeIntrinsicSize(drawable: Drawable): Size =
        if ( drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 ) {
            Size(
                drawable.intrinsicWidth.toFloat(),
                drawable.intrinsicHeight.toFloat()
            )
        } else Size.Unspecified

    private val mainHandlerLazy = lazy(
        LazyThreadSafetyMode.NONE,
        MainHandlerFactory()
    )

    private fun obtainMainHandler() =
        mainHandlerLazy.value


    private class MainHandlerFactory: () -> Handler {

        override fun invoke() = Handler(Looper.getMainLooper())
    }
}
