/*
 * Exception for an entry that was not found; keeps the original throwable as cause.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class EntryNotFoundException(source: Throwable) : RuntimeException(source)
