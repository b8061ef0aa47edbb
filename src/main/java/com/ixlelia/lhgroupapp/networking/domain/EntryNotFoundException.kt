package com.ixlelia.lhgroupapp.networking.domain

/**
 * Error describing the case where a requested entry was not found.
 */
class EntryNotFoundException(source: Throwable) : RuntimeException(source)
