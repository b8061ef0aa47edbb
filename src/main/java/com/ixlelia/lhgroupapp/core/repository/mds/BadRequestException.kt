/*
 * Runtime error that either wraps an underlying cause or carries none.
 */
package com.ixlelia.lhgroupapp.core.repository.mds

class BadRequestException : RuntimeException {
    constructor(cause: Throwable) : super(cause)
    constructor() : super()
}
