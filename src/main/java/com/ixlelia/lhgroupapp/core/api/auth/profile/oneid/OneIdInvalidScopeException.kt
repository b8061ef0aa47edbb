package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid

/**
 * A OneID token response whose scope is none of the configured scopes.
 */
class OneIdInvalidScopeException(val scope: String?) : IllegalStateException("Invalid OneID scope: $scope")
