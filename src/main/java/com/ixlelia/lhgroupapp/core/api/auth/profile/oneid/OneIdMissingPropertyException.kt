package com.ixlelia.lhgroupapp.core.api.auth.profile.oneid

/**
 * A OneID token response that lacks a required property (named by [property]).
 */
class OneIdMissingPropertyException(val property: String) : IllegalStateException("Missing OneID property: $property")
