/*
 * Exception that carries a numeric code with its message and sets no cause.
 */
package com.wellenix.mjcs.util

class DocumentSubmissionException(val code: Int, override val message: String) : Exception()
