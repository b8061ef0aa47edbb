/*
 * Runtime error that exposes the given text as its message property.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class HttpError400(override val message: String) : RuntimeException()
