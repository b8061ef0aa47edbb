/*
 * IOException that signals an expired refresh token, with a message built from the token's
 * describe output.
 */
package com.ixlelia.lhgroupapp.login.profile.oneid.refresh

import java.io.IOException

import auth.token2.RefreshToken

internal class OneIdExpiredRefreshToken(
        private val refreshToken: RefreshToken
) : IOException() {

    override val message: String
        get() = "Expired ${refreshToken.describe()}"
}
