package sdk

import com.ixlelia.lhgroupapp.R

/** Drawables of the customer journey's dialogs. */
object Drawables {
    // Guess: the retry prompt shows the scanner's error art.
    val retryIcon = R.drawable.scan_overlay_error
}
