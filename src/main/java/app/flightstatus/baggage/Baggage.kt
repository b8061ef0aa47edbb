/*
 * Holds one bag's identifier, per-leg status, current status and weight, derives whether it is
 * checked in, and masks its identifiers when printed.
 */
package app.flightstatus.baggage

import app.defaults.RuntimeConfig
import app.flightstatus3.BaggageStatus

data class Baggage(
	val identifier: String,
	val legStatus: BaggageStatus?,
	val currentBaggageStatus: CurrentBaggageStatus,
	val weight: String?,
	val unit: String?
) {
	/**
	 * False when legStatus is null; otherwise true for CHECKED_IN or any status that compares
	 * after it in BaggageStatus.
	 */
	val checkedIn : Boolean = legStatus != null && legStatus >= BaggageStatus.CHECKED_IN

	// Identifying fields are masked unless debugging is enabled
	override fun toString(): String {
		return if (RuntimeConfig.debugEnabled) {
			"Baggage(identifier=$identifier, legStatus=$legStatus, currentBaggageStatus=$currentBaggageStatus, weight=$weight, unit=$unit)"
		} else {
			"Baggage(identifier=█████, legStatus=█████, currentBaggageStatus=$currentBaggageStatus, weight=$weight, unit=$unit)"
		}
	}
}
