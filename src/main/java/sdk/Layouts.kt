package sdk

import com.ixlelia.lhgroupapp.R

/** Layouts of the customer journey screen. */
object Layouts {
    val activityCustomerJourney = R.layout.activity_customer_journey
}
