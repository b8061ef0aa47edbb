/*
 * Scroller whose every startScroll call runs for one fixed duration set at construction, so
 * scrolls driven through it take the same time whatever the caller asks.
 */
package app.flight.ui

import android.content.Context
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Scroller

class FixedDurationScroller(
    context: Context,
    duration: Int,
    interpolator: Interpolator = LinearInterpolator(),
) : Scroller(context, interpolator) {

    // Clamped to 0..3000 ms
    private var duration = 0
        set(value) {
            // A requested 5000 becomes 3000 and -10 becomes 0.
            field = value.coerceIn(0, 3000)
        }

    init {
        this.duration = duration
    }

    // Ignores the requested duration and always uses the configured one
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    companion object

}
