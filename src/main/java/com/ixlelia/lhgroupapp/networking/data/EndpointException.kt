package com.ixlelia.lhgroupapp.networking.data

/**
 * Throwable used to represent a known error associated with processing a response from an endpoint.
 *
 * @param error The error data representing any known information available about the endpoint request failure.
 * @param source The source throwable encountered during request processing.
 */
class EndpointException(val error: Any, val source: Throwable) : RuntimeException(source)
