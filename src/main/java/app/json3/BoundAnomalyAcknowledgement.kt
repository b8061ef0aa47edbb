package app.json3

import app.datastore.Identifiable

/**
 * The record that the customer has seen a bound's anomaly (disruption) notice; id is the bound's
 * id. Stored as JSON in the acknowledgement data store.
 */
data class BoundAnomalyAcknowledgement(override val id: String) : Identifiable<String>
