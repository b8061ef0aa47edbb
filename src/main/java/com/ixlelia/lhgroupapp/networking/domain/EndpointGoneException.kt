package com.ixlelia.lhgroupapp.networking.domain

/**
 * Throwable used to convey that the targeted endpoint is gone.
 */
class EndpointGoneException(source: Throwable) : RuntimeException(source)
