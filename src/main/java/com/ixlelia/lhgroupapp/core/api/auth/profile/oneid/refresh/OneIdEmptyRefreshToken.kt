package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import java.io.IOException

/**
 * No OneID refresh token is stored, so no refresh can be made.
 */
class OneIdEmptyRefreshToken : IOException("Empty refresh token")
