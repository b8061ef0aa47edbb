package sdk

import com.ixlelia.lhgroupapp.R

/** View ids of the customer journey screen. */
object Ids {
    val container = R.id.journey_container
}
