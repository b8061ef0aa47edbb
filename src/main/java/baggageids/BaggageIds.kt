package baggageids

import com.ixlelia.lhgroupapp.R

/** Nav ids of the baggage pages. */
object BaggageIds {
    /** The baggage details destination (BelveLioFragment). */
    @JvmField val DELAYED_BAGGAGE: Int = R.id.belveLioFragment

    /** The action from the baggage details to the delayed-baggage report (BravoLioFragment). */
    @JvmField val REQUEST_CODE: Int = R.id.action_belveLioFragment_to_bravoLioFragment
}
