package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import d0.m_2
import d0.n

internal object DrawableSizes {

    fun intrinsicSize(drawable: Drawable): Long =
        computeIntrinsicSize(drawable)

    fun mainHandler(): Handler =
        obtainMainHandler()

    private fun computeIntrinsicSize(drawable: Drawable): Long =
        if ( drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0 ) {
            n.a(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        } else m_2.b.a()

    /**
     * NONE skips locking; any Handler created still posts to the main looper.
     */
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
