package layouts

import com.ixlelia.lhgroupapp.R

/** Layouts of the login screens. */
object LoginLayouts {
    /** The booking-code screen (PnrRetrievalFragment). */
    @JvmField val fragmentPnrRetrieval: Int = R.layout.fragment_pnr_retrieval
}
