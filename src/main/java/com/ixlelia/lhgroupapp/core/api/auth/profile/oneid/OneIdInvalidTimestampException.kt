package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid

/**
 * Reported when a OneID token carries an expiry timestamp that can't be used.
 */
class OneIdInvalidTimestampException(override val message: String) : IllegalStateException(message)
