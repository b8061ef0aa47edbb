/*
 * Exception that optionally wraps the Throwable that caused it.
 */
package com.ixlelia.lhgroupapp.flightstatus.data

class FlightNotFoundException(source: Throwable? = null): Exception(source)
