/*
 * Two profile-related UI items share one sealed parent, so a `when` over MembershipState can
 * exhaustively cover ProfileInfo and MilesAndMoreStatus.
 */
package app.valrerex

sealed class MembershipState : UiItem {

	data class ProfileInfo(
		val initials: String,
		val name: String,
		val email: String?,
		val miles: List<MilesAndMoreInfo>,
	) : MembershipState() {

		data class MilesAndMoreInfo(
				val caption: String,
				val value: Int
		)
	}

	data class MilesAndMoreStatus(
			val status: String?,
			val serviceCardNumber: String
	) : MembershipState()
}
