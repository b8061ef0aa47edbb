/*
 * Signals a token refresh failure as an IOException that carries the given message.
 */
package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid.refresh

import java.io.IOException

data class OneIdErrorRefreshOtherError(override val message: String): IOException()
