/*
 * Holds the wallet screen's UI state as an immutable data class, whose defaults describe a screen
 * with no loading or error view and no image or token.
 */
package app.wallet

import app.defaults.emptyString
import coil.request.ImageRequest
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class WalletState(
    val showLoadingScreen: Boolean = false,
    val showErrorScreen: Boolean = false,
    val imageRequest: ImageRequest? = null,
    val jsonWebToken: String? = null,
    val payClientAvailable: Boolean = false,
    val loyaltyCardNumber: String = emptyString(),
    val membershipStatus: MembershipStatus = MembershipStatus.NONE
)
