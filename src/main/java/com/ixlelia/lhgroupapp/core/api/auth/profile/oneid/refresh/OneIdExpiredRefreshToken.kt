package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import auth.token2.RefreshToken

class OneIdExpiredRefreshToken(private val refreshToken: RefreshToken) : RuntimeException() {

  /**
   * The message is built again on each read and does not contain the token's value.
   */
  override val message: String
    get() = "Expired refresh token"
}
