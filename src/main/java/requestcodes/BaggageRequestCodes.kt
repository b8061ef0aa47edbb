package requestcodes

import com.ixlelia.lhgroupapp.R

/** Destinations that baggage notifications open (the deep-link builder needs a destination id). */
object BaggageRequestCodes {
    /** The baggage details page (BelveLioFragment). */
    @JvmField
    val BAGGAGE_DETAILS: Int = R.id.belveLioFragment
}
