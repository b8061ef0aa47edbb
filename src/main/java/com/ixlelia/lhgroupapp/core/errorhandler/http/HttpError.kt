/*
 * Runtime error whose message is rebuilt on each read from the code and text.
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class HttpError(private val code: Int, private val errorMessage: String) : RuntimeException() {
     override val message: String
        get() = "HTTP error: $code. $errorMessage"
}
