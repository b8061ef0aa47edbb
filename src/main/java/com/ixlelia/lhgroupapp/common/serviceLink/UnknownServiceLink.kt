/*
 * Exception for an unrecognized service link, showing at most 50 characters.
 */
package com.ixlelia.lhgroupapp.common.serviceLink

internal class UnknownServiceLink(private val link: String) : RuntimeException() {
    override val message: String
        get() = "Unknown service link: ${link.take(50)}"
}
