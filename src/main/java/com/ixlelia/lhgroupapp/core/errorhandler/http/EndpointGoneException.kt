/*
 * Exception for a gone endpoint; keeps the causing throwable as its cause.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class EndpointGoneException(source: Throwable) : RuntimeException(source)
