package com.ixlelia.lhgroupapp.domain.legacy

/**
 * User was not logged in on the legacy app.
 */
class LegacyUserWasNotLoggedIn : RuntimeException("User was not logged in on the legacy app")
